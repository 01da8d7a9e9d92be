package app.ads;

/**
 * Changes the speed of interleaved 16-bit audio frames for TimeStretchProcessor: frames queued in inputBuffer are
 * taken at steps of the speed (nearest frame) into outputBuffer. Pitch is kept in its field; the frames keep theirs.
 */
public final class StretchEngine {
    public final int sampleRate;
    public final int channelCount;
    public final int maxRequiredFrameCount;
    public float speed = 1.0f;
    public float pitch = 1.0f;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int copyFrameCount;
    /** Position, in frames of inputBuffer, of the next frame to output. */
    public double inputPosition;

    public StretchEngine(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.maxRequiredFrameCount = 2 * (sampleRate / 65);
        this.inputBuffer = new short[maxRequiredFrameCount * channelCount];
        this.outputBuffer = new short[maxRequiredFrameCount * channelCount];
    }

    /** Grows inputBuffer so that the given frames fit after those queued. */
    public final void ensureInputSpace(int additionalFrames) {
        int needed = (inputFrameCount + additionalFrames) * channelCount;
        if (inputBuffer.length < needed) {
            short[] grown = new short[Math.max(needed, inputBuffer.length * 2)];
            System.arraycopy(inputBuffer, 0, grown, 0, inputFrameCount * channelCount);
            inputBuffer = grown;
        }
    }

    private void ensureOutputSpace(int additionalFrames) {
        int needed = (outputFrameCount + additionalFrames) * channelCount;
        if (outputBuffer.length < needed) {
            short[] grown = new short[Math.max(needed, outputBuffer.length * 2)];
            System.arraycopy(outputBuffer, 0, grown, 0, outputFrameCount * channelCount);
            outputBuffer = grown;
        }
    }

    /** Moves the queued input frames to the output at the current speed, keeping the input not yet reached. */
    public final void processInput() {
        double step = speed > 0 ? speed : 1.0d;
        int frames = (int) Math.ceil((inputFrameCount - inputPosition) / step);
        if (frames > 0) {
            ensureOutputSpace(frames);
        }
        while (inputPosition < inputFrameCount) {
            int frame = (int) inputPosition;
            ensureOutputSpace(1);
            System.arraycopy(inputBuffer, frame * channelCount, outputBuffer, outputFrameCount * channelCount, channelCount);
            outputFrameCount++;
            inputPosition += step;
        }
        int consumed = Math.min((int) inputPosition, inputFrameCount);
        System.arraycopy(inputBuffer, consumed * channelCount, inputBuffer, 0, (inputFrameCount - consumed) * channelCount);
        inputFrameCount -= consumed;
        inputPosition -= consumed;
    }
}
