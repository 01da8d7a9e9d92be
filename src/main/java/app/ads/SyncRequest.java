package app.ads;

/** A program download to store: its metadata (version, label, times, sequence), the program bytes and its config. */
public final class SyncRequest {
    public final StoredMetadata header;
    public final ByteString program;
    public final ByteString config;

    public SyncRequest(StoredMetadata header, ByteString program, ByteString config) {
        this.header = header;
        this.program = program;
        this.config = config;
    }

    public final StoredMetadata getHeader() {
        return this.header;
    }

    public final ByteString getProgram() {
        return this.program;
    }

    public final ByteString getConfig() {
        return this.config;
    }
}
