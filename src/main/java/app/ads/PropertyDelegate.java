/*
 * Listener that forwards each property change, with its name and value unchanged, to the analytics
 * listeners of the WebViewBinder it wraps.
 */
package app.ads;

public final class PropertyDelegate implements PropertyListener {
    public final WebViewBinder delegate;

    public PropertyDelegate(WebViewBinder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPropertyChanged(String name, String value) {
        delegate.analyticsListeners.onPropertyChanged(name, value);
    }
}
