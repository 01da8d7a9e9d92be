/*
 * Receives the service's post-init reply and posts it to the client's handler as message 1
 * wrapping an AuthenticatedConnection, with clientId as arg1 for the generation check. owner is
 * set to null afterwards, so a second call fails the null check instead of posting again.
 */
package app.account.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import strings.Strings;

public final class PostInitCallback extends ServiceCallbacksStub {

    public ServiceClient owner;
    public final int clientId;

    public PostInitCallback(ServiceClient client, int i) {
        this.owner = client;
        this.clientId = i;
    }

    public final void onPostInitComplete(int statusCode, IBinder binder, Bundle bundle) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.owner, Strings.decode(""));
        ServiceClient client = this.owner;
        int i = this.clientId;
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(1, i, -1, new AuthenticatedConnection(client, statusCode, binder, bundle)));
        this.owner = null;
    }
}
