/*
 * BinderProxyBase subclass constructed with two null arguments that adds no behaviour of its own.
 */
package app.ads;

public final class PlaceholderLoader extends BinderProxyBase {
    protected PlaceholderLoader() {
        super(null, null);
    }
}
