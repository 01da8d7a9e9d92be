package app.ads;

import java.nio.ByteBuffer;

import text.Strings;

/**
 * A buffer handler that ignores all input.
 */
public final class EmptyBufferSink extends AbstractByteBuffer {

    public EmptyBufferSink() {
        super(Strings.decode(""));
    }

    @Override
    public final void writeBuffer(ByteBuffer sourceBuffer) {}
}
