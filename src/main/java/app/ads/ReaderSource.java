package app.ads;

/** Reads the fields of a message one by one from a coded input; tag holds the last tag read. */
public final class ReaderSource {
    public final ProtoReader input;
    public int tag;

    public ReaderSource(ProtoReader input) {
        this.input = input;
        input.state = this;
    }

    /** Reads the next tag; Integer.MAX_VALUE at the end of the input or of a group. */
    public final int readTag() throws AdIoException {
        this.tag = this.input.readTag();
        if (this.tag == 0 || (this.tag & 7) == 4) {
            return Integer.MAX_VALUE;
        }
        return this.tag >>> 3;
    }

    public final long readVarint64() {
        return this.input.readInt64();
    }

    public final long readFixed64() {
        return this.input.readFixed64();
    }

    public final int readFixed32() {
        return this.input.readFixed32();
    }

    public final ByteString readBytes() {
        return this.input.readBytes();
    }
}
