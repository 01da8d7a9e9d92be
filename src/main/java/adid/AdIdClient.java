/*
 * Binds to a remote advertising-ID service, reads the ID and the limit-tracking flag through its
 * binder, and unbinds again, optionally after an idle timeout. The static helpers
 * getAdvertisingIdInfo and isAdTrackingLimited build a client from flags read through
 * LoadValuesTask, connect, query, and disconnect on both the success and the failure path;
 * getAdvertisingIdInfo also sends a sampled usage report through UrlPinger. The binding state
 * (connection, service, connected) is guarded by the instance monitor, and the watchdog field is
 * guarded by lock. connect must run off the main thread before fetchInfo or
 * isLimitAdTrackingEnabled, and each successful query restarts the idle watchdog when timeoutMs is
 * positive.
 */
package adid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.y_2;

import app.playservices.BlockingServiceConnection;
import app.playservices.GoogleApiAvailabilityLight;
import app.playservices.PlayServicesException;

import com.google.android.gms.common.internal.Preconditions;

import connection.ConnectionMonitor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import settings.LoadValuesTask;

import text.Strings;

import adservice.AdIdService;
import adservice.ListValue;

@ParametersAreNonnullByDefault
public class AdIdClient {

    /**
     * Idle time in milliseconds before the watchdog unbinds; for zero or negative values
     * resetWatchdog creates no watchdog.
     */
    public final long timeoutMs;
    /**
     * Chooses which of two intent actions bindToAdService binds with.
     */
    public final boolean useServiceAction;
    /**
     * Monitor for reading and replacing watchdog, kept apart from the instance monitor that guards
     * the binding state.
     */
    public final Object lock = new Object();

    /**
     * Current idle watchdog thread, or null before the first resetWatchdog with a positive
     * timeout.
     */
    @GuardedBy("mAutoDisconnectTaskLock")
    public DisconnectWatchdog watchdog;

    /**
     * Class constructor.
     *
     * @param timeoutMs Disconnect the service connection after this amount of
     *                  milliseconds. Pass zero or a negative number to disable auto-disconnect.
     */
    public AdIdClient(Context context, long timeoutMs, boolean relaxedContextTypeCheck,
                      boolean useServiceAction) {
        Preconditions.checkNotNull(context);
        // With the relaxed check the longer-lived application context replaces the given one, and
        // the given context is kept when it has none.
        if (relaxedContextTypeCheck) {
            // Prefer the application context when there is one
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
        }
        this.context = context;
        // A new client is unbound until connect succeeds.
        this.connected = false;
        this.timeoutMs = timeoutMs;
        this.useServiceAction = useServiceAction;
    }

    /**
     * Immutable pair returned by fetchInfo.
     */
    public static final class AdIdInfo {
        public final String advertisingId;
        public final boolean limitTracking;

        public AdIdInfo(String advertisingId, boolean limitTracking) {
            this.advertisingId = advertisingId;
            this.limitTracking = limitTracking;
        }

        @Override
        public final String toString() {
            String advertisingId = this.advertisingId;
            boolean limitTracking = this.limitTracking;
            // String.valueOf keeps a null ID printable instead of throwing.
            return new StringBuilder(String.valueOf(advertisingId).length() + 7).append(Strings.decode("")).append(advertisingId).append(Strings.decode("")).append(limitTracking).toString();
        }
    }

    /**
     * One-shot thread that starts itself in its constructor and waits up to timeoutMs on
     * doneSignal. If the latch is not released in time, or the wait is interrupted, it disconnects
     * the owner and sets timedOut. The weak reference lets the client be collected while a
     * watchdog is still waiting.
     */
    public static final class DisconnectWatchdog extends Thread {
        public WeakReference<AdIdClient> ownerRef;
        public long timeoutMs;
        public CountDownLatch doneSignal;
        /**
         * Read under lock by fetchInfo and isLimitAdTrackingEnabled to decide whether a lost
         * binding may be re-established.
         */
        public boolean timedOut;

        public DisconnectWatchdog(AdIdClient owner, long timeoutMs) {
            ownerRef = new WeakReference<>(owner);
            this.timeoutMs = timeoutMs;
            doneSignal = new CountDownLatch(1);
            timedOut = false;
            start();
        }

