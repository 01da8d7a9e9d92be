package app.ads;

import java.nio.ByteBuffer;

/** Changes PCM audio on its way to the audio track: configured with an input format, fed buffers, drained of output. */
public interface AudioProcessor {
    AudioFormatInfo configure(AudioFormatInfo inputFormat) throws ResolveException;

    boolean isActive();

    void queueInput(ByteBuffer buffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();
}
