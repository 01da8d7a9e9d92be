/*
 * Packs twenty unrelated deferred actions into one Runnable. Each constructor records a kind
 * number and two argument objects; run switches on that kind, casts the two objects back to the
 * types that constructor accepted, and performs the action. The actions include ad web view
 * loading and event delivery, stream copying into a file descriptor, settings-token lookup,
 * measurement property and event storage, task continuations and running callables. The fields are
 * final, so each instance carries one fixed action. Which argument goes into primary and which
 * into secondary differs between constructors, so the casts in run must match the constructor for
 * each kind.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;

import callbacks.MessageHandler;
import com.google.android.gms.common.internal.Preconditions;
import app.measurement2.AppMetadata;
import app.measurement2.ConditionalUserProperty;
import app.measurement2.EventManager;
import app.measurement2.EventParcel;
import app.measurement2.EventProcessor;
import app.measurement2.MeasurementServiceImpl;
import app.measurement2.Flags2;
import app.measurement2.UserAttributeParcel;
import ads.signals.ServiceContainer;
import app.ads2.SettingsStore;
import streams.StreamUtils;
import app.ads.StringDecoder;
import app.tasks.ContinuationWithTask;
import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.tasks.WrappedException;
import app.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the branch of run; the constructors set it to 0 through 19, and kind 19 is handled
     * by the default branch.
     */
    public final int kind;
    /**
     * Holds the first or second constructor argument, depending on kind; run casts it back to that
     * constructor's parameter type, so a mismatch would throw ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public TaskRunnable2(MessageHandler messageHandler, String str) {
        this.kind = 0;
        this.secondary = messageHandler;
        this.primary = str;
    }

    /**
     * Kinds 1 and 2 put the first argument in primary, while kinds 0 and 3 to 13 put it in
     * secondary.
     */
    public TaskRunnable2(androidx.appcompat.widget.z_2 base, StateHolder holder) {
        this.kind = 1;
        this.primary = base;
        this.secondary = holder;
    }

    public TaskRunnable2(MultiHolder holder, Surface surface) {
        this.kind = 2;
        this.primary = holder;
        this.secondary = surface;
    }

    public TaskRunnable2(AdWebView2 adWebView2, String str) {
        this.kind = 3;
        this.secondary = adWebView2;
        this.primary = str;
    }

    public TaskRunnable2(ViewHost viewHost, String str) {
        this.kind = 4;
        this.secondary = viewHost;
        this.primary = str;
    }

    public TaskRunnable2(UriOpener uriOpener, String str) {
        this.kind = 5;
        this.secondary = uriOpener;
        this.primary = str;
    }

    public TaskRunnable2(JsonMessenger jsonMessenger, JSONObject jSONObject) {
        this.kind = 6;
        this.secondary = jsonMessenger;
        this.primary = jSONObject;
    }

    public TaskRunnable2(AdOwner adOwner, SettableFuture resultFuture) {
        this.kind = 7;
        this.secondary = adOwner;
        this.primary = resultFuture;
    }

    public TaskRunnable2(AdViewConfigurator configurator, AdWebView adView) {
        this.kind = 8;
        this.secondary = configurator;
        this.primary = adView;
    }

    public TaskRunnable2(InputStream inputStream, ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 9;
        this.secondary = inputStream;
        this.primary = parcelFileDescriptor;
    }

    public TaskRunnable2(ResultForwarder resultForwarder, String str) {
        this.kind = 10;
        this.secondary = resultForwarder;
        this.primary = str;
    }

    public TaskRunnable2(TaskDispatcher taskDispatcher, String str) {
        this.kind = 11;
        this.secondary = taskDispatcher;
        this.primary = str;
    }

    public TaskRunnable2(MultiHolder holder, StateSnapshot snapshot) {
        this.kind = 12;
        this.secondary = holder;
        this.primary = snapshot;
    }

    public TaskRunnable2(MultiHolder holder, Exception exception) {
        this.kind = 13;
        this.secondary = holder;
        this.primary = exception;
    }

    /**
     * Kinds 14 to 16 store the service or manager in primary and the data object in secondary.
     */
    public TaskRunnable2(MeasurementServiceImpl measurementServiceImpl, ConditionalUserProperty conditionalUserProperty) {
        this.kind = 14;
        this.primary = measurementServiceImpl;
        this.secondary = conditionalUserProperty;
    }

    public TaskRunnable2(EventManager eventManager, Bundle bundle) {
        this.kind = 15;
        this.primary = eventManager;
        this.secondary = bundle;
    }

    public TaskRunnable2(EventManager eventManager, AtomicReference atomicReference) {
        this.kind = 16;
        this.primary = eventManager;
        this.secondary = atomicReference;
    }

    /**
     * Kind 17 keeps the processor in secondary and the runnable to queue in primary.
     */
    public TaskRunnable2(EventProcessor eventProcessor, Runnable runnable) {
        this.kind = 17;
        this.secondary = eventProcessor;
        this.primary = runnable;
    }

    /**
     * Kind 18 keeps the continuation in primary and the finished task it continues from in
     * secondary.
     */
    public TaskRunnable2(TaskContinuation taskContinuation, Task task) {
        this.kind = 18;
        this.primary = taskContinuation;
        this.secondary = task;
    }

    /**
     * Kind 19 has no case label of its own and falls to the default branch, which evaluates the
     * callable and completes this task with its outcome.
     */
    public TaskRunnable2(TaskImpl resultHolder, Callable callable) {
        this.kind = 19;
        this.secondary = resultHolder;
        this.primary = callable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int version = ByteUtils.VERSION;
                return;
            case 1:
                break;
            case 2:
                // The holder's extra object is cast to a DefaultPlayer; if its listener is unset,
                // nothing is notified.
                Marker5 marker5 = (Marker5) ((MultiHolder) this.primary).extra;
                Surface surface = (Surface) this.secondary;
                Listener listener = ((DefaultPlayer) marker5).listener;
                if (listener != null) {
                    listener.onSurfaceUpdated();
                }
                break;
            case 3:
                ((AdWebView2) this.secondary).webView.loadData((String) this.primary, StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            case 4:
                ViewHost viewHost = (ViewHost) this.secondary;
                String str = (String) this.primary;
                // Without a visibility listener the event is dropped; otherwise the listener, cast
                // to VisibilityAwareView, receives an event whose last argument is the string
                // given to the constructor.
                VisibilityListener visibilityListener = viewHost.visibilityListener;
                if (visibilityListener != null) {
                    StringDecoder.decode("");
                    VisibilityAwareView visibilityAwareView = (VisibilityAwareView) visibilityListener;
                    String[] eventArgs = {StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""), str};
                    visibilityAwareView.notifyEvent(StringDecoder.decode(""), eventArgs);
                }
                return;
            case 5:
                UriOpener uriOpener = (UriOpener) this.secondary;
                String url = (String) this.primary;
                AdViewReference reference = uriOpener.reference;
                // The string is parsed as a Uri and handed to the web view client of the
                // referenced view; if that view has no client, an error is logged and the Uri is
                // dropped.
                Uri parse = Uri.parse(url);
                BaseWebViewClient baseWebViewClient = ((AdWebViewImpl) (AdWebView) reference.view).webViewClient;
                if (baseWebViewClient == null) {
                    LogUtils.logError(StringDecoder.decode(""));
                    return;
                } else {
                    baseWebViewClient.handleUri(parse);
                    return;
                }
            case 6:
                ((JsonMessenger) this.secondary).target.sendJson(StringDecoder.decode(""), (JSONObject) this.primary);
                return;
            case 7:
                SettableFuture result = (SettableFuture) this.primary;
                // The token comes from the shared settings cache; a null or empty value, both
                // caught by TextUtils.isEmpty, fails the future with a plain Exception, and any
                // other value completes it.
                String value = ((SettingsStore) ServiceContainer.INSTANCE.cache.getSettings()).getToken().value;
                if (TextUtils.isEmpty(value)) {
                    Exception exception = new Exception();
                    SettableFuture.checkState(result.delegate.setException(exception));
                    return;
                } else {
                    result.complete(value);
                    return;
                }
            case 8:
                AdViewConfigurator configurator = (AdViewConfigurator) this.secondary;
                AdWebView adView = (AdWebView) this.primary;
                // The ad is paused first; the native ad options are then passed on only when both
                // the configuration's options and the controller returned by getWebView are
                // non-null.
                adView.pauseAd();
                VideoController videoController = adView.getWebView();
                NativeAdOptionsParcel nativeAdOptionsParcel = configurator.adConfig.nativeOptions;
                if (nativeAdOptionsParcel != null && videoController != null) {
                    videoController.handleAdConfig(nativeAdOptionsParcel);
                    return;
                }
                return;
            case 9:
                InputStream inputStream = (InputStream) this.secondary;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.primary;
                // Try-with-resources closes the input stream and the AutoCloseOutputStream, which
                // also closes the file descriptor, so the descriptor is closed when copying ends,
                // whether it completed or failed.
                try (InputStream input = inputStream;
                     OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                    StreamUtils.copy(input, stream, false, 1024);
                } catch (IOException e) {
                    // I/O failures while copying are ignored
                }
                return;
            case 10:
                ((ResultForwarder) this.secondary).callback.onResult((String) this.primary);
                return;
            case 11:
                ((TaskDispatcher) this.secondary).callback.onResult((String) this.primary);
                return;
            case 12:
                int version2 = ByteUtils.VERSION;
                return;
            case 13:
                int version3 = ByteUtils.VERSION;
                return;
            case 14:
                ((MeasurementServiceImpl) this.primary).appContext.acquireLock();
                if (((ConditionalUserProperty) this.secondary).value.getValue() == null) {
                    EventProcessor eventProcessor = ((MeasurementServiceImpl) this.primary).appContext;
                    ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) this.secondary;
                    String name = conditionalUserProperty.name;
                    Preconditions.checkNotNull(name);
                    AppMetadata createAppConfig = eventProcessor.createAppConfig(name);
                    if (createAppConfig != null) {
                        eventProcessor.clearConditionalEvent(conditionalUserProperty, createAppConfig);
                        return;
                    }
                    return;
                }
                EventProcessor eventProcessor2 = ((MeasurementServiceImpl) this.primary).appContext;
                ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) this.secondary;
                String name2 = conditionalUserProperty2.name;
                Preconditions.checkNotNull(name2);
                AppMetadata createAppConfig2 = eventProcessor2.createAppConfig(name2);
                if (createAppConfig2 != null) {
                    eventProcessor2.storeUserEvent(conditionalUserProperty2, createAppConfig2);
                    return;
                }
                return;
            case 15:
                EventManager eventManager = (EventManager) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                // After the thread and state checks, both strings read from the bundle must be
                // non-empty and a third bundle entry non-null; any failed check throws from the
                // Preconditions call.
                eventManager.verifyThread();
                eventManager.verifyState();
                Preconditions.checkNotNull(bundle);
                String string = bundle.getString(StringDecoder.decode(""));
                String string2 = bundle.getString(StringDecoder.decode(""));
                Preconditions.checkNotEmpty(string);
                Preconditions.checkNotEmpty(string2);
                Preconditions.checkNotNull(bundle.get(StringDecoder.decode("")));
                // When measurement is disabled, a warning is logged and the bundle is dropped
                // without saving anything.
                if (!eventManager.measurement.isEnabled()) {
                    eventManager.measurement.getLogger().warning.log(StringDecoder.decode(""));
                    return;
                }
                UserAttributeParcel userAttributeParcel = new UserAttributeParcel(string, bundle.getLong(StringDecoder.decode("")), bundle.get(StringDecoder.decode("")), string2);
                EventParcel firstEvent;
                EventParcel secondEvent;
                EventParcel thirdEvent;
                // The three events are built from their own bundle entries, all with the second
                // string and a timestamp of 0; if the factory rejects any of them with
                // IllegalArgumentException, the whole request is abandoned silently.
                try {
                    firstEvent = eventManager.measurement.getEventFactory().createEvent(bundle.getString(StringDecoder.decode("")), bundle.getString(StringDecoder.decode("")), bundle.getBundle(StringDecoder.decode("")), string2, 0L, true, false);
                    secondEvent = eventManager.measurement.getEventFactory().createEvent(bundle.getString(StringDecoder.decode("")), bundle.getString(StringDecoder.decode("")), bundle.getBundle(StringDecoder.decode("")), string2, 0L, true, false);
                    thirdEvent = eventManager.measurement.getEventFactory().createEvent(bundle.getString(StringDecoder.decode("")), bundle.getString(StringDecoder.decode("")), bundle.getBundle(StringDecoder.decode("")), string2, 0L, true, false);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // The property is built and saved only after all three events were created, so a
                // partly built property never reaches storage.
                ConditionalUserProperty conditionalUserProperty3 = new ConditionalUserProperty(bundle.getString(StringDecoder.decode("")), string2, userAttributeParcel, bundle.getLong(StringDecoder.decode("")), false, bundle.getString(StringDecoder.decode("")), secondEvent, bundle.getLong(StringDecoder.decode("")), firstEvent, bundle.getLong(StringDecoder.decode("")), thirdEvent);
                eventManager.measurement.getStorage().saveConditionalProperty(conditionalUserProperty3);
                return;
            case 16:
                // The reference doubles as a monitor: the setting is stored while its lock is
                // held, and notify in finally wakes one thread waiting on the reference even when
                // looking up the setting throws.
                synchronized (((AtomicReference) this.secondary)) {
                    try {
                        EventManager eventManager2 = (EventManager) this.primary;
                        ((AtomicReference) this.secondary).set(eventManager2.measurement.config.getSetting(eventManager2.measurement.getIdentity().getId(), Flags2.unsetLongSettingM));
                    } finally {
                        ((AtomicReference) this.secondary).notify();
                    }
                }
                return;
            case 17:
                ((EventProcessor) this.secondary).acquireLock();
                EventProcessor eventProcessor3 = (EventProcessor) this.secondary;
                Runnable runnable = (Runnable) this.primary;
                eventProcessor3.getTaskRunner().checkOnServiceThread();
                if (eventProcessor3.pendingTasks == null) {
                    eventProcessor3.pendingTasks = new ArrayList<>();
                }
                eventProcessor3.pendingTasks.add(runnable);
                ((EventProcessor) this.secondary).uploadBatches();
                return;
            case 18:
                Task then;
                try {
                    // Applies the continuation's function to the finished task. A WrappedException
                    // whose cause is an Exception fails the task source with that cause; otherwise
                    // the wrapper itself is used. Any other exception fails the source directly.
                    then = (Task) ((ContinuationWithTask) ((TaskContinuation) this.primary).function).then((Task) this.secondary);
                } catch (WrappedException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuation) this.primary).taskSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskContinuation) this.primary).taskSource.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((TaskContinuation) this.primary).taskSource.setException(e2);
                    return;
                }
                // A function that returns no task fails the continuation with a
                // NullPointerException instead of leaving it pending.
                if (then == null) {
                    ((TaskContinuation) this.primary).onFailure(new NullPointerException(StringDecoder.decode("")));
                    return;
                }
                // Otherwise the continuation is registered on the background executor for failure,
                // cancellation and success of the returned task, so that task's outcome is
                // forwarded to it.
                Executor executor = TaskExecutors.backgroundExecutor;
                then.addOnFailureListener(executor, (TaskContinuation) this.primary);
                then.addOnCanceledListener(executor, (TaskContinuation) this.primary);
                then.addOnSuccessListener(executor, (TaskContinuation) this.primary);
                return;
            default:
                // Completes the task with the callable's return value, or with any Exception it
                // throws; Errors are not caught and propagate out of run.
                try {
                    ((TaskImpl) this.secondary).setResult(((Callable) this.primary).call());
                    return;
                } catch (Exception e3) {
                    ((TaskImpl) this.secondary).setException(e3);
                    return;
                }
        }
    }
}
