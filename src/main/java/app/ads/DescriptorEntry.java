package app.ads;

// One entry of a stream's descriptor list: its three-letter code and its four bytes of set-up data.
public final class DescriptorEntry {
    public final String mimeType;
    public final byte[] data;

    public DescriptorEntry(String mimeType, byte[] data) {
        this.mimeType = mimeType;
        this.data = data;
    }
}
