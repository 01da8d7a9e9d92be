package app.ads;

/** The renderer a head-tracking sensor controller feeds (see SensorController). */
public interface RendererCallback {
}
