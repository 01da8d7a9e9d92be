/*
 * Drives an AdWebView from context lifecycle callbacks: onInit resumes it, onStop pauses it and
 * onRefresh destroys it. Each call is skipped when the view is null.
 */
package app.ads;

import android.content.Context;

public final class ViewLifecycleForwarder implements ContextLifecycle
{
    /**
     * May be null, and each callback checks for that before use.
     */
    public final AdWebView view;
    
    public ViewLifecycleForwarder(final AdWebView view) {
        this.view = view;
    }
    
    @Override
    public final void onInit(final Context context) {
        final AdWebView view = this.view;
        if (view != null) {
            view.onResume();
        }
    }
    
    @Override
    public final void onStop(final Context context) {
        final AdWebView view = this.view;
        if (view != null) {
            view.onPause();
        }
    }
    
    @Override
    public final void onRefresh(final Context context) {
        final AdWebView view = this.view;
        if (view != null) {
            view.destroy();
        }
    }
}
