/*
 * Runs one of four background jobs, picked by the constructor used, and each constructor stores
 * its arguments in the same six generic fields under a mode number. Mode 0 builds a string map
 * from its arguments, derives a type string from the value and hands the map to
 * EventUploader.upload. Mode 1 starts collection on a RequestSender's delegate and reports any
 * failure through the ResultCallback. Modes 2 and 3 query the UploadServiceManager's service with
 * the key, target and app metadata. Mode 2 stores the result in a shared AtomicReference and
 * notifies on it, while mode 3 passes a bundle list and the ResponseCallback to
 * measurementService.s().V.
 */
package app.ads;

import static app.ads.StringDecoder.decode;
import static app.util.LogUtils.logCaughtWarning;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.f_2;
import dynamic.ObjectWrapper;
import app.measurement2.AppMetadata;
import app.measurement2.EventRecord;
import app.measurement2.UploadServiceManager;
import app.proto.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch of run; the constructors set 0 to 3, and 3 is handled by the default
     * branch.
     */
    public final int mode;
    /**
     * The meaning of this and the following fields depends on mode; each constructor below gives
     * its own mapping.
     */
    public final Object owner;
    public final String key;
    public final Object target;
    public final Object value;
    public final Object callback;

    /**
     * Mode 0: the uploader goes in owner, the client id in key, the category in target, the string
     * matched against known labels in value and an optional extra string in callback.
     */
    public BackgroundTask(EventUploader owner, String clientId, String categoryId,
                   String eventId, String label) {
        mode = 0;
        this.owner = owner;
        this.key = clientId;
        this.target = categoryId;
        this.value = eventId;
        this.callback = label;
    }

    /**
     * Mode 1 swaps the usual slots: the AdOwner goes in target and the input list in owner, while
     * callId becomes key and is used only in the failure message.
     */
    public BackgroundTask(AdOwner owner, RequestSender sender,
                   ResultCallback callback, List inputs, String callId) {
        mode = 1;
        this.target = owner;
        this.value = sender;
        this.callback = callback;
        this.owner = inputs;
        this.key = callId;
    }

    /**
     * Mode 2: run stores the query result in the AtomicReference and then calls notify on it, so a
     * thread waiting on that reference's monitor wakes once a value is set.
     */
    public BackgroundTask(UploadServiceManager manager, AtomicReference results,
                   String name, String value, AppMetadata appInfo) {
        mode = 2;
        this.owner = manager;
        this.value = results;
        this.key = name;
        this.target = value;
        this.callback = appInfo;
    }

    /**
     * Mode 3 runs the same service query as mode 2, but the app metadata sits in value and the
     * result goes to the ResponseCallback held in callback.
     */
    public BackgroundTask(UploadServiceManager owner, String eventId, String paramKey,
                   AppMetadata appInfo, ResponseCallback callback) {
        mode = 3;
        this.owner = owner;
        this.key = eventId;
        this.target = paramKey;
        this.value = appInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object eventList;
        switch (mode) {
            case 0:
                HashMap<String, String> eventData = new HashMap<>();

                eventData.put(decode(""), decode(""));
                eventData.put(decode(""), key);

                // A null or empty category adds no entry at all rather than an empty one; the
                // optional extra in callback below follows the same rule.
                if (!TextUtils.isEmpty((String) target)) {
                    eventData.put(decode(""), (String) target);
                }

                String label = (String) value;
                // Find the known label by its hash first, then confirm it by value
                int labelIndex;
                switch (label.hashCode()) {
                    case -1947652542:
                        labelIndex = label.equals(decode("")) ? 3 : -1;
                        break;
                    case -1396664534:
                        labelIndex = label.equals(decode("")) ? 8 : -1;
                        break;
                    case -1347010958:
                        labelIndex = label.equals(decode("")) ? 2 : -1;
                        break;
                    case -918817863:
                        labelIndex = label.equals(decode("")) ? 9 : -1;
                        break;
                    case -659376217:
                        labelIndex = label.equals(decode("")) ? 0 : -1;
                        break;
                    case -642208130:
                        labelIndex = label.equals(decode("")) ? 5 : -1;
                        break;
                    case -354048396:
                        labelIndex = label.equals(decode("")) ? 11 : -1;
                        break;
                    case -32082395:
                        labelIndex = label.equals(decode("")) ? 10 : -1;
                        break;
                    case 3387234:
                        labelIndex = label.equals(decode("")) ? 4 : -1;
                        break;
                    case 96784904:
                        labelIndex = label.equals(decode("")) ? 1 : -1;
                        break;
                    case 580119100:
                        labelIndex = label.equals(decode("")) ? 6 : -1;
                        break;
                    case 725497484:
                        labelIndex = label.equals(decode("")) ? 7 : -1;
                        break;
                    default:
                        labelIndex = -1;
                        break;
                }

                String eventType;
                // Twelve known labels collapse into four groups: indices 0 to 5 share one type, 6
                // and 7 another, 8 and 9 a third and 10 and 11 a fourth. For example, a label with
                // hash -1396664534 that also equals its string gets 8 and the third type, while
                // one with that hash but different text gets -1 and the default type.
                switch (labelIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        eventType = decode("");
                        break;
                    case 6:
                    case 7:
                        eventType = decode("");
                        break;
                    case 8:
                    case 9:
                        eventType = decode("");
                        break;
                    case 10:
                    case 11:
                        eventType = decode("");
                        break;
                    default:
                        eventType = decode("");
                        break;
                }

                eventData.put(decode(""), eventType);
                // The raw label is stored as well, so the map carries both the exact string and
                // its group type.
                eventData.put(decode(""), (String) value);

                if (!TextUtils.isEmpty((String) callback)) {
                    eventData.put(decode(""), (String) callback);
                }

                decode("");

                EventUploader.upload((EventUploader) owner, eventData);
                break;

            case 1:
                AdOwner adOwner = (AdOwner) target;
                RequestSender sender = (RequestSender) value;
                ResultCallback callback = (ResultCallback) this.callback;
                eventList = owner;
                String eventName = key;

                try {
                    // Falls back to the AdOwner's appContext whenever the reference yields null,
                    // so startCollecting always receives a non-null context unless appContext is
                    // null too.
                    Context context = adOwner.contextRef.get();
                    if (context == null) {
                        context = adOwner.appContext;
                    }

                    try {
                        sender.delegate.startCollecting(new ObjectWrapper<>(context), callback, (List) eventList);
                    } catch (Throwable e) {
                        throw new BridgeException(e);
                    }
                } catch (BridgeException ignored) {
                    try {
                        // The failure message places eventName between two decoded pieces; if
                        // onFailure itself throws RemoteException it is only logged, so run still
                        // returns normally.
                        callback.onFailure(decode("") + eventName +
                                decode(""));
                    } catch (RemoteException e) {
                        logCaughtWarning("", e);
                    }
                }
                break;

            case 2:
                AtomicReference result = (AtomicReference) value;
                // Holding the reference's monitor is required because the finally block calls
                // notify on it, which throws IllegalMonitorStateException without the lock.
                synchronized (result) {
                    try {
                        eventList = ((UploadServiceManager) owner).service;
                        // With no service bound, the failure is logged and an empty list is
                        // stored, and the finally block still wakes the waiter after the return.
                        if (eventList == null) {
                            ((UploadServiceManager) owner).measurementService.D().f.d(
                                    decode(""), null,
                                    key, (String) target);
                            ((AtomicReference) value).set(Collections.emptyList());
                            return;
                        }
                        if (TextUtils.isEmpty(null)) {
                            // A null AppMetadata makes checkNotNull throw before the query runs.
                            Preconditions.checkNotNull((AppMetadata) this.callback);
                            ((AtomicReference) value).set(((EventRecord) eventList).queryEvents(key,
                                    (String) target, (AppMetadata) this.callback));
                        } else {
                            ((AtomicReference) value).set(((EventRecord) eventList).queryValue(
                                    null, key, (String) target));
                        }
                        ((UploadServiceManager) owner).startTimers();
                        // Returning inside the synchronized block still runs finally, so notify
                        // happens while the lock is held.
                        return;
                    } catch (RemoteException e) {
                        ((UploadServiceManager) owner).measurementService.D().f.d(
                                decode(""),
                                null, key, e);
                        ((AtomicReference) value).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) value).notify();
                    }
                }
                return;

            default:
                // Starts as an empty list so that the finally block has something to deliver when
                // the service is missing or the query throws.
                eventList = new ArrayList<Bundle>();
                try {
                    EventRecord eventRecord = ((UploadServiceManager) owner).service;
                    // With no service, the event is logged with key and target and run returns,
                    // yet the finally block still delivers the empty list.
                    if (eventRecord == null) {
                        ((UploadServiceManager) owner).measurementService.D().f.c(decode(""), key, (String) target);
                        return;
                    }

                    Preconditions.checkNotNull((AppMetadata) value);
                    // The empty list is replaced only when queryEvents returns without throwing;
                    // timers start only on this success path.
                    eventList = f_2.W(eventRecord.queryEvents(key, (String) target, (AppMetadata) value));

                    ((UploadServiceManager) owner).startTimers();
                    return;
                } catch (RemoteException e) {
                    ((UploadServiceManager) owner).measurementService.D().f.d(decode(""), key, (String) target, e);
                } finally {
                    // The collected bundles are always delivered, empty on failure
                    ((UploadServiceManager) owner).measurementService.s().V((ResponseCallback) this.callback, (ArrayList<Bundle>) eventList);
                }
        }
    }
}
