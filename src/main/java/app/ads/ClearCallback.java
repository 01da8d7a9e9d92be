/*
 * A shared stateless listener; when accepted, it clears the callback on a WrappedConfig's
 * delegate.
 */
package app.ads;

public final class ClearCallback implements Listener2 {
    public static final Listener2 INSTANCE = new ClearCallback();

    @Override
    public final void accept(Object obj) {
        ((WrappedConfig) obj).delegate.setCallback(null);
    }
}
