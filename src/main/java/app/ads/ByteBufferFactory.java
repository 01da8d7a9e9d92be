package app.ads;

import java.nio.ByteBuffer;

// Each thread's own header buffer for reading box headers.
public final class ByteBufferFactory extends ThreadLocal<ByteBuffer> {
    @Override
    protected final ByteBuffer initialValue() {
        return ByteBuffer.allocate(32);
    }
}
