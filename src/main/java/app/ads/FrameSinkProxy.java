package app.ads;

/** Takes the frame-rendered reports of a media codec (see FrameRenderListener). */
public interface FrameSinkProxy {
    void handleFrameRendered(long presentationTimeUs);
}