        @Override
        public final void run() {
            try {
                // await returns false only on timeout; a countDown from resetWatchdog makes it
                // return true, so the thread exits without disconnecting.
                if (!doneSignal.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                    AdIdClient client = ownerRef.get();
                    if (client != null) {
                        client.disconnect();
                        timedOut = true;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is handled the same way as a timeout.
                AdIdClient client = ownerRef.get();
                if (client != null) {
                    client.disconnect();
                    timedOut = true;
                }
            }
        }
    }

    /**
     * Retrieves the user's advertising ID and limit ad tracking preference.
     *
     * @param context Context
     * @return An {@link AdIdInfo} object containing Ad Id and whether user has enabled
     * limit ad tracking
     */
    public static AdIdInfo getAdvertisingIdInfo(Context context)
            throws PlayServicesException, IOException {
        AdIdInfo info;
        boolean relaxedContextTypeCheck;
        float sampleRate = 0.0f;
        String source = "";
        boolean useServiceAction;
        AdIdClient client;

        // Preference read failures are logged and the defaults are kept: a 0.0 rate, which samples
        // out almost every report, and an empty source.
        LoadValuesTask loadValuesTask = new LoadValuesTask(context);
        relaxedContextTypeCheck = loadValuesTask.getFlag(Strings.decode(""));
        String sampleRateKey = Strings.decode("");
        try {
            if (loadValuesTask.preferences != null) {
                sampleRate = loadValuesTask.preferences.getFloat(sampleRateKey, 0.0f);
            }
        } catch (Throwable t) {
            Log.w(Strings.decode(""),
                    Strings.decode(""), t);
        }
        String sourceKey = Strings.decode("");
        try {
            if (loadValuesTask.preferences != null) {
                source = loadValuesTask.preferences.getString(sourceKey, "");
            }
        } catch (Throwable t) {
            Log.w(Strings.decode(""),
                    Strings.decode(""), t);
        }
        useServiceAction = loadValuesTask.getFlag(Strings.decode(""));
        // A timeout of -1 starts no watchdog, because this method unbinds the client itself below.
        client = new AdIdClient(context, -1, relaxedContextTypeCheck, useServiceAction);
        try {
            // elapsedRealtime is monotonic, so the measured duration is not affected by wall-clock
            // changes.
            long startTimeMillis = SystemClock.elapsedRealtime();
            client.connect(false);
            info = client.fetchInfo();
            client.sendUsageReport(
                    info,
                    relaxedContextTypeCheck,
                    sampleRate,
                    SystemClock.elapsedRealtime() - startTimeMillis,
                    source,
                    null);
        } catch (Throwable e) {
            try {
                // The failure report carries no info, an elapsed time of -1 and the exception, so
                // only the exception's class name is sent.
                client.sendUsageReport(
                        null,
                        relaxedContextTypeCheck,
                        sampleRate,
                        -1,
                        source,
                        e);
                // The original exception is rethrown after reporting, and the finally block
                // unbinds even if the report itself throws.
                throw e;
            } finally {
                client.disconnect();
            }
        }

        client.disconnect();
        return info;
    }

    /**
     * Checks whether user has opted out from tracking to display ads.
     *
     * @param context Context
     */
    public static boolean isAdTrackingLimited(Context context) throws PlayServicesException,
            IOException {

        // Uses the same two flags as getAdvertisingIdInfo but sends no report; the finally block
        // also runs when connect throws, and disconnect then returns early if nothing was bound.
        LoadValuesTask loadValuesTask = new LoadValuesTask(context);
        boolean relaxedContextTypeCheck = loadValuesTask.getFlag(Strings.decode(""));
        boolean useServiceAction = loadValuesTask.getFlag(Strings.decode(""));
        boolean limitAdTracking;
        AdIdClient client = new AdIdClient(context, -1, relaxedContextTypeCheck, useServiceAction);
        try {
            client.connect(false);
            limitAdTracking = client.isLimitAdTrackingEnabled();
        } finally {
            client.disconnect();
        }
        return limitAdTracking;
    }

    /**
     * Checks that the service package is installed and that availability is acceptable, then binds
     * with BIND_AUTO_CREATE through ConnectionMonitor. The returned connection may not have its
     * binder yet, so connect waits for it.
     */
    public static BlockingServiceConnection bindToAdService(Context context, boolean useAction)
            throws PlayServicesException, IOException {
        try {
            context.getPackageManager().getPackageInfo(Strings.decode(""), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package surfaces as PlayServicesException rather than IOException.
            throw new PlayServicesException(9);
        }

        int googlePlayServicesAvailability = GoogleApiAvailabilityLight.INSTANCE.isAvailable(context, 12451000);
        // Only availability results 0 and 2 are let through; every other result ends in
        // IOException.
        if (googlePlayServicesAvailability != 0 && googlePlayServicesAvailability != 2) {
            throw new IOException(Strings.decode(""));
        }

        String adIdIntent = Strings.decode(useAction ? "" : "");
        BlockingServiceConnection connection = new BlockingServiceConnection();
        Intent intent = new Intent(adIdIntent);
        // Setting the package makes the intent explicit, so only that package can answer the bind.
        intent.setPackage(Strings.decode(""));
        boolean success;
        try {
            // Any exception from binding is wrapped so that callers only have to handle
            // IOException.
            success = ConnectionMonitor.getInstance().bindService(context, intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable t) {
            throw new IOException(t);
        }

        if (!success) throw new IOException(Strings.decode(""));

        return connection;
    }

    /**
     * Initializes the connection.
     * @throws PlayServicesException if Play Services is not available
     * @throws IOException if connection to the Play Services server is not available
     */
    public final void connect(boolean startWatchdog) throws PlayServicesException, IOException {
        // Rejected on the main thread because getBinder below can block for up to 10 seconds.
        Preconditions.checkNotMainThread(Strings.decode(""));
        synchronized (this) {
            // An existing binding is dropped first, so a client holds at most one binding.
            if (connected) disconnect();
            connection = bindToAdService(context, useServiceAction);

            try {
                // Waits up to 10000 ms for the binder; an interrupt or any other failure becomes
                // an IOException and leaves connected false.
                service = ListValue.fromBinder(
                        connection.getBinder(10000L, TimeUnit.MILLISECONDS));
            } catch (InterruptedException e) {
                throw new IOException(Strings.decode(""));
            } catch (Throwable t) {
                throw new IOException(t);
            }
            connected = true;
            // The watchdog starts only when the caller asks for it.
            if (startWatchdog) resetWatchdog();
        }
    }

    /**
     * Terminates the connection.
     */
    public final void disconnect() {
        Preconditions.checkNotMainThread(Strings.decode(""));
        synchronized (this) {
            // Returns when there is nothing to unbind, so repeated calls from finalize, the
            // watchdog or the static helpers do nothing more.
            if (context == null) return;
            if (connection == null) return;
            try {
                // Unbind errors are only logged, so the fields below are still cleared.
                if (connected) ConnectionMonitor.getInstance().unbindService(context, connection);
            } catch (Throwable t) {
                Log.i(Strings.decode(""),
                        Strings.decode(""), t);
            }
            connected = false;
            service = null;
            connection = null;
        }
    }

    /**
     * Retrieves the {@link AdIdInfo}.
     *
     * @throws IOException           if communication to Play Services failed.
     */
    public AdIdInfo fetchInfo() throws IOException {
        Preconditions.checkNotMainThread(Strings.decode(""));
        AdIdInfo info;
        synchronized (this) {
            // A client that is not connected is reconnected only when the watchdog unbound it on
            // timeout; if the client was never connected or was disconnected explicitly, the call
            // fails.
            if (!connected) {
                synchronized (lock) {
                    if (watchdog == null || !watchdog.timedOut) {
                        throw new IOException(Strings.decode(""));
                    }
                }
                try {
                    // Any reconnect failure is wrapped, with the cause kept, in IOException.
                    connect(false);
                } catch (Exception e) {
                    throw new IOException(Strings.decode(""), e);
                }
            }

            if (!connected) {
                throw new IOException(Strings.decode(""));
            }
            Preconditions.checkNotNull(connection);
            Preconditions.checkNotNull(service);

            try {
                // Two binder calls read the ID and the flag; a RemoteException from either is
                // logged and turned into IOException.
                info = new AdIdInfo(service.getId(), service.getLimitTrackingFlag(true));
            } catch (RemoteException e) {
                Log.i(Strings.decode(""),
                        Strings.decode(""), e);
                throw new IOException(Strings.decode(""));
            }
        }

        // Runs after the instance monitor is released and only after a successful read, so the
        // idle timer restarts from the last use.
        resetWatchdog();
        return info;
    }

    /**
     * Retrieves the user's choice of whether to use Ad Id for ad targeting.
     *
     * @throws IOException           if communication to Play Services failed.
     */
    public final boolean isLimitAdTrackingEnabled() throws IOException {
        Preconditions.checkNotMainThread(Strings.decode(""));
        boolean limitAdTracking;
        synchronized (this) {
            // Same reconnect rule as fetchInfo.
            if (!connected) {
                synchronized (lock) {
                    if (watchdog == null || !watchdog.timedOut) {
                        throw new IOException(Strings.decode(""));
                    }
                }
                try {
                    connect(false);
                } catch (Exception e) {
                    throw new IOException(Strings.decode(""), e);
                }
            }

            if (!connected) {
                throw new IOException(Strings.decode(""));
            }
            Preconditions.checkNotNull(connection);
            Preconditions.checkNotNull(service);

            try {
                // A single binder call reads only the limit-tracking flag.
                limitAdTracking = service.isTrackingLimited();
            } catch (RemoteException e) {
                Log.i(Strings.decode(""),
                        Strings.decode(""), e);
                throw new IOException(Strings.decode(""));
            }
        }

        resetWatchdog();
        return limitAdTracking;
    }

    public final void resetWatchdog() {
        synchronized (lock) {
            if (watchdog != null) {
                // countDown makes the running watchdog exit without disconnecting, and join waits
                // for it so no two watchdogs overlap; an interrupted join is ignored.
                watchdog.doneSignal.countDown();
                try {
                    watchdog.join();
                } catch (InterruptedException ignored) {
                }
            }

            // With a non-positive timeout the old, already finished watchdog stays in the field.
            if (timeoutMs > 0) {
                watchdog = new DisconnectWatchdog(this, timeoutMs);
            }
        }
    }

    /**
     * Fixed at construction, possibly replaced by the application context.
     */
    @GuardedBy("this")
    public final Context context;

    /**
     * Set by connect when it binds and cleared by disconnect.
     */
    @GuardedBy("this")
    public BlockingServiceConnection connection;

    /**
     * Binder proxy, null whenever the client is unbound.
     */
    @GuardedBy("this")
    public AdIdService service;

    @GuardedBy("this")
    public boolean connected;

    /**
     * Unbinds a client that is collected while still bound.
     */
    @Override
    public void finalize() throws Throwable {
        disconnect();
        super.finalize();
    }

    /**
     * Sends a sampled usage report in the background.
     */
    public final boolean sendUsageReport(AdIdInfo info, boolean adIdEnabled,
                                    float sampleRate, long elapsedTimeMillis, String source,
                                    Throwable e) {

        // Sampling: with a rate of 0.1 about one call in ten sends a report, a rate of 0 sends
        // almost none, and a rate of 1 or more sends every one.
        if (Math.random() > sampleRate) {
            // Sampled out
            return false;
        }

        // Populate params
        Map<String, String> params = new HashMap<>();
        params.put(Strings.decode(""), adIdEnabled ? Strings.decode("") : Strings.decode(""));
        if (info != null) {
            // The limit flag is included only when a result was read.
            params.put(Strings.decode(""), info.limitTracking ? Strings.decode("") : Strings.decode(""));
        }
        if (info != null && info.advertisingId != null) {
            // Only the ID's length is sent, not the ID itself.
            params.put(Strings.decode(""), Integer.toString(info.advertisingId.length()));
        }
        if (e != null) {
            params.put(Strings.decode(""), e.getClass().getName());
        }
        // An empty or null source is left out of the query.
        if (source != null && !source.isEmpty()) {
            params.put(Strings.decode(""), source);
        }
        params.put(y_2.a("", params, Strings.decode(""), ""),
                Long.toString(elapsedTimeMillis));

        // The request runs on its own thread so the caller is not blocked; true means a report was
        // started, not that it was delivered.
        new UrlPinger(params).start();
        return true;
    }
}
