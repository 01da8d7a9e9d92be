/*
 * Declares the contract for a renderer that is enabled with formats, a SampleStream and position
 * and offset values. Its stream can be replaced, and it can be started, stopped, reset and
 * released. Only enable, handleMessage, seekTo and setPlaybackParameters may throw
 * PlayerException, and maybeThrowError may throw RenderingException.
 */
package app.ads;

public interface Renderer2 {
    void enable(RendererConfiguration rendererConfiguration, Format[] formats, SampleStream sampleStream, long positionUs, boolean joining, boolean mayRender, long startUs, long offsetUs) throws PlayerException;

    MediaClock getMediaClock();

    String getName();

    long getReadingPositionUs();

    SampleStream getSampleStream();

    int getState();

    StreamHolder getStream();

    int getTrackType();

    void handleMessage(int what, Object message) throws PlayerException;

    boolean hasReadStreamToEnd();

    boolean isCurrentStreamFinal();

    boolean isEnded();

    boolean isSourceReady();

    void maybeThrowError() throws RenderingException;

    void release();

    void replaceStream(Format[] formats, SampleStream sampleStream, long startUs, long offsetUs);

    void reset();

    void resetPosition(long positionUs, long elapsedUs);

    void seekTo(long positionUs) throws PlayerException;

    void setCurrentStreamFinal();

    void setPlaybackMode(int mode);

    void setPlaybackParameters(float current, float target) throws PlayerException;

    void start();

    void stop();
}
