/*
 * Parses one box header from a ByteBufferReader (a 32-bit size, a 4-byte type, an optional 64-bit
 * size and an optional 16-byte user type), then builds the box through the subclass's createBox
 * and hands it the remaining content length. Header bytes pass through a per-thread scratch
 * ByteBuffer, which readBox reuses on every call and rewinds before passing it to the box's write.
 */
package app.ads;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import bytes.ByteReader;
import text.StringCodec;

public abstract class AbstractBoxReader implements Marker3 {
    public static final Logger logger = Logger.getLogger(AbstractBoxReader.class.getName());
    /**
     * ThreadLocal gives each thread its own scratch buffer, so concurrent readBox calls never mix
     * header bytes.
     */
    public final ThreadLocal<ByteBuffer> buffers = new ByteBufferFactory();

    public abstract StreamSink createBox(String type, byte[] userType, String parentName);

    public final StreamSink readBox(ByteBufferReader byteBufferChannel, ListenerMarker listenerMarker) throws EOFException {
        String type;
        long contentSize;
        byte[] userType = null;
        long startPosition = byteBufferChannel.getPosition();
        ((Buffer) this.buffers.get()).rewind().limit(8);
        // Read the 8-byte header; on end of stream the position is restored
        while (true) {
            // The loop repeats until one read returns exactly 8 bytes; a negative count means end
            // of stream.
            int read = byteBufferChannel.read(this.buffers.get());
            if (read == 8) {
                break;
            }
            if (read < 0) {
                byteBufferChannel.setPosition(startPosition);
                throw new EOFException();
            }
        }
        ((Buffer) this.buffers.get()).rewind();
        long size = ByteReader.readUInt32(this.buffers.get());
        // Sizes 2 to 7 are too small for the 8-byte header, so the box is logged and null is
        // returned; 0 and 1 are handled below.
        if (size < 8 && size > 1) {
            Logger log = logger;
            Level level = Level.SEVERE;
            StringBuilder sb = new StringBuilder(80);
            sb.append(StringCodec.decode("")).append(size).append(StringCodec.decode(""));
            log.logp(level, StringCodec.decode(""), StringCodec.decode(""), sb.toString());
            return null;
        }
        ByteBuffer byteBuffer = this.buffers.get();
        byte[] typeBytes = new byte[4];
        byteBuffer.get(typeBytes);
        try {
            type = new String(typeBytes, StringCodec.decode(""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // A size of 1 means a 64-bit size follows, 0 means up to the end of the buffer
        if (size == 1) {
            ((Buffer) this.buffers.get()).limit(16);
            byteBufferChannel.read(this.buffers.get());
            ((Buffer) this.buffers.get()).position(8);
            // The 64-bit size includes the 16 header bytes read so far, so a size of 100 leaves 84
            // content bytes.
            contentSize = ByteReader.readUInt64(this.buffers.get()) - 16;
        } else if (size == 0) {
            // For size 0, the content runs from the current position to the buffer's limit.
            contentSize = byteBufferChannel.buffer.limit() - byteBufferChannel.getPosition();
        } else {
            // For example, a size of 24 leaves 16 content bytes after the 8-byte header.
            contentSize = size - 8;
        }
        if (StringCodec.decode("").equals(type)) {
            ((Buffer) this.buffers.get()).limit(this.buffers.get().limit() + 16);
            byteBufferChannel.read(this.buffers.get());
            userType = new byte[16];
            // Copies the 16 bytes just before the position, which are the ones the last read
            // filled.
            for (int i = this.buffers.get().position() - 16; i < this.buffers.get().position(); i++) {
                userType[i - (this.buffers.get().position() - 16)] = this.buffers.get().get(i);
            }
            // The user type bytes belong to the header, not the content.
            contentSize -= 16;
        }
        // The parent name is empty unless the listener is itself a StreamSink.
        StreamSink box = createBox(type, userType, listenerMarker instanceof StreamSink ? ((StreamSink) listenerMarker).getName() : "");
        box.setListener(listenerMarker);
        ((Buffer) this.buffers.get()).rewind();
        box.write(byteBufferChannel, this.buffers.get(), contentSize, this);
        return box;
    }
}
