/*
 * Callback applied to a single listener of the registry's listener type.
 */
package app.ads;

public interface ListenerCallback<ListenerT> {
    void dispatch(ListenerT listener);
}
