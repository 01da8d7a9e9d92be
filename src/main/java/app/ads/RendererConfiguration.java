package app.ads;

/** How a renderer is set up when enabled: the audio session it tunnels through (0 when not tunneling). */
public final class RendererConfiguration {
    public final int tunnelingAudioSessionId;

    public RendererConfiguration(int tunnelingAudioSessionId) {
        this.tunnelingAudioSessionId = tunnelingAudioSessionId;
    }
}
