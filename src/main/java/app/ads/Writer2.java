package app.ads;

/** What a renderer can handle (Renderer.getCapabilities). */
public interface Writer2 {
}
