package app.ads;

import dynamic.IObjectWrapper;

public final class SessionBinder extends BinderStub4 {
    public final Session session;
    public final ServiceHost owner;

    public SessionBinder(ServiceHost owner, Session session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void attach(IObjectWrapper listener, RemoteCallback remoteCallback) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setResultListener(ResultListener resultListener) {
    }

    @Override
    public final void setCallback(ServiceCallback callback) {
        this.owner.serviceCallback = callback;
    }

    @Override
    public final Session getSession() {
        return this.session;
    }

    @Override
    public final ItemService getItemService() {
        return null;
    }
}
