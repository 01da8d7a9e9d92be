/*
 * Holds one listener for a pending client event. ClientHandler calls deliver with the listener, or
 * fail when the event is stale. removeListener then clears the listener under this holder's lock
 * and drops the holder from the owner's listenerWrappers.
 */
package app.account.service;

public abstract class ListenerHolder<TListener> {
    public TListener listener;
    public boolean delivered;
    public ListenerHolder(ServiceClient client, TListener listener) {
        this.owner = client;
        this.listener = listener;
        this.delivered = false;
    }


    public final void removeListener() {
        synchronized (this) {
            this.listener = null;
        }
        synchronized (this.owner.listenerWrappers) {
            this.owner.listenerWrappers.remove(this);
        }
    }

    public abstract void deliver(TListener listener);

    public abstract void fail();

    public final ServiceClient owner;
}
