/*
 * Turns a status code and optional extras into a ConnectionResult for its ServiceClient. Delivery
 * sets the client's state to 1 before calling onResult, except that a cancelled status 0 returns
 * early and does neither.
 */
package app.account.service;

import android.app.PendingIntent;
import android.os.Bundle;

import app.playservices.ConnectionResult;
import app.playservices.Feature;

import strings.Strings;

public abstract class ResultCallback extends ListenerHolder {
    public final int statusCode;
    public final ServiceClient client;
    public final Bundle extras;

    public ResultCallback(ServiceClient client, int statusCode, Bundle bundle) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.statusCode = statusCode;
        this.extras = bundle;
    }

    @Override
    public final void deliver(Object obj) {
        ConnectionResult errorResult = null;
        PendingIntent pendingIntent = null;
        // Status 0 yields ConnectionResult(8, null) unless isCancelled is true, in which case
        // neither setState nor onResult runs.
        if (this.statusCode == 0) {
            if (this.isCancelled()) {
                return;
            }
            Feature[] features = ServiceClient.EMPTY_FEATURES;
            this.client.setState(1, null);
            onResult(new ConnectionResult(8, null));
            return;
        }
        Feature[] features = ServiceClient.EMPTY_FEATURES;
        this.client.setState(1, null);
        Bundle bundle = this.extras;
        if (bundle != null) {
            // Any other status passes through with a PendingIntent taken from extras when a bundle
            // was supplied, and null otherwise; status 6 with no bundle gives ConnectionResult(6,
            // null).
            pendingIntent = (PendingIntent) bundle.getParcelable(Strings.get(""));
        }
        errorResult = new ConnectionResult(this.statusCode, pendingIntent);
        onResult(errorResult);
    }

    public abstract void onResult(ConnectionResult result);

    public abstract boolean isCancelled();

    @Override
    public final void fail() {
    }
}
