/*
 * Builds request URLs that carry a per-install id, a token and client info, and uses them to
 * verify a token, open a launch page or send a report. The verification result switches the
 * ads-enabled state and starts, registers or unregisters the signal collector. The fields userId,
 * token, enabled and adsEnabled are guarded by one monitor, and each accessor takes it briefly.
 * verifyToken, launchUrl and sendReport all go through buildUrl, which lazily loads or creates the
 * stored id first. Dialogs are posted to the main handler and are shown only for Activity
 * contexts.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

import ads.signals.ServiceContainer;
import app.ads.AdSignalCollector;
import app.ads.ExecutableFuture;
import app.ads.FeatureFlags;
import app.ads.SettableFuture;
import app.ads.Flag;
import app.ads.Flags;
import app.io.StreamUtils;
import app.strings.Strings;
import app.util.LogUtils;

public final class AdsManager {
    public AdSignalCollector adListener;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public String userId = "";
    @GuardedBy("lock")
    public String token = "";
    /**
     * Read by isDataAccepted, which gates tryReportAndSend.
     */
    @GuardedBy("lock")
    public boolean enabled = false;
    /**
     * Written by setAdsEnabled from the verification outcome and read by isAdsEnabled.
     */
    @GuardedBy("lock")
    public boolean adsEnabled = false;
    public String status = "";

    /**
     * Sends a request with one header holding the device user agent, then blocks until it
     * completes or the configured timeout passes. Returns the response body, or null on timeout,
     * interruption or any other exception. Each failure is logged with the URL appended.
     */
    public static final String fetchString(Context context, String url, String clientInfo) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Strings.decode(""), ServiceContainer.INSTANCE.deviceInfo.getUserAgent(context, clientInfo));
        ExecutableFuture<String> sendRequest = new RequestQueueHolder(context).sendRequest(0, url, hashMap, null);
        try {
            // The flag is read as an int and used as milliseconds. For example, 10000 means the
            // caller waits at most ten seconds.
            long timeout = FeatureFlags.instance.store.get(Flags.requestTimeoutMs).intValue();
            return (String) ((ExecutableFuture) sendRequest).get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            String valueOf = String.valueOf(url);
            String prefix = Strings.decode("");
            // concat is used only when the URL text is non-empty. Otherwise the prefix alone is
            // logged.
            LogUtils.logErrorThrowable(valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix), e);
            ((ExecutableFuture) sendRequest).cancel(true);
        } catch (InterruptedException e) {
            String valueOf = String.valueOf(url);
            String prefix = Strings.decode("");
            LogUtils.logErrorThrowable(valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix), e);
            ((ExecutableFuture) sendRequest).cancel(true);
        } catch (Exception e) {
            String valueOf = String.valueOf(url);
            String prefix = Strings.decode("");
            LogUtils.logErrorThrowable(valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix), e);
        }
        return null;
    }

    /**
     * Runs only when the debug-signals flag is on and a collector is attached. Results come back
     * through AdOpenCallback, which shows them in a dialog.
     */
    public final void fetchSignals(Context context) {
        if (FeatureFlags.instance.store.get(Flags.debugSignalsEnabled).booleanValue() && this.adListener != null) {
            this.adListener.fetchSignals(new AdOpenCallback(this, context), com.google.android.gms.internal.ads.e0_2.p);
        }
    }

    /**
     * Fetches the verify URL and counts the token as verified only when one JSON field equals an
     * expected string. That result goes to setAdsEnabled and is returned. An empty response or
     * unparsable JSON returns false and leaves the enabled state untouched.
     */
    public final boolean verifyToken(Context context, String token, String clientInfo) {
        Flag<String> key = Flags.verifyUrl;
        FeatureFlags featureFlags = FeatureFlags.instance;
        String response = fetchString(context, buildUrl(context, featureFlags.store.get(key), token, clientInfo).toString(), clientInfo);
        if (TextUtils.isEmpty(response)) {
            LogUtils.logDebug(Strings.decode(""));
            return false;
        }
        try {
            // The body is trimmed before parsing so surrounding whitespace does not break the
            // JSON. optString yields an empty string when the field is absent, which then fails
            // the comparison.
            String optString = new JSONObject(response.trim()).optString(Strings.decode(""));
            boolean equals = Strings.decode("").equals(optString);
            setAdsEnabled(equals);
            // In debug-signals mode, the token is saved as the settings source only when it was
            // verified. Otherwise an empty string is saved.
            if (featureFlags.store.get(Flags.debugSignalsEnabled).booleanValue()) {
                ((SettingsStore) ServiceContainer.INSTANCE.cache.getSettings()).setSource(true != equals ? "" : token);
            }
            return equals;
        } catch (JSONException e) {
            LogUtils.logWarningThrowable(Strings.decode(""), e);
            return false;
        }
    }

    /**
     * Opens the launch URL through the device-info helper. Unlike verifyToken, it does not wait
     * for any response.
     */
    public final void launchUrl(Context context, String token, String clientInfo) {
        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        Flag<String> key = Flags.launchUrl;
        FeatureFlags featureFlags = FeatureFlags.instance;
        clientUtil.openUri(context, buildUrl(context, featureFlags.store.get(key), token, clientInfo));
    }

    /**
     * Returns false without sending when reportData is empty or data has not been accepted.
     * Otherwise it sends and returns true. The return value does not reflect whether the report
     * itself got through.
     */
    public final boolean tryReportAndSend(Context context, String clientInfo, String reportData, String token) {
        if (TextUtils.isEmpty(reportData) || !isDataAccepted()) {
            return false;
        }
        LogUtils.logDebug(Strings.decode(""));
        sendReport(context, clientInfo, reportData, token);
        return true;
    }

    /**
     * Adds reportData as one more query parameter after the id, token and client-info parameters
     * from buildUrl. The final URL is then handed to startTracking.
     */
    public final void sendReport(Context context, String clientInfo, String reportData, String token) {
        Flag<String> key = Flags.reportUrl;
        FeatureFlags featureFlags = FeatureFlags.instance;
        Uri.Builder buildUpon = buildUrl(context, featureFlags.store.get(key), token, clientInfo).buildUpon();
        buildUpon.appendQueryParameter(Strings.decode(""), reportData);
        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        clientUtil.startTracking(context, clientInfo, buildUpon.build().toString());
    }

    /**
     * The whole update, including starting and registering or unregistering the collector, happens
     * under the lock, so concurrent toggles are applied one after another.
     */
    public final void setAdsEnabled(boolean adsEnabled) {
        synchronized (this.lock) {
            this.adsEnabled = adsEnabled;
            if (FeatureFlags.instance.store.get(Flags.debugSignalsEnabled).booleanValue()) {
                ((SettingsStore) ServiceContainer.INSTANCE.cache.getSettings()).setDebugMode(adsEnabled);
                AdSignalCollector listener = this.adListener;
                if (listener != null) {
                    // start() is skipped when the collector already reports itself started.
                    if (adsEnabled && !listener.started) {
                        listener.start();
                    }
                    // Enabling registers listeners on a collector that is not yet enabled. In
                    // every other case, listeners are removed only when isEnabled() reports false.
                    if (adsEnabled && !listener.enabled) {
                        listener.registerListeners();
                    } else if (!listener.isEnabled()) {
                        listener.unregisterListeners();
                    }
                }
            }
        }
    }

    public final boolean isAdsEnabled() {
        boolean result;
        synchronized (this.lock) {
            result = this.adsEnabled;
        }
        return result;
    }

    public final boolean isDataAccepted() {
        boolean result;
        synchronized (this.lock) {
            result = this.enabled;
        }
        return result;
    }

    /**
     * A non-Activity context cannot host a dialog window, so the call is logged and dropped.
     * Otherwise, building and showing the dialog are deferred to the main thread through
     * mainHandler.
     */
    public final void showAdDialog(Context context, String message, boolean useFirstTitle, boolean showNeutral) {
        if (!(context instanceof Activity)) {
            LogUtils.logInfo(Strings.decode(""));
            return;
        }
        ClientUtil.mainHandler.post(new AlertDialogRunnable(context, message, useFirstTitle, showNeutral));
    }

    /**
     * Resolves the per-install id lazily: first from an app-private file, and if that read fails
     * or gives an empty string, by generating a UUID and writing it back. The lock is held
     * throughout so two threads cannot create different ids. Example: on first run the open throws
     * IOException, so storedId becomes empty, a new UUID is made and saved, and later calls take
     * it from the field.
     */
    public final Uri buildUrl(Context context, String baseUrl, String token, String clientInfo) {
        String storedId;
        String id;
        Uri.Builder buildUpon = Uri.parse(baseUrl).buildUpon();
        synchronized (this.lock) {
            if (TextUtils.isEmpty(this.userId)) {
                ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                String fileName = Strings.decode("");
                try {
                    FileInputStream openFileInput = context.openFileInput(fileName);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    StreamUtils.copy(openFileInput, byteArrayOutputStream, true, 1024);
                    storedId = new String(byteArrayOutputStream.toByteArray(), Strings.decode(""));
                } catch (IOException e) {
                    LogUtils.logDebug(Strings.decode(""));
                    storedId = "";
                }
                this.userId = storedId;
                if (TextUtils.isEmpty(this.userId)) {
                    ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
                    ClientUtil idUtil = serviceContainer.deviceInfo;
                    this.userId = UUID.randomUUID().toString();
                    ClientUtil writeUtil = serviceContainer.deviceInfo;
                    String outputFileName = Strings.decode("");
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app and
                        // replaced on each write.
                        FileOutputStream openFileOutput = context.openFileOutput(outputFileName, 0);
                        openFileOutput.write(this.userId.getBytes(Strings.decode("")));
                        openFileOutput.close();
                    } catch (Exception e) {
                        LogUtils.logErrorThrowable(Strings.decode(""), e);
                    }
                }
            }
            id = this.userId;
        }
        // Parameters are appended in the fixed order id, token, clientInfo. appendQueryParameter
        // encodes each value.
        buildUpon.appendQueryParameter(Strings.decode(""), id);
        buildUpon.appendQueryParameter(Strings.decode(""), token);
        buildUpon.appendQueryParameter(Strings.decode(""), clientInfo);
        return buildUpon.build();
    }
}
