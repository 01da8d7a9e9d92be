/*
 * Logs ad events, when enabled, by serialising a shared ConfigBuilder and then either appending a
 * formatted line to a file under external storage or passing the bytes to a remote service held by
 * a Limit. Whether logging is on is fixed at construction from a feature flag, and the no-argument
 * constructor always turns it off. The file-versus-remote choice is read from a second flag on
 * each logEvent call. Every method is synchronized on the instance, which guards logBuilder across
 * applyBuilder, sendToRemote, writeToFile and formatEvent.
 */
package app.ads;

import android.os.Environment;
import android.os.RemoteException;
import android.util.Base64;

import app.ads.StringDecoder;
import app.util.LogUtils;
import ads.signals.ServiceContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

public final class WebViewOptions {

    /**
     * Final, so an instance built disabled stays disabled, and logEvent and applyBuilder then do
     * nothing.
     */
    public final boolean enabled;
    public final Limit remoteLogger;
    /**
     * One builder reused for every event: callers change it through applyBuilder, and each send or
     * file write serialises its current state.
     */
    @GuardedBy("this")
    public final ConfigBuilder logBuilder = StringUtil.newBuilder();

    public WebViewOptions() {
        this.enabled = false;
        this.remoteLogger = new Limit(2);
    }

    public WebViewOptions(Limit remoteLogger) {
        this.remoteLogger = remoteLogger;
        // The flag is read once here, so later flag changes do not affect this instance.
        this.enabled = FeatureFlags.instance.store.get(Flags.EVENT_LOGGING_ENABLED).booleanValue();
    }

    public final synchronized void logEvent(com.google.android.gms.internal.ads.h_2 eventId) {
        if (this.enabled) {
            // The file flag is checked first, so an event goes either to the file or to the remote
            // service, never both.
            if (FeatureFlags.instance.store.get(Flags.EVENT_LOGGING_TO_FILE).booleanValue()) {
                writeToFile(eventId);
            } else {
                sendToRemote(eventId);
            }
        }
    }

    public final synchronized void applyBuilder(EventListener3 eventListener3) {
        if (this.enabled) {
            try {
                // A NullPointerException from the listener is reported and swallowed, so the
                // builder may be left partly updated while the caller continues.
                eventListener3.onEvent(this.logBuilder);
            } catch (NullPointerException e) {
                ServiceContainer.INSTANCE.cache.reportException(e, StringDecoder.decode(""));
            }
        }
    }

    public final synchronized void sendToRemote(com.google.android.gms.internal.ads.h_2 eventId) {
        MessageBuilder2 builder = this.logBuilder;
        // The built message must be copied before it can be changed again.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // The id list is cleared before it is refilled, so ids from earlier calls do not pile up.
        StringUtil.clearIds((StringUtil) builder.instance);
        List<String> adUnitKeys = Flags.getAllKeys();
        List<Long> parsedIds = new ArrayList<>();

        for (String key : adUnitKeys) {
            // Each flag key is split on a decoded separator, and each numeric part becomes a Long;
            // a key that splits into 12 and 34 adds 12L and 34L, while a non-numeric part is
            // logged and dropped.
            for (String part : key.split(StringDecoder.decode(""))) {
                try {
                    parsedIds.add(Long.valueOf(part));
                } catch (NumberFormatException e) {
                    LogUtils.logVerbose(StringDecoder.decode(""));
                }
            }
        }

        // The built check runs again before the second change, so addAllIds also writes to an
        // instance that is not marked built.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StringUtil.addAllIds((StringUtil) builder.instance, parsedIds);
        Limit remoteLogger = this.remoteLogger;
        // build() runs after the ids are set, so the payload carries the fresh id list.
        byte[] logData = this.logBuilder.build().toByteArray();
        // The event's f value is sent as the event code and also logged below.
        int eventIdValue = eventId.f;

        try {
            // When the Limit is not connected, nothing is sent, but the event id is still logged
            // afterwards.
            if (remoteLogger.connected) {
                ((ResultCallback9) remoteLogger.service).setPayload(logData);
                ((ResultCallback9) remoteLogger.service).setVersion(0);
                ((ResultCallback9) remoteLogger.service).setEventCode(eventIdValue);
                ((ResultCallback9) remoteLogger.service).setExtras(null);
                ((ResultCallback9) remoteLogger.service).send();
            }
        } catch (RemoteException e) {
            // A RemoteException from any of the five service calls stops the sequence at that
            // call, and it is only logged.
            LogUtils.logDebugThrowable(StringDecoder.decode(""), e);
        }
        String eventIdStr = Integer.toString(eventId.f, 10);
        LogUtils.logVerbose(eventIdStr.length() != 0 ? StringDecoder.decode("").concat(eventIdStr) : new String(StringDecoder.decode("")));
    }

    public final synchronized void writeToFile(com.google.android.gms.internal.ads.h_2 eventId) {
        File externalStorage = Environment.getExternalStorageDirectory();
        // With no external storage directory, the event is dropped without any log.
        if (externalStorage == null) return;
        File logFile = new File(externalStorage, StringDecoder.decode(""));
        FileOutputStream fileOutputStream;
        try {
            // Append mode, so each event is added to the end of the file and earlier lines are
            // kept.
            fileOutputStream = new FileOutputStream(logFile, true);
        } catch (FileNotFoundException e) {
            LogUtils.logVerbose(StringDecoder.decode(""));
            return;
        }
        try {
            fileOutputStream.write(formatEvent(eventId).getBytes());
        } catch (IOException e) {
            LogUtils.logVerbose(StringDecoder.decode(""));
        } finally {
            // Closing in finally releases the stream even when the write fails; errors from close
            // are only logged.
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                LogUtils.logVerbose(StringDecoder.decode(""));
            }
        }
    }

    public final synchronized String formatEvent(com.google.android.gms.internal.ads.h_2 eventId) {
        // The line combines the builder's timestamp, the id from ServiceContainer's idProvider,
        // the event's f value and the builder bytes in Base64.
        Object timestamp = this.logBuilder.instance.getTimestamp();
        Object packageName = ServiceContainer.INSTANCE.idProvider.getId();
        int eventIdValue = eventId.f;
        byte[] payload = this.logBuilder.build().toByteArray();
        // Flag 3 is NO_PADDING | NO_WRAP, so the encoded payload has no trailing padding and no
        // line breaks.
        String encodedPayload = Base64.encodeToString(payload, 3);
        return String.format(StringDecoder.decode(""), new Object[]{timestamp, packageName, Integer.valueOf(eventIdValue), encodedPayload});
    }
}
