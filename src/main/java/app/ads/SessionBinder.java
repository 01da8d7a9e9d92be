/*
 * Binder stub for one ad session: it returns the session handle it was built with, stores a bound
 * ServiceCallback on the owning AdSession2, returns null for the config, and does nothing for
 * callback registration, activity changes or unbinding.
 */
package app.ads;

import dynamic.IObjectWrapper;

public final class SessionBinder extends BinderStub4 {
    public final AdHandle session;
    public final AdSession2 owner;

    public SessionBinder(AdSession2 owner, AdHandle session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void registerCallback(IObjectWrapper listener, RemoteCallback remoteCallback) {
    }

    @Override
    public final void setActive(boolean enabled) {
    }

    @Override
    public final void unbindListener(ResultListener resultListener) {
    }

    @Override
    public final void bindListener(ServiceCallback callback) {
        // Overwrites any callback bound earlier, so only the latest one is kept.
        this.owner.serviceCallback = callback;
    }

    @Override
    public final AdHandle getStatus() {
        return this.session;
    }

    @Override
    public final ItemService getConfig() {
        return null;
    }
}
