/*
 * Runs on the client's looper and dispatches connection events by message.what. Codes 1 and 7
 * carry connection callbacks, 2 carries a callback that needs a connected client, 3 is a failure
 * with an optional PendingIntent, 4 and 5 are connection failures, and 6 is a suspension. arg1
 * carries the connection generation, so events from an earlier attempt are dropped and their
 * holders failed. A callback message ends by delivering the holder's listener and removing the
 * holder from the client's listenerWrappers.
 */
package app.account.service;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import app.playservices.ConnectionResult;
import app.util.TextAppender;
import strings.Strings;

public final class ClientHandler extends Handler {

    public final ServiceClient owner;

    public ClientHandler(ServiceClient client, Looper looper) {
        super(looper);
        this.owner = client;
    }


    /**
     * Returns {@code true} if the message carries a {@link ListenerHolder}.
     */
    public static final boolean isCallbackMessage(Message message) {
        // Codes 1, 2 and 7 are posted with a ListenerHolder as obj, for example by
        // PostInitCallback (1) and ServiceConnectionListener (7).
        return message.what == 2 || message.what == 1 || message.what == 7;
    }


    @Override
    public final void handleMessage(final Message message) {
        // Messages from an earlier connection attempt are dropped.
        if (this.owner.connectionGeneration.get() != message.arg1) {
            // Stale holders are still failed and removed, so they do not stay in listenerWrappers.
            if (isCallbackMessage(message)) {
                ListenerHolder holder = (ListenerHolder) message.obj;
                holder.fail();
                holder.removeListener();
            }
            return;
        }
        if (message.what == 1 || message.what == 7 || message.what == 4 || message.what == 5) {
            if (!this.owner.isConnecting()) {
                ListenerHolder holder = (ListenerHolder) message.obj;
                holder.fail();
                holder.removeListener();
                return;
            }
        }
        if (message.what == 4) {
            // arg2 holds the status code of the failure.
            this.owner.lastConnectionResult = new ConnectionResult(message.arg2);
            // If the service can still be reached and no retry is running, the client moves to
            // state 3 instead of reporting the failure.
            if (ServiceClient.isServiceAvailable(this.owner) && !this.owner.retryInProgress) {
                this.owner.setState(3, null);
            } else {
                // Falls back to status 8 when no result is stored, so the callback never receives
                // null.
                ConnectionResult result = this.owner.lastConnectionResult != null ? this.owner.lastConnectionResult : new ConnectionResult(8);
                ((ServiceClient.GetServiceCallback) this.owner.connectionResultCallback).onComplete(result);
                System.currentTimeMillis();
            }
            return;
        }
        if (message.what == 5) {
            // Uses the same fallback to status 8 when no result was stored.
            ConnectionResult result = this.owner.lastConnectionResult != null ? this.owner.lastConnectionResult : new ConnectionResult(8);
            ((ServiceClient.GetServiceCallback) this.owner.connectionResultCallback).onComplete(result);
            System.currentTimeMillis();
            return;
        }
        if (message.what == 3) {
            // obj becomes the result's resolution intent only when it is a PendingIntent;
            // otherwise the result has none.
            PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent) message.obj : null;
            ((ServiceClient.GetServiceCallback) this.owner.connectionResultCallback).onComplete(
                    new ConnectionResult(message.arg2, pendingIntent));
            System.currentTimeMillis();
            return;
        }
        if (message.what == 6) {
            // State 5 is set before the listener runs, and the later setStateIfCurrent(5, 1)
            // applies only if the state is still 5. A listener that changes state inside
            // onConnectionSuspended is therefore not overridden.
            this.owner.setState(5, null);
            ServiceClient.ConnectionCallbacks connectionCallbacks = this.owner.connectionListener;
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnectionSuspended(message.arg2);
            }
            System.currentTimeMillis();
            ServiceClient.setStateIfCurrent(this.owner, 5, 1, null);
            return;
        }
        // Code 2 needs a connected client; otherwise its holder is failed and removed.
        if (message.what == 2 && !this.owner.isConnected()) {
            ListenerHolder holder = (ListenerHolder) message.obj;
            holder.fail();
            holder.removeListener();
            return;
        }

        if (isCallbackMessage(message)) {
            ListenerHolder holder = (ListenerHolder) message.obj;
            Object obj;
            // The listener is read under the holder's lock, the same lock removeListener uses to
            // clear it. A holder already marked delivered is only logged; if its listener is still
            // set, it is delivered again.
            synchronized (holder) {
                obj = holder.listener;
                if (holder.delivered) {
                    String valueOf = String.valueOf(holder);
                    StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 47);
                    stringBuilder.append(Strings.decode(""))
                            .append(valueOf)
                            .append(Strings.decode(""));
                    Log.w(Strings.decode(""), stringBuilder.toString());
                }
            }
            // A null listener means removeListener already ran; the holder is still marked
            // delivered and removed.
            if (obj != null) {
                try {
                    holder.deliver(obj);
                } catch (RuntimeException e) {
                    throw e;
                }
            }
            synchronized (holder) {
                holder.delivered = true;
            }
            holder.removeListener();
            return;
        }
        int what = message.what;
        // Any other what code is unexpected and is logged with a stack trace.
        Log.wtf(Strings.decode(""), TextAppender.appendLabelled("", new StringBuilder(45), what), new Exception());
    }
}
