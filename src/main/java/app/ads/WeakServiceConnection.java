/*
 * Service connection that holds its BrowserResolver only through a weak reference, so it does not
 * keep the resolver alive. When the service disconnects, it clears the resolver's appEventListener
 * and listener if the resolver still exists.
 */
package app.ads;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import proto.binding.BinderConnection;

public final class WeakServiceConnection extends BinderConnection {
    public final WeakReference<BrowserResolver> ownerRef;

    public WeakServiceConnection(BrowserResolver browserResolver, byte[] bytes) {
        this.ownerRef = new WeakReference<>(browserResolver);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BrowserResolver browserResolver = this.ownerRef.get();
        // The resolver may already have been collected, and in that case the disconnect does
        // nothing.
        if (browserResolver != null) {
            browserResolver.appEventListener = null;
            browserResolver.listener = null;
        }
    }
}
