/*
 * Serves many callback interfaces from one class. Each constructor sets an int kind and a payload,
 * and the methods cast the payload according to that kind. Some methods switch on kind; others
 * assume the single payload type they support, so each method must be paired with the matching
 * constructor or the cast fails. The work routed this way includes dispatching listener events,
 * handling loader results and failures, and writing a byte payload as JSON. It also covers merging
 * byte strings into a balanced stack, draining a database queue, retrying a load after a delay,
 * and starting a connection task once.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import adapter.AdapterListener;
import adapter.RetryCallback;
import app.ads2.AssetLoaderTask;
import app.ads2.ClientUtil;
import client.ConnectionTaskRunnable;
import app.ads2.StatusInfo;
import errors.AdErrors;
import mediation.MediationCallback;
import app.ads.StringDecoder;
import app.util.LogUtils;
import app.util.TextAppender2;

public final class MultiTypeTask implements app.initialization.InitializationStatus, EventTarget, MediationCallback, FutureListener, DatabaseFunction, RetryCallback,
        AdapterListener, LoadCallback, JsonSerializable, ListenerAction, ViewEventHandler, ConfigApplier, SignalSource,
        AsyncLoader, ResultHandler, StageListener, AdEventListener, ContextFactory {
    /**
     * Set by the constructor; it chooses the branch taken in dispatch, handleResult, onViewEvent
     * and onFailure.
     */
    public final int kind;
    /**
     * Its type matches kind. Kind 2 owns a new CopyOnWriteArrayList, and kind 29 owns a new
     * ArrayDeque that push uses as its stack.
     */
    public final Object payload;

    public MultiTypeTask() {
        this.kind = 2;
        this.payload = new CopyOnWriteArrayList<>();
    }

    public MultiTypeTask(final Context payload) {
        this.kind = 12;
        this.payload = payload;
    }

    public MultiTypeTask(final Bundle payload) {
        this.kind = 9;
        this.payload = payload;
    }

    public MultiTypeTask(final Pair payload) {
        this.kind = 22;
        this.payload = payload;
    }

    public MultiTypeTask(final KeyTypeInfo payload) {
        this.kind = 28;
        this.payload = payload;
    }

    public MultiTypeTask(final ConnectionService payload) {
        this.kind = 24;
        this.payload = payload;
    }

    public MultiTypeTask(final ParcelHeader payload) {
        this.kind = 15;
        this.payload = payload;
    }

    public MultiTypeTask(final AdManager2 payload) {
        this.kind = 3;
        this.payload = payload;
    }

    public MultiTypeTask(final TouchHandler payload) {
        this.kind = 0;
        this.payload = payload;
    }

    public MultiTypeTask(final CallbackTask payload) {
        this.kind = 5;
        this.payload = payload;
    }

    public MultiTypeTask(final TaskSink payload) {
        this.kind = 6;
        this.payload = payload;
    }

    public MultiTypeTask(final ServiceCallbacks payload) {
        this.kind = 7;
        this.payload = payload;
    }

    public MultiTypeTask(final AdLoader4 payload) {
        this.kind = 1;
        this.payload = payload;
    }

    public MultiTypeTask(final AdtsReader2 payload) {
        this.kind = 20;
        this.payload = payload;
    }

    public MultiTypeTask(final RemoteInterface2 payload) {
        this.kind = 26;
        this.payload = payload;
    }

    public MultiTypeTask(final ComicContext payload) {
        this.kind = 21;
        this.payload = payload;
    }

    public MultiTypeTask(final AdWebView payload) {
        this.kind = 4;
        this.payload = payload;
    }

    public MultiTypeTask(final ComponentHolder payload) {
        this.kind = 13;
        this.payload = payload;
    }

    public MultiTypeTask(final AdInstance payload) {
        this.kind = 11;
        this.payload = payload;
    }

    public MultiTypeTask(final AdsLoader payload) {
        this.kind = 14;
        this.payload = payload;
    }

    public MultiTypeTask(final NativeAdData payload) {
        this.kind = 16;
        this.payload = payload;
    }

    public MultiTypeTask(final AdViewBridge payload) {
        this.kind = 17;
        this.payload = payload;
    }

    public MultiTypeTask(final ServiceConnectionTask payload) {
        this.kind = 19;
        this.payload = payload;
    }

    public MultiTypeTask(final RequestSession payload) {
        this.kind = 23;
        this.payload = payload;
    }

    public MultiTypeTask(final AdLoaderContract payload) {
        this.kind = 25;
        this.payload = payload;
    }

    public MultiTypeTask(final ContextBuilderFactory payload) {
        this.kind = 27;
        this.payload = payload;
    }

    /**
     * The RopeBuilder argument is not stored; the task keeps only an empty deque for push.
     */
    public MultiTypeTask(final RopeBuilder ropeBuilder) {
        this.kind = 29;
        this.payload = new ArrayDeque<>();
    }

    public MultiTypeTask(final byte[] payload) {
        this.kind = 10;
        this.payload = payload;
    }

    @Override
    public final void dispatch(final Object o) {
        // Explicit cases cover kinds 5, 6, 12, 13, 14, 15, 22 and 24. Every other kind falls to
        // the default, which expects a RemoteInterface2 payload.
        switch (this.kind) {
            case 5: {
                LogUtils.logDebug(StringDecoder.decode(""));
                ((CallbackTask) this.payload).callback.invoke();
                return;
            }
            case 6: {
                final MediaController mediaController = (MediaController) o;
                final TaskExecutor2 executor = AdExecutors.WORKER;
                // The controller is handed to the worker executor rather than handled inline.
                final DispatchRunnable runnable = new DispatchRunnable(this, mediaController);
                ((WorkerExecutor) executor).execute(runnable);
                return;
            }
            case 12: {
                ((ContextLifecycle) o).onRefresh((Context) this.payload);
                return;
            }
            case 13: {
                ((Callback2) o).accept((ComponentHolder) this.payload);
                return;
            }
            case 14: {
                ((ResultCallback4) o).onResult(((AdsLoader) this.payload).config.extras);
                return;
            }
            case 15: {
                // The relay keeps its listener in a reference that can yield null, in which case
                // the event is skipped.
                final Object listener = ((AdEventRelay) o).listenerRef.get();
                if (listener != null) {
                    try {
                        ((RemoteEventListener) listener).sendEvent((ParcelHeader) this.payload);
                    } catch (RemoteException ex) {
                        LogUtils.logCaughtWarning(StringDecoder.decode(""), ex);
                    } catch (NullPointerException ex2) {
                        LogUtils.logWarningThrowable(StringDecoder.decode(""), ex2);
                    }
                }
                return;
            }
            case 22: {
                ((ServiceCallback) o).onMessage((String) ((Pair) this.payload).first, (String) ((Pair) this.payload).second);
                return;
            }
            case 24: {
                ((ConnectionListener) o).onConnected((ConnectionService) this.payload);
                return;
            }
            default: {
                ((PlaybackCallback) o).onUpdate((RemoteInterface2) this.payload);
                return;
            }
        }
    }

    @Override
    public final void handleResult(final Object o) {
        // Kinds 4, 11 and 20 have their own branches. All others assume a RequestSession payload
        // and a ComponentHolder result.
        switch (this.kind) {
            case 4: {
                // Starts an asset loader with the web view's context, its config version and the
                // result string.
                new AssetLoaderTask(((AdWebView) this.payload).getContext(), ((AdWebView) this.payload).getConfig().version, (String) o).start();
                return;
            }
            case 11: {
                ((AdInstance) this.payload).delegate.setLoaded(true);
                return;
            }
            case 20: {
                try {
                    ((AdtsReader2) this.payload).deliverFile((ParcelFileDescriptor) o);
                } catch (RemoteException ex) {
                    LogUtils.logVerboseThrowable(StringDecoder.decode(""), ex);
                }
                return;
            }
            default: {
                // Holding the session lock makes storing the current load and starting the holder
                // a single step for other code that synchronizes on the session.
                synchronized ((RequestSession) this.payload) {
                    ((RequestSession) this.payload).currentLoad = ((ComponentHolder) o).listener;
                    ((ComponentHolder) o).start();
                    return;
                }
            }
        }
    }

    @Override
    public final void writeJson(final JsonWriter jsonWriter) throws IOException {
        // Valid only for kind 10, whose payload is the byte array.
        final byte[] array = (byte[]) this.payload;
        jsonWriter.name(StringDecoder.decode("")).beginObject();
        final int length = array.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks every 76 characters.
        final String encodeToString = Base64.encodeToString(array, 0);
        // Arrays under 10000 bytes are written as Base64 text. Larger ones are written as a hash
        // of that text, and the field is omitted if the hash is null. The length field still
        // records the raw byte count, e.g. 12000 for a 12000-byte array.
        if (length < 10000) {
            jsonWriter.name(StringDecoder.decode("")).value(encodeToString);
        } else {
            final String hash = DeviceUtils.hash(encodeToString);
            if (hash != null) {
                jsonWriter.name(StringDecoder.decode("")).value(hash);
            }
        }
        jsonWriter.name(StringDecoder.decode("")).value(length);
        jsonWriter.endObject();
    }

    /**
     * Keeps the kind-29 deque as a stack of pieces whose sizes grow toward the bottom. A leaf is
     * pushed or merged according to its size class in MIN_LENGTHS, and a concatenation is split so
     * that only its leaves enter.
     */
    public final void push(final ByteString byteString) {
        if (byteString instanceof BoundedByteString) {
            final int size = byteString.size();
            // When the size is absent, binarySearch returns -(insertion point) - 1. The adjustment
            // turns that into the index of the largest entry not above the size. For example, a
            // size between entries 3 and 4 has insertion point 4 and gives n = 3.
            int n = Arrays.binarySearch(ConcatenatedByteString.MIN_LENGTHS, size);
            if (n < 0) {
                n = -(n + 1) - 1;
            }
            final int minLength = ConcatenatedByteString.minLength(n + 1);
            // If the stack is empty, or its top is at least the next size class, the leaf is
            // pushed without merging.
            if (((ArrayDeque<ByteString>) this.payload).isEmpty() || ((ArrayDeque<ByteString>) this.payload).peek().size() >= minLength) {
                ((ArrayDeque<ByteString>) this.payload).push(byteString);
            } else {
                // Otherwise the smaller tops are folded together first. Each top below
                // minLength(n) is popped and joined on the left, so older bytes stay to the left.
                final int minLength2 = ConcatenatedByteString.minLength(n);
                ByteString p = ((ArrayDeque<ByteString>) this.payload).pop();
                while (!((ArrayDeque<ByteString>) this.payload).isEmpty() && ((ArrayDeque<ByteString>) this.payload).peek().size() < minLength2) {
                    p = new ConcatenatedByteString(((ArrayDeque<ByteString>) this.payload).pop(), p);
                }
                // The new leaf joins on the right. The merged piece then keeps absorbing tops
                // smaller than its own next size class, which is recomputed from its total length
                // on each pass.
                ConcatenatedByteString p2 = new ConcatenatedByteString(p, byteString);
                while (!((ArrayDeque<ByteString>) this.payload).isEmpty()) {
                    int n2 = Arrays.binarySearch(ConcatenatedByteString.MIN_LENGTHS, p2.totalLength);
                    if (n2 < 0) {
                        n2 = -(n2 + 1) - 1;
                    }
                    if (((ArrayDeque<ByteString>) this.payload).peek().size() >= ConcatenatedByteString.minLength(n2 + 1)) {
                        break;
                    }
                    p2 = new ConcatenatedByteString(((ArrayDeque<ByteString>) this.payload).pop(), p2);
                }
                ((ArrayDeque<ByteString>) this.payload).push(p2);
            }
        } else if (byteString instanceof ConcatenatedByteString) {
            final ConcatenatedByteString concat = (ConcatenatedByteString) byteString;
            // Flattens a concatenation by pushing left then right, preserving byte order.
            this.push(concat.left);
            this.push(concat.right);
        } else {
            final String value = String.valueOf(byteString.getClass());
            // Rejects any other ByteString subclass, putting its class name in the message.
            final String message = TextAppender2.appendText("", new StringBuilder(value.length() + 49), value);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final Object runOnDatabase(final Object o) {
        // Always returns null; the useful effect is draining the pending entries for the
        // ComicContext payload.
        TaskStore.drainPending((SQLiteDatabase) o, (ComicContext) this.payload);
        return null;
    }

    @Override
    public final void retryLater() {
        final LoaderTarget target = (LoaderTarget) ((AdLoader4) this.payload).target;
        final TaskSink taskSink = (TaskSink) ((AdLoader4) this.payload).aux;
        final MediaController mediaController = (MediaController) ((AdLoader4) this.payload).extra;
        // Posts a RetryRunnable built from the loader's target, sink and extra to the main
        // handler, to run after 10000 ms.
        ClientUtil.mainHandler.postDelayed(new RetryRunnable(target, taskSink, mediaController, 0), 10000L);
    }

    @Override
    public final void onViewEvent() {
        // Kind 17 forwards an event to the holder's tracker under the holder's lock when a holder
        // exists. Every other kind takes the default branch.
        switch (this.kind) {
            case 17: {
                final NativeAdTracker webViewHolder = ((AdViewBridge) this.payload).webViewHolder;
                if (webViewHolder != null) {
                    final String event = StringDecoder.decode("");
                    synchronized (webViewHolder) {
                        webViewHolder.trackerHelper.handleEvent(event);
                    }
                }
                return;
            }
            default: {
                // only acquires and releases the session's lock
                synchronized ((RequestSession) this.payload) {
                }
                return;
            }
        }
    }

    @Override
    public final void onEvent(final Writer2 writer2) {
        writer2.onBundle((Bundle) this.payload);
    }

    @Override
    public final void applyTo(final ConfigTarget configTarget) {
        configTarget.apply((AdConfig) this.payload);
    }

    @Override
    public final ExecutableFuture startLoad(final LoadRequest loadRequest) {
        // Under the task's lock, the connection task is started at most once. A state other than 1
        // or 2 gets a new future wrapping LoadError(2). An already started task returns its
        // existing future. Otherwise the state moves to 2, the request is stored, the tracker
        // starts, and a ConnectionTaskRunnable is registered on the future through the callback
        // executor.
        final ServiceConnectionTask task = (ServiceConnectionTask) this.payload;
        synchronized (task.lock) {
            final int state = task.state;
            ExecutableFuture future;
            if (state != 1 && state != 2) {
                final LoadError error = new LoadError(2);
                future = new com.google.android.gms.internal.ads.i1_2<>(error);
            } else if (task.started) {
                future = task.future;
            } else {
                task.state = 2;
                task.started = true;
                task.request = loadRequest;
                task.tracker.start();
                final ListenableResult result = task.future;
                final ConnectionTaskRunnable runnable = new ConnectionTaskRunnable(task);
                final TaskExecutor2 executor = AdExecutors.CALLBACK;
                result.listeners.add(runnable, executor);
                future = task.future;
            }
            return future;
        }
    }

    @Override
    public final void onFailure(final Throwable t) {
        // Kind 4 ignores the failure, kind 11 marks the delegate as not loaded, and every other
        // kind reports a status to an AdtsReader2 payload.
        switch (this.kind) {
            case 4:
                break;
            case 11:
                ((AdInstance) this.payload).delegate.setLoaded(false);
                break;
            default: {
                try {
                    final AdtsReader2 adtsReader2 = (AdtsReader2) this.payload;
                    final AdParcelable e = AdErrors.toError(t);
                    final String message = t.getMessage();
                    int flag;
                    // A null or empty throwable message falls back to the converted error's
                    // message, e.g. a null message reports e.message. The code always comes from
                    // the converted error.
                    if (message != null && !message.isEmpty()) {
                        flag = 0;
                    } else {
                        flag = 1;
                    }
                    adtsReader2.reportStatus(new StatusInfo((flag != 0) ? e.message : t.getMessage(), e.code));
                } catch (RemoteException ex) {
                    LogUtils.logVerboseThrowable(StringDecoder.decode(""), ex);
                }
                return;
            }
        }
    }

    @Override
    public final ComponentBuilder2 createContext(final ContextRequest contextRequest) {
        return ((ContextBuilderFactory) this.payload).create(contextRequest);
    }

    @Override
    public final JSONObject getSignals() {
        // Always returns null, so this task supplies no signals.
        return null;
    }

    @Override
    public final void onTouchEvent(final MotionEvent motionEvent) {
    }
}
