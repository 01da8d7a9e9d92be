/*
 * Holds six untyped fields whose meaning depends on the constructor that filled them, and each
 * method casts them to the types its constructor stored, so a method must only be called on an
 * instance from that constructor. In the builder form each step method returns a new SignalChain
 * sharing payload, label, future and tasks but with executor replaced by a wrapped future, and
 * withValue ends the chain in a ChainedResult. The listener form keeps an AtomicBoolean in owner
 * so start and stop act only after the first recordClick. The label-only and factory forms feed
 * buildSignalJson, addEntry and fetchSignals.
 */
package ads.signals;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.h1_2;

import ads.overlay.RunnableTask;

import app.ads.AdComponent;
import app.ads.AdEventDispatcher;
import app.ads.AdRequest;
import app.ads.AdSession2;
import app.ads.AdSession3;
import app.ads.ProviderHolder;
import app.ads.ChainBuilder;
import app.ads.ChainFactory;
import app.ads.ChainedFutureTask;
import app.ads.ChainedResult;
import app.ads.ChunkedLogger;
import app.ads.DispatchAdapter;
import app.ads.ExecutableFuture;
import app.ads.TaskExecutor2;
import app.ads.ExecutorHolder2;
import app.ads.FeatureFlags;
import app.ads.FutureAdapter;
import app.ads.FutureDefaults;
import app.ads.FutureHolder;
import app.ads.FutureTransform;
import app.ads.Flag;
import app.ads.Limit;
import app.ads.ListenerDispatcher;
import app.ads.ListenerSet5;
import app.ads.MultiHolder;
import app.ads.Notifier;
import app.ads.PayloadHolder;
import app.ads.Recoverer;
import app.ads.Flags;
import app.ads.ThrowingFunction;
import app.ads.ViewCache;
import app.ads.ViewTracker;
import app.ads2.TaskRunner;
import app.bridge.ChainedTransform;
import app.bridge.DeferredAdTask;
import app.bridge.ResultMapper;
import app.common.ListValue;
import app.text.Strings;
import app.util.LogUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalChain implements SignalListener {
   public Object payload;
   public Object owner;
   public Object label;
   public Object tasks;
   public Object executor;
   public Object future;

   /**
    * Builder form: future is the input future and executor the chain's current future, which every
    * step wraps.
    */
   public SignalChain(ChainBuilder builder, Object payload, String label, ExecutableFuture future, List tasks, ExecutableFuture executor) {
      this.owner = builder;
      this.payload = payload;
      this.label = label;
      this.future = future;
      this.tasks = tasks;
      this.executor = executor;
   }

   public SignalChain(ChainBuilder builder, Object payload, ExecutableFuture future, List tasks, ExecutableFuture executor) {
      this(builder, payload, null, future, tasks, executor);
   }

   /**
    * Label-only form used by buildSignalJson; all other fields stay null, which putOpt skips.
    */
   public SignalChain(String label) {
      this.label = label;
   }

   /**
    * Ends the chain by building a ChainedResult and passing it with value to the builder's chain
    * method.
    */
   public SignalChain withValue(Object value) {
      ChainedResult result = this.buildSignalFuture();
      return ((ChainBuilder) this.owner).chain(value, result);
   }

   /**
    * The function is wrapped in a ResultMapper and run on the builder's executor.
    */
   public SignalChain withCallback(ThrowingFunction function) {
      return this.chain(new ResultMapper(function), ((ChainBuilder) this.owner).executor);
   }

   public SignalChain withTransform(Recoverer recoverer) {
      return this.chain(recoverer, ((ChainBuilder) this.owner).executor);
   }

   /**
    * Passes the current future, exceptionClass, recoverer and the builder executor to h1_2.i; the
    * other fields carry over unchanged.
    */
   public SignalChain catching(Class exceptionClass, Recoverer recoverer) {
      ChainBuilder builder = (ChainBuilder) this.owner;
      return new SignalChain(builder, this.payload, (String) this.label, (ExecutableFuture) this.future, (List) this.tasks, h1_2.i((ExecutableFuture) this.executor, exceptionClass, recoverer, builder.executor));
   }

   /**
    * Unlike the other steps, runs on the main executor.
    */
   public <O2> SignalChain then(ExecutableFuture<O2> source) {
      return this.chain(new FutureTransform(source), ExecutorHolder2.mainExecutor);
   }

   /**
    * Uses the builder's scheduler with the given timeout and unit.
    */
   public SignalChain withTimeout(long timeout, TimeUnit unit) {
      ChainBuilder builder = (ChainBuilder) this.owner;
      return new SignalChain(builder, this.payload, (String) this.label, (ExecutableFuture) this.future, (List) this.tasks, h1_2.j((ExecutableFuture) this.executor, timeout, unit, builder.scheduler));
   }

   /**
    * Listener form: until the first recordClick sets owner to true, start and stop do nothing.
    */
   @Override
   public void start() {
      if (((AtomicBoolean) this.owner).get()) {
         ((ListenerSet5) this.payload).forEach(Notifier::onAdSwipeGestureClicked);
      }
   }

   @Override
   public void stop() {
      // After the first click, dispatchOnce runs before dispatchEvents.
      if (((AtomicBoolean) this.owner).get()) {
         ((ListenerDispatcher) this.label).dispatchOnce();
         ((AdEventDispatcher) this.future).dispatchEvents();
      }
   }

   @Override
   public synchronized void recordClick(View view) {
      // compareAndSet lets only the first click through, so the cache is cleared and the view
      // tracked at most once per instance.
      if (!((AtomicBoolean) this.owner).compareAndSet(false, true)) {
         return;
      }

      ((ViewCache) this.executor).clear();
      ((ViewTracker) this.tasks).trackView(view);
   }

   /**
    * Shared by the step methods: copies every field but replaces executor with h1_2.k of the
    * current future, recoverer and the given executor.
    */
   public SignalChain chain(Recoverer recoverer, Executor executor) {
      return new SignalChain((ChainBuilder) this.owner, this.payload, (String) this.label, (ExecutableFuture) this.future, (List) this.tasks, h1_2.k((ExecutableFuture) this.executor, recoverer, executor));
   }

   /**
    * Falls back to the payload's f field when no label was set, registers the result with the
    * builder's listener, then attaches a TaskRunner to the input future and a RunnableTask
    * wrapping a MultiHolder to the result, both on the main executor.
    */
   public ChainedResult buildSignalFuture() {
      Object payload = this.payload;
      String label = (String) this.label;
      if (label == null) {
         label = ((h0_2) payload).f;
      }
      ExecutableFuture executor = (ExecutableFuture) this.executor;
      ChainedResult result = new ChainedResult<>(payload, label, executor);
      ((ChainBuilder) this.owner).listener.register(result);
      ExecutableFuture future = (ExecutableFuture) this.future;
      TaskRunner runner = new TaskRunner(this, result);
      TaskExecutor2 mainExecutor = ExecutorHolder2.mainExecutor;
      future.addListener(runner, mainExecutor);
      MultiHolder holder = new MultiHolder(this, result);
      result.addListener(new RunnableTask(result, holder), mainExecutor);
      return result;
   }

   /**
    * Label-only form: fields are cast to Long, String, String, Integer, String and Integer; a
    * JSONException only logs a warning and keeps whatever was already added. The output is the
    * prefix, a fixed string, the JSON and another fixed string; with a 5-character prefix and
    * 40-character JSON the builder starts with capacity 61.
    */
   public static String buildSignalJson(SignalChain chain) {
      Flag<String> key = Flags.textSetting349;
      String prefix = FeatureFlags.instance.store.get(key);
      JSONObject object = new JSONObject();
      try {
         object.putOpt(Strings.get(""), (Long) chain.payload);
         object.put(Strings.get(""), (String) chain.label);
         object.putOpt(Strings.get(""), (String) chain.future);
         object.putOpt(Strings.get(""), (Integer) chain.tasks);
         object.putOpt(Strings.get(""), (String) chain.executor);
         object.putOpt(Strings.get(""), (Integer) chain.owner);
      } catch (JSONException e) {
         LogUtils.logWarning(Strings.get(""));
      }
      String json = object.toString();
      int prefixLength = String.valueOf(prefix).length();
      int jsonLength = String.valueOf(json).length();
      return new StringBuilder(prefixLength + 16 + jsonLength).append(prefix).append(Strings.get("")).append(json)
            .append(Strings.get("")).toString();
   }

   /**
    * Returns an empty string when the text is not valid JSON or the field is absent.
    */
   public static final String readJsonField(String json) {
      JSONObject object;
      try {
         object = new JSONObject(json);
      } catch (JSONException e) {
         return "";
      }
      return object.optString(Strings.get(""), "");
   }

   /**
    * Factory form, where owner is a String: when the named array's first element equals a fixed
    * string, the array is replaced by a one-element array holding owner. A missing or empty array
    * throws JSONException, which logs a warning and returns the input unchanged.
    */
   public String addEntry(String json) {
      try {
         JSONObject object = new JSONObject(json);
         JSONArray entries = object.getJSONArray(Strings.get(""));
         if (entries != null && Strings.get("").equals(entries.getString(0))) {
            JSONArray array = new JSONArray();
            object.put(Strings.get(""), array.put((String) this.owner));
         }
         return object.toString();
      } catch (JSONException e) {
         String error = String.valueOf(e);
         int length = error.length();
         LogUtils.logWarning(new StringBuilder(length + 45)
               .append(Strings.get("")).append(error)
               .toString());
         return json;
      }
   }

   /**
    * Factory form: builds a ChainedFutureTask from the provider for label as Context and future as
    * AdSession3, then chains three steps on the stored executor: a DeferredAdTask with both ids,
    * the task through a FutureAdapter, and a ChainedTransform of this instance.
    */
   public ExecutableFuture<AdRequest> fetchSignals(String primary, String secondary) {
      ProviderHolder holder = ServiceContainer.INSTANCE.config.getProvider((Context) this.label, (AdSession3) this.future);
      ListValue identity = FutureDefaults.identity;
      String name = Strings.get("");
      ChainedFutureTask task = new ChainedFutureTask<>(holder.delegate, name, identity, identity);
      return h1_2.k(h1_2.k(h1_2.k(h1_2.a(""), new DeferredAdTask(this, primary, secondary), (Executor) this.executor), new FutureAdapter(task), (Executor) this.executor),
            new ChainedTransform(this), (Executor) this.executor);
   }

   /**
    * Factory form: owner holds a String and executor a plain Executor.
    */
   public SignalChain(ChainFactory factory, Context context, AdSession3 session, AdSession2 session2, Executor executor, String owner) {
      this.payload = factory;
      this.label = context;
      this.future = session;
      this.tasks = session2;
      this.executor = executor;
      this.owner = owner;
   }

   public SignalChain(FutureHolder futureHolder, PayloadHolder payloadHolder, DispatchAdapter dispatchAdapter, Limit limit, ChunkedLogger logger, AdComponent component) {
      this.future = futureHolder;
      this.payload = payloadHolder;
      this.tasks = dispatchAdapter;
      this.label = limit;
      this.executor = logger;
      this.owner = component;
   }

   /**
    * Listener form: owner starts as a false AtomicBoolean.
    */
   public SignalChain(ListenerSet5 listeners, ListenerDispatcher dispatcher, AdEventDispatcher eventDispatcher, ViewTracker viewTracker, ViewCache viewCache) {
      this.owner = new AtomicBoolean(false);
      this.payload = listeners;
      this.label = dispatcher;
      this.future = eventDispatcher;
      this.tasks = viewTracker;
      this.executor = viewCache;
   }
}
