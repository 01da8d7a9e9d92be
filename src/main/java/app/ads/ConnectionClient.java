/*
 * Connects to a remote service on a private HandlerThread as soon as it is constructed. Once
 * connected, it sends one request carrying the client id and secret and puts the reply's parsed
 * BoxWriter into requestQueue. Suspension, connection failure and any error while handling the
 * reply each put an empty box from createEmptyBox instead. After a request attempt the client is
 * disconnected and the thread's looper is quit, so the instance serves a single exchange.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import app.account.service.ServiceClient;
import app.playservices.ConnectionResult;
import app.ads.StringDecoder;

public final class ConnectionClient implements ServiceClient.ConnectionCallbacks, ServiceClient.ConnectionFailedListener {

    public ConnectionClient(Context context, String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        // The thread must be started before getLooper, because getLooper returns null for a thread
        // that has not started.
        this.handlerThread = new HandlerThread(StringDecoder.decode(""));
        this.handlerThread.start();
        Looper looper = this.handlerThread.getLooper();
        // Create client to connect to remote service
        this.client = new ServiceConnector(context, looper, this, this, 9200000);
        this.requestQueue = new LinkedBlockingQueue<>();
        // connect comes last, so the queue already exists when a callback on the handler thread
        // tries to put into it.
        this.client.connect();
    }

    /**
     * Builds the placeholder entry that is queued when no real reply is available; the timestamp
     * is the only field it sets.
     */
    public static BoxWriter createEmptyBox() {
        MessageBuilder4 builder = BoxWriter.newBuilder();
        builder.setTimestamp(32768L);
        return builder.build();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            // The queue has no capacity bound, so put does not wait here; an interruption is
            // swallowed and nothing is queued.
            this.requestQueue.put(createEmptyBox());
        } catch (InterruptedException e) {
            // Ignore
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            this.requestQueue.put(createEmptyBox());
        } catch (InterruptedException e) {
            // Ignore
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        BinderProxy binder = null;
        try {
            binder = this.client.getBinder();
        } catch (IllegalStateException | DeadObjectException e) {
            // Binder stays null and no request is sent
        }
        // When the binder cannot be obtained, nothing is queued and the client is not disconnected
        // by this callback.
        if (binder != null) {
            try {
                ServiceRequest request = new ServiceRequest(
                    this.clientId, this.clientSecret);
                Parcel in = binder.obtainParcel();
                ParcelHelper.writeParcelable(in, request);
                // The reply parcel comes back from a transaction with code 1 and the parcel
                // holding the request.
                Parcel out = binder.transact(1, in);
                PayloadParcel reply = ParcelHelper.readParcelable(out, PayloadParcel.CREATOR);
                out.recycle();
                // The reply may carry only raw bytes. These are parsed once, and rawData is
                // cleared so that only parsedData is kept.
                if (reply.parsedData == null) {
                    try {
                        reply.parsedData = BoxWriter.parseFrom(reply.rawData, ExtensionIndex.getGlobalInstance());
                        reply.rawData = null;
                    } catch (AdIoException | NullPointerException e) {
                        // Parse failures are rethrown unchecked so that the outer catch below
                        // turns them into an empty box.
                        throw new IllegalStateException(e);
                    }
                }
                reply.validateState();
                BoxWriter proto = reply.parsedData;
                this.requestQueue.put(proto);
            } catch (Throwable t) {
                try {
                    this.requestQueue.put(createEmptyBox());
                } catch (InterruptedException e) {
                    // Ignore
                } catch (Throwable e1) {
                    // If even the fallback put fails with something other than an interruption,
                    // cleanup runs here before rethrowing, because the cleanup after this try is
                    // skipped.
                    disconnectClient();
                    this.handlerThread.quit();
                    throw e1;
                }
            }
            // Cleanup runs once per request attempt, after either a real reply or the fallback has
            // been queued.
            disconnectClient();
            this.handlerThread.quit();
        }
    }

    /**
     * Disconnects only while the client is connected or still connecting, so calling it more than
     * once is harmless.
     */
    public final void disconnectClient() {
        ServiceClient c = this.client;
        if (c != null && (c.isConnected() || this.client.isConnecting())) {
            this.client.disconnect();
        }
    }

    public final String clientId;
    public final String clientSecret;

    public final HandlerThread handlerThread;

    // Remote service client
    public final ServiceConnector client;
    /**
     * Receives either the parsed reply or an empty box, which the consumer takes.
     */
    public final LinkedBlockingQueue<BoxWriter> requestQueue;
}
