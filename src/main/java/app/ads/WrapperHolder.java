/*
 * Holds one Delegate reference, fixed at construction.
 */
package app.ads;

public final class WrapperHolder {
    public final Delegate delegate;

    public WrapperHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
