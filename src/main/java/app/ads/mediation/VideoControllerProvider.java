package app.ads.mediation;

import app.ads.VideoControllerInterface;

/** An adapter whose ads play video the SDK can control. */
public interface VideoControllerProvider {
    VideoControllerInterface getVideoController();
}
