package app.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Changes 16-bit PCM audio on its way to the audio track, configured by sample rate, channels and encoding. */
public interface SampleProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Returns whether the configuration changed (the processor must be flushed then). */
    boolean configure(int sampleRateHz, int channelCount, int encoding) throws UnsupportedFormatException;

    boolean isActive();

    int getOutputChannelCount();

    int getOutputEncoding();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();
}
