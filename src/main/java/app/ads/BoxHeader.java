package app.ads;

// A chunk header (its type and the size of its body) or, for a loader, a retry action (its type and delay).
public final class BoxHeader {
    public final int type;
    public final long size;
    public final int kind;

    public BoxHeader(int type, long size, int kind) {
        this.type = type;
        this.size = size;
        this.kind = kind;
    }

    // Peeks an eight-byte chunk header: a big-endian type and a little-endian body size.
    public static BoxHeader read(ExtractorInput input, ByteArrayReader scratch) {
        input.peekFullyAllowEnd((byte[]) scratch.buffer, 0, 8, false);
        scratch.setPosition(0);
        int type = scratch.readInt();
        long size = scratch.readUnsignedIntLe();
        return new BoxHeader(type, size, 1);
    }
}
