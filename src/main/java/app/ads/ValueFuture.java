package app.ads;

/**
 * A future made with the value it stands for (a web view whose page is loading): the load listener completes it
 * with that value once the page has loaded, or settles it with the load's error.
 */
public final class ValueFuture<T> extends SettableFuture<T> {
    public final T value;

    public ValueFuture(T value) {
        this.value = value;
    }

    public final void complete(T result) {
        SettableFuture.checkState(this.delegate.set(result));
    }
}
