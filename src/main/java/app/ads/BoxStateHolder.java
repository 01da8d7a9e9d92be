/*
 * Gives each subclass instance its own PlaybackState, created at construction.
 */
package app.ads;

public abstract class BoxStateHolder implements Marker6 {
    public final PlaybackState state;

    public BoxStateHolder() {
        this.state = new PlaybackState();
    }
}
