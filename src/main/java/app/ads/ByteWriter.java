package app.ads;

/** Where encoded bytes are written to (the protobuf runtime's byte output); the kind names the writer. */
public abstract class ByteWriter {
    public final int kind;

    public ByteWriter(int kind) {
        this.kind = kind;
    }
}
