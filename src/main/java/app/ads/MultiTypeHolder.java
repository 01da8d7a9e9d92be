/*
 * Packs many small callbacks into one class: each constructor stores a single payload object and a
 * fixed numeric tag for its kind. Each interface method casts the payload to the type it needs
 * and, where one method serves several kinds, switches on the tag. A method works only on an
 * instance built with a matching payload; otherwise its cast throws ClassCastException. Tags that
 * no switch tests, such as 6 and 29, fall to the default branches.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import app.ads.ResultCallback;
import errors.AdErrors;
import mediation.AdapterCallback;
import text.Strings;
import util.CollectionSizes;
import app.util.LogUtils;

public final class MultiTypeHolder<K, V> implements app.initialization.InitializationStatus, BuilderCallback, ResultCallback, FlushListener,
  AdapterCallback, AsyncTransform, ByteBufferSource, RequestTimingListener, SignalCallback,
  TrackingListener, FileSource, ValueConsumer, FutureProvider, CancelListener, ViewDataExtractor {
  /**
   * Fixed by the constructor; dispatch, onEvent, handleEvent, onFailure and onCancel switch on it.
   */
  public final int tag;
  /**
   * Its runtime type follows the tag; for example, tag 2 holds a File and tag 0 a LinkedHashMap.
   */
  public final Object payload;

  /**
   * A WeakHashMap drops an entry once its key is no longer strongly reachable.
   */
  public MultiTypeHolder() {
    tag = 6;
    payload = new WeakHashMap<>();
  }

  public MultiTypeHolder(File payload) {
    tag = 2;
    this.payload = payload;
  }

  @Override
  public File getFile() {
    return (File) payload;
  }

  public MultiTypeHolder(Map map) {
    tag = 3;
    payload = map;
  }

  @Override
  public JSONObject extractData(View view) {
    throw null;
  }

  /**
   * Valid only on an instance built from an Owner (tag 9); a null tracking callback is ignored.
   */
  public void updateTracking(boolean z, long j) {
    TrackingCallback callback = ((Owner) payload).trackingCallback;
    if (callback != null) {
      callback.onTrackingChanged(z, j);
    }
  }

  public MultiTypeHolder(PlaybackHolder holder) {
    tag = 1;
    payload = holder;
  }

  public MultiTypeHolder(TextService service) {
    tag = 5;
    payload = service;
  }

  /**
   * Turns the start timestamp into elapsed milliseconds: if j is 250 ms before now, the logger
   * receives 250. Valid only with a CallbackLogger payload (tag 23).
   */
  @Override
  public void onLog(int i, long j, String str) {
    ((CallbackLogger) payload).logFailure(i, System.currentTimeMillis() - j, null, null, null, str);
  }

  /**
   * Reports success with the same elapsed-time conversion as onLog.
   */
  @Override
  public void onTick(int n, long j) {
    ((CallbackLogger) payload).logSuccess(n, System.currentTimeMillis() - j);
  }

  public MultiTypeHolder(CallbackLogger logger) {
    tag = 23;
    payload = logger;
  }

  public MultiTypeHolder(EventQueue payload) {
    tag = 4;
    this.payload = payload;
  }

  /**
   * Tag 4 completes the queue's future with the provider's intent info. Tags 13, 14 and 15 pass
   * the stored context, params or builder to the listener. Any other tag expects a SignalHolder
   * payload (tag 27) and forwards its signal and name.
   */
  @Override
  public void dispatch(Object value) {
    switch (tag) {
      case 4: {
        IntentInfoProvider provider = (IntentInfoProvider) value;
        LogUtils.logDebug(Strings.get(""));
        ExecutableFutureHolder holder = (EventQueue) payload;
        IntentInfo info = provider.getIntentInfo();
        SettableFuture.checkState(((SettableFuture) holder.future).delegate.set(info));
        return;
      }
      case 13: {
        Context context = (Context) payload;
        ((ContextLifecycle) value).onStop(context);
        return;
      }
      case 14: {
        RequestParams params = (RequestParams) payload;
        ((RequestParamsListener) value).onRequestParams(params);
        return;
      }
      case 15: {
        MessageSetBuilder builder = (MessageSetBuilder) payload;
        ((MessageSetBuilderListener) value).onMessageSetBuilder(builder);
        return;
      }
      default: {
        SignalHolder holder = (SignalHolder) payload;
        SignalListener listener = (SignalListener) value;
        Object signal = holder.signal;
        String name = holder.name;
        listener.onSignal((com.google.android.gms.internal.ads.h0_2) signal, name);
        return;
      }
    }
  }

  public MultiTypeHolder(RequestParams payload) {
    tag = 14;
    this.payload = payload;
  }

  public MultiTypeHolder(MessageSetBuilder builder) {
    tag = 15;
    payload = builder;
  }

  /**
   * Valid only for a byte[] payload (tag 8), which is wrapped without change.
   */
  @Override
  public ByteBufferHolder asByteBuffer() {
    byte[] array = (byte[]) payload;
    return new DataSourceBuffer<>(array);
  }

  /**
   * Tag 17 copies the response identifier from the AdResult into the config options. Every other
   * tag expects a MessageSet payload (tag 20) and sets it into the defaults.
   */
  @Override
  public void onEvent(ConfigBuilder builder) {
    switch (tag) {
      case 17: {
        AdResult result = (AdResult) payload;
        ConfigMessageBuilder configBuilder = builder.getConfig().toBuilder();
        ProtoBuilder optionsBuilder = (OptionsBuilder) builder.getConfig().getOptions().toBuilder();
        String identifier = ((ResponseInfo) result.parsed.info).identifier;
        // Before each setter, a builder marked as built gets copyOnWrite and has its flag cleared,
        // so a message already returned by build() is not changed.
        if (optionsBuilder.isBuilt) {
          optionsBuilder.copyOnWrite();
          optionsBuilder.isBuilt = false;
        }
        OptionsMessage.setIdentifier((OptionsMessage) optionsBuilder.instance, identifier);
        if (configBuilder.isBuilt) {
          configBuilder.copyOnWrite();
          configBuilder.isBuilt = false;
        }
        // The options message is built and set into the config before setConfig stores the config
        // builder, so the new identifier travels with it.
        ConfigMessage.setOptions(configBuilder.instance, (OptionsMessage) optionsBuilder.build());
        builder.setConfig(configBuilder);
        return;
      }
      default: {
        MessageSet messageSet = (MessageSet) payload;
        DefaultsBuilder defaultsBuilder = builder.base.getDefaults().toBuilder();
        if (defaultsBuilder.isBuilt) {
          defaultsBuilder.copyOnWrite();
          defaultsBuilder.isBuilt = false;
        }
        DefaultsMessage.setMessageSet(defaultsBuilder.instance, messageSet);
        builder.setDefaults(defaultsBuilder);
        return;
      }
    }
  }

  public MultiTypeHolder(MessageSet payload) {
    tag = 20;
    this.payload = payload;
  }

  /**
   * Valid only for a BatchFlusher payload (tag 16), which is handed its own buffer.
   */
  @Override
  public void flush() {
    BatchFlusher flusher = (BatchFlusher) payload;
    flusher.flush(flusher.buffer);
  }

  public MultiTypeHolder(BatchFlusher payload) {
    tag = 16;
    this.payload = payload;
  }

  /**
   * Meant for a TimeTracking payload (tag 11). A JSON handler registered under an entry's name
   * takes precedence and receives the raw object; otherwise a map handler receives string values,
   * for example {"a":1} becomes {"a":"1"}. Entries with no handler are skipped, and the result is
   * returned unchanged.
   */
  @Override
  public Object apply(Object value) {
    TimeTracking tracking = (TimeTracking) payload;
    AdResult result = (AdResult) value;
    HandlerRegistry handlers = tracking.handlers;
    for (ResultEntry entry : (List<ResultEntry>) result.parsed.entries) {
      if (handlers.jsonHandlers.containsKey(entry.name)) {
        ((JsonHandler) handlers.jsonHandlers.get(entry.name)).handle(entry.data);
        continue;
      }
      if (handlers.mapHandlers.containsKey(entry.name)) {
        MapHandler handler = (MapHandler) handlers.mapHandlers.get(entry.name);
        JSONObject data = entry.data;
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          String entryValue = data.optString(key);
          if (entryValue != null) {
            map.put(key, entryValue);
          }
        }
        handler.handle(map);
      }
    }
    return result;
  }

  public MultiTypeHolder(ExecutableFuture future) {
    tag = 7;
    payload = future;
  }

  /**
   * Tag 7 drops its future from the pending registry, as onFailure also does, so it leaves either
   * way. Tag 12 notifies completion, tag 18 wraps the result for dispatch and tag 21 runs the
   * given action. Any other tag expects an AdLoadSession and attaches the owner under its lock.
   */
  @Override
  public void handleEvent(Object v) {
    switch (tag) {
      case 7:
        FutureRegistry.pending.remove((ExecutableFuture) payload);
        return;
      case 12:
        ((ListenerRegistry) payload).callback.notifyComplete();
        return;
      case 18:
        AdResult result = (AdResult) v;
        ((FallbackResolver) payload).dispatcher.dispatchEvent(new DispatchAdapter(result));
        return;
      case 21:
        ((ActionListener) v).perform();
        return;
      case 22:
        // The previous ad is released before being replaced. The session is then linked to the new
        // ad's view holder, a task is queued and the ad is activated, all while holding the
        // session lock.
        AdInstance ad = (AdInstance) v;
        synchronized ((AdSession) payload) {
          AdInstance current = ((AdSession) payload).currentAd;
          if (current != null) {
            current.release();
          }
          AdSession session = (AdSession) payload;
          session.currentAd = ad;
          AdViewHolder viewHolder = ad.viewHolder;
          if (viewHolder != null) {
            viewHolder.attachSession(session);
          }
          session.taskQueue.post(new AdInstanceTask(ad, session, session.taskQueue));
          ad.activate();
          return;
        }
      default:
        AdOwnerPayload ownerPayload = (AdOwnerPayload) v;
        synchronized ((AdLoadSession) payload) {
          ((AdLoadSession) payload).owner = ownerPayload;
          ((AdLoadSession) payload).owner.onAttached();
          return;
        }
    }
  }

  /**
   * Tags 12 and 18 ignore failures. Any tag except 7, 12 and 18 expects an AdLoadEnvironment: the
   * throwable becomes an error using the session's error context, which is dispatched and then
   * reported with its code.
   */
  @Override
  public void onFailure(Throwable th) {
    switch (tag) {
      case 7:
        FutureRegistry.pending.remove((ExecutableFuture) payload);
        return;
      case 12:
      case 18:
        return;
      default:
        AdLoadEnvironment environment = (AdLoadEnvironment) payload;
        AdParcelable error = AdErrors.toError(th, environment.session.snapshot().errorContext);
        ((EventDispatcher) environment.dispatcher).dispatchEvent(new EventDispatchTask(error, 0));
        CrashReporter.report(error.code, th, Strings.get(""));
        return;
    }
  }

  /**
   * Tag 22 clears the current ad without releasing it, and tag 24 clears the owner. Any other tag
   * expects a SessionState, sets its state to 1 and notifies.
   */
  @Override
  public void onCancel() {
    switch (tag) {
      case 22:
        synchronized ((AdSession) payload) {
          ((AdSession) payload).currentAd = null;
          return;
        }
      case 24:
        synchronized ((AdLoadSession) payload) {
          ((AdLoadSession) payload).owner = null;
          return;
        }
      default:
        SessionState session = (SessionState) payload;
        synchronized (session) {
          session.state = 1;
          session.notifyStateChanged();
          return;
        }
    }
  }

  public MultiTypeHolder(TimeTracking payload) {
    tag = 11;
    this.payload = payload;
  }

  public MultiTypeHolder(AdResult payload) {
    tag = 17;
    this.payload = payload;
  }

  public MultiTypeHolder(Owner payload) {
    tag = 9;
    this.payload = payload;
  }

  public MultiTypeHolder(byte[] payload) {
    tag = 8;
    this.payload = payload;
  }

  public MultiTypeHolder(AdViewHolder payload) {
    tag = 10;
    this.payload = payload;
  }

  public MultiTypeHolder(ListenerRegistry payload) {
    tag = 12;
    this.payload = payload;
  }

  public MultiTypeHolder(FallbackResolver resolver) {
    tag = 18;
    this.payload = resolver;
  }

  public MultiTypeHolder(AdLoadEnvironment payload) {
    tag = 21;
    this.payload = payload;
  }

  public MultiTypeHolder(AdapterListenerBridge payload) {
    tag = 19;
    this.payload = payload;
  }

  public MultiTypeHolder(AdSession payload) {
    tag = 22;
    this.payload = payload;
  }

  public MultiTypeHolder(AdLoadSession payload) {
    tag = 24;
    this.payload = payload;
  }

  /**
   * Needs the LinkedHashMap payload from the tag 0 constructor.
   */
  public MapHolder<K, V> copyToMap() {
    return new MapHolder<K, V>((LinkedHashMap) payload);
  }

  public MultiTypeHolder(SignalHolder payload) {
    tag = 27;
    this.payload = payload;
  }

  public MultiTypeHolder(SessionHandle payload) {
    tag = 25;
    this.payload = payload;
  }

  public MultiTypeHolder(ViewDataExtractor payload) {
    tag = 28;
    this.payload = payload;
  }

  public MultiTypeHolder(SessionState payload) {
    tag = 26;
    this.payload = payload;
  }

  /**
   * Gathers the distinct root views of tracked sessions whose views are attached (from API 19),
   * shown and under no ancestor with alpha 0. Each root is then walked with the payload (tag 28)
   * as the extractor. The IdentityHashMap lets each root be added once, compared by reference.
   */
  @Override
  public void collectRootViews(View view, JSONObject jSONObject, ViewWalker walker, boolean z) {
    List<View> list = new ArrayList<>();
    ViewTreeHelper helper = ViewTreeHelper.instance;
    if (helper != null) {
      Collection<TrackedAdSession> sessions = helper.getSessions();
      int size = sessions.size();
      IdentityHashMap<View, View> rootsSeen = new IdentityHashMap<>(size + size + 3);
      outer:
      for (TrackedAdSession session : sessions) {
        View sessionView = session.getView();
        if (sessionView != null
          && (Build.VERSION.SDK_INT < 19 || sessionView.isAttachedToWindow())
          && sessionView.isShown()) {
          // skip views hidden by a fully transparent ancestor
          View liftCheck = sessionView;
          while (liftCheck != null) {
            // A fully transparent ancestor skips this session entirely, including its root view.
            if (liftCheck.getAlpha() == 0.0f) continue outer;
            ViewParent parent = liftCheck.getParent();
            liftCheck = parent instanceof View ? (View) parent : null;
          }
          View rootView = sessionView.getRootView();
          if (rootView != null && !rootsSeen.containsKey(rootView)) {
            rootsSeen.put(rootView, rootView);
            float z2 =
              Build.VERSION.SDK_INT >= 21 ? rootView.getZ() : 0.0f;
            // keep roots ordered by elevation
            int i = list.size();
            // Insertion sort by ascending Z that keeps ties in the order seen. Roots with Z 4, 0,
            // 2 give [4], then [0,4], then [0,2,4]. Below API 21 every Z counts as 0, so roots
            // keep their discovery order.
            while (i > 0 &&
              (Build.VERSION.SDK_INT >= 21 ? list.get(i - 1).getZ()
                : 0.0f) > z2) {
              i--;
            }
            list.add(i, rootView);
          }
        }
      }
    }
    for (View root : list) {
      ((JsonViewWalker) walker).walk(root, (ViewDataExtractor) payload, jSONObject);
    }
  }

  public MultiTypeHolder(Context payload) {
    tag = 13;
    this.payload = payload;
  }

  public MultiTypeHolder(EventSinkHolder payload) {
    tag = 29;
    this.payload = payload;
  }

  /**
   * Tag 0 keeps insertion order for putEntry; the capacity comes from computeHashCapacity for the
   * expected number of entries.
   */
  public MultiTypeHolder(int initialCapacity) {
    tag = 0;
    payload = new LinkedHashMap<>(CollectionSizes.computeHashCapacity(initialCapacity));
  }

  /**
   * Null keys or providers throw NullPointerException before anything is stored. Reusing a key
   * replaces its provider but keeps the key's original position. Returns this for chaining.
   */
  public MultiTypeHolder<K, V> putEntry(K key, ValueProvider<V> provider) {
    LinkedHashMap map = (LinkedHashMap) payload;
    if (key == null) throw new NullPointerException(Strings.get(""));
    if (provider == null) throw new NullPointerException(Strings.get(""));
    map.put(key, provider);
    return this;
  }

  /**
   * Needs an AdapterListenerBridge payload (tag 19) whose aux is a SignalLoadState. An unusable
   * status gets an immediate future holding ResolveState(2). The first valid call moves the status
   * to 3, records its token, starts the loader and attaches a ResolveTask. Later calls share that
   * same future, and their tokens are ignored.
   */
  @Override
  public ExecutableFuture resolveFuture(RequestParams params) {
    SignalLoadState loadState = (SignalLoadState) ((AdapterListenerBridge) payload).aux;
    String token = params.query;
    synchronized (loadState.lock) {
      int status = loadState.status;
      ExecutableFuture signalDataFuture;
      // loading can only start from status 1 or 3
      if (status != 1 && status != 3) {
        ResolveState error = new ResolveState(2);
        signalDataFuture = new com.google.android.gms.internal.ads.i1_2<>(error);
      } else if (loadState.started) {
        signalDataFuture = loadState.result;
      } else {
        loadState.status = 3;
        loadState.started = true;
        loadState.token = token;
        loadState.loader.start();
        SettableFuture result = loadState.result;
        ResolveTask task = new ResolveTask(loadState);
        TaskExecutor2 executor = AdExecutors.defaultExecutor;
        result.delegate.addListener(task, executor);
        signalDataFuture = loadState.result;
      }
      return signalDataFuture;
    }
  }

}
