package app.ads.mediation;

/** An adapter whose full-screen ads follow the app's immersive mode. */
public interface ImmersiveAdapter {
    void onImmersiveModeUpdated(boolean immersiveModeEnabled);
}
