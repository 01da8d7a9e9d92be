/*
 * Reading contract for a byte source. It keeps a read position and a separate peek position that
 * can run ahead of it, so bytes can be inspected with the peek methods before the read and skip
 * methods consume them. resetPeekPosition brings the peek position back.
 */
package app.ads;

public interface ExtractorInput extends ByteReader {
    boolean peekFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEnd);

    void skipFully(int length);

    long getPeekPosition();

    long getPosition();

    long getLength();

    int peek(byte[] buffer, int offset, int length);

    void peekFully(byte[] buffer, int offset, int length);

    boolean readFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEnd);

    void readFully(byte[] buffer, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();

    int skip(int length);

    @Override
    int read(byte[] buffer, int offset, int length);
}
