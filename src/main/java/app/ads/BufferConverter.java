package app.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An audio processor that converts each input buffer into one output buffer it reuses: subclasses negotiate the
 * output format and convert; the formats configured take effect at the next flush.
 */
public abstract class BufferConverter implements AudioProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public AudioFormatInfo inputAudioFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo outputAudioFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo pendingInputAudioFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo pendingOutputAudioFormat = AudioFormatInfo.NOT_SET;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public boolean inputEnded;

    /** Returns the output format for the input format, or NOT_SET when the input passes unchanged. */
    public abstract AudioFormatInfo negotiateFormat(AudioFormatInfo inputFormat) throws ResolveException;

    /** Converts the buffer's remaining bytes into replaceOutputBuffer's buffer. */
    public abstract void convert(ByteBuffer buffer);

    public void onFlush() {
    }

    public void onReset() {
    }

    @Override
    public final AudioFormatInfo configure(AudioFormatInfo inputFormat) throws ResolveException {
        pendingInputAudioFormat = inputFormat;
        pendingOutputAudioFormat = negotiateFormat(inputFormat);
        return isActive() ? pendingOutputAudioFormat : AudioFormatInfo.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return pendingOutputAudioFormat != AudioFormatInfo.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer input) {
        convert(input);
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public final ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputAudioFormat = pendingInputAudioFormat;
        outputAudioFormat = pendingOutputAudioFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        inputAudioFormat = AudioFormatInfo.NOT_SET;
        outputAudioFormat = AudioFormatInfo.NOT_SET;
        pendingInputAudioFormat = AudioFormatInfo.NOT_SET;
        pendingOutputAudioFormat = AudioFormatInfo.NOT_SET;
        onReset();
    }

    /** Returns a cleared buffer of at least the size, made the pending output. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
