package app.ads;

/** Holds up to four values; which ones depends on the constructor used. */
public class TaggedHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaggedHolder(Object first) {
        this(first, null, null, null);
    }

    public TaggedHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // As a keyset's primitive entry (primitive, output prefix, key status, prefix type): a copy of its output prefix.
    public final byte[] copyBytes() {
        byte[] bytes = (byte[]) this.second;
        if (bytes == null) {
            return null;
        }
        return java.util.Arrays.copyOf(bytes, bytes.length);
    }
}
