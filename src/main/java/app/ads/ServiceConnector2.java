/*
 * Connects to an ad service on a private handler thread, sends one request once connected, and
 * hands the answer to waiting consumers through a blocking queue. The constructor starts the
 * thread, builds the client on that thread's looper and calls connect; the callbacks then run on
 * the handler thread. Every outcome is logged with a code and the time elapsed since construction.
 * If the connection is suspended or fails, a default result is queued; after a connected request,
 * the client is disconnected and the thread stopped.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import app.playservices.ConnectionResult;
import app.account.service.ServiceClient;
import app.ads.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceConnector2 implements ServiceClient.ConnectionCallbacks, ServiceClient.ConnectionFailedListener {

    /**
     * Gets the service reply on success, or the default result after suspension or failure;
     * consumers take from it to wait for the answer.
     */
    public final LinkedBlockingQueue<ParcelableResult> results;

    public final HandlerThread handlerThread;

    public final AdServiceConnectionClient client;

    public final String requestTag;

    public final com.google.android.gms.internal.ads.i2_2 request;

    public final String requestLabel;

    public final CallbackLogger logger;

    /**
     * Milliseconds at construction; report subtracts it to get elapsed time.
     */
    public final long startTime;

    public ServiceConnector2(Context context, int i, com.google.android.gms.internal.ads.i2_2 request, String requestTag, String requestLabel, CallbackLogger callbackLogger) {
        this.requestTag = requestTag;
        this.request = request;
        this.requestLabel = requestLabel;
        this.logger = callbackLogger;
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started, and the client needs a looper.
        this.handlerThread = new HandlerThread(StringDecoder.decode(""));
        this.handlerThread.start();
        this.startTime = System.currentTimeMillis();
        this.client = new AdServiceConnectionClient(context, this.handlerThread.getLooper(), this, this, 19621000);
        this.results = new LinkedBlockingQueue<>();
        // connect is called last so that callbacks find every field, including results, already
        // set.
        this.client.connect();
    }

    public final void closeClient() {
        ServiceClient serviceClient = this.client;
        // Only a client that is connected or still connecting is disconnected.
        if (serviceClient != null && (serviceClient.isConnected() || this.client.isConnecting())) {
            this.client.disconnect();
        }
    }

    public final void report(int i, long j, Exception exc) {
        // Logs the code, the exception and the time elapsed since j; for example, with j at 1000
        // and the clock at 1250, the logged time is 250.
        this.logger.logEvent(i, System.currentTimeMillis() - j, exc);
    }

    public static ParcelableResult createEmptyResult() {
        return new ParcelableResult(1, null, 1);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        AdServiceProxy service = null;
        try {
            service = this.client.getService();
        } catch (IllegalStateException | DeadObjectException e) {
            // the service is unavailable; nothing is sent
        }
        if (service != null) {
            try {
                ParcelableInfo info = new ParcelableInfo(this.request, this.requestTag, this.requestLabel);
                Parcel data = service.obtainParcel();
                ParcelHelper.writeParcelable(data, info);
                // Transaction code 3 carries the parcelled request; the reply is read back through
                // ParcelableResult.CREATOR and then recycled.
                Parcel reply = service.transact(3, data);
                ParcelableResult result = ParcelHelper.readParcelable(reply, ParcelableResult.CREATOR);
                reply.recycle();
                report(5011, this.startTime, null);
                // Success is logged before the result is queued; if put is interrupted, the catch
                // below logs it as failure code 2010.
                this.results.put(result);
            } catch (Throwable e) {
                try {
                    Exception exception = new Exception(e);
                    // Any failure while sending, reading or queuing is logged with code 2010, and
                    // no result is queued; if the logging itself throws, the client and thread are
                    // still shut down before the error is rethrown.
                    report(2010, this.startTime, exception);
                } catch (Throwable e1) {
                    closeClient();
                    this.handlerThread.quit();
                    throw e1;
                }
            }
            // Whether or not the request succeeded, the client is disconnected and the handler
            // thread's looper is stopped.
            closeClient();
            this.handlerThread.quit();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        try {
            report(4011, this.startTime, null);
            // Queues the default result so a consumer waiting on results still gets one; an
            // interrupted put is ignored.
            this.results.put(createEmptyResult());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            report(4012, this.startTime, null);
            this.results.put(createEmptyResult());
        } catch (InterruptedException unused) {
        }
    }
}
