/*
 * Bridges Android's bind callbacks to the client. On connect it stores a broker for the binder
 * under brokerLock and posts message 7 with a FailureCallback. On disconnect it clears the broker
 * and posts message 6. clientId goes into arg1, so the handler drops events from an older binding.
 */
package app.account.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import strings.Strings;

public final class ServiceConnectionListener implements ServiceConnection {

    public final int clientId;
    public final ServiceClient owner;

    public ServiceConnectionListener(ServiceClient client, int i) {
        this.owner = client;
        this.clientId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder counts as a failed bind and is passed to triggerDisconnect with code 16.
        if (iBinder == null) {
            ServiceClient.triggerDisconnect(this.owner, 16);
            return;
        }
        synchronized (this.owner.brokerLock) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface(Strings.decode(""));
            // A same-process object of the right type is used directly; otherwise calls go through
            // a RemoteServiceProxy over the binder.
            this.owner.serviceBroker = (queryLocalInterface != null && (queryLocalInterface instanceof GetServiceListener)) ? (GetServiceListener) queryLocalInterface : new RemoteServiceProxy(iBinder);
        }
        ServiceClient client = this.owner;
        int i = this.clientId;
        Handler handler =client.handler;
        handler.sendMessage(handler.obtainMessage(7, i, -1, new FailureCallback(client,0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.brokerLock) {
            this.owner.serviceBroker = null;
        }
        Handler handler = this.owner.handler;
        // arg2 of 1 becomes the cause that the handler passes to onConnectionSuspended.
        handler.sendMessage(handler.obtainMessage(6, this.clientId, 1));
    }
}
