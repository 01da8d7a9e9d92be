package app.ads;

/**
 * Immutable holder that groups a resource callback, a result callback and a load event listener as
 * first, second and third, in constructor order.
 */
public final class ResourceBundle {
    public final ResourceCallback first;
    public final ResultCallback2 second;
    public final LoadEventListener third;

    public ResourceBundle(ResourceCallback callback, ResultCallback2 resultCallback2, LoadEventListener loadEventListener) {
        this.first = callback;
        this.second = resultCallback2;
        this.third = loadEventListener;
    }
}
