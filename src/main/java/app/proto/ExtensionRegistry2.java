package app.proto;

/** Holds the values a decoding step produces besides the new position. */
public final class ExtensionRegistry2 {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
