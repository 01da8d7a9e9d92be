package app.ads;

import java.util.Arrays;

/**
 * Collects the codec-specific data of an MPEG-2 video stream: from its sequence header start code on, through its
 * sequence extension (whose start is kept in offset), until the next start code.
 */
public final class SpsBuffer {
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean started;
    public int length;
    public int offset;
    public byte[] buffer;

    public SpsBuffer() {
        this.buffer = new byte[128];
    }

    // Appends the bytes from offset up to limit while collecting.
    public final void append(byte[] data, int offset, int limit) {
        if (!this.started) {
            return;
        }
        int readLength = limit - offset;
        if (this.buffer.length < this.length + readLength) {
            this.buffer = Arrays.copyOf(this.buffer, (this.length + readLength) * 2);
        }
        System.arraycopy(data, offset, this.buffer, this.length, readLength);
        this.length += readLength;
    }
}
