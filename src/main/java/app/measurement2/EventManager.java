/*
 * Records analytics events, user properties, conditional properties and consent settings for a
 * measurement service. Public entry points such as logUserEvent, setUserPropertyInternal,
 * setConditionalProperty and setConsent check their input and then queue runnables on the
 * service's worker. Worker-side methods such as logEvent and storeUserProperty serialize each item
 * into a Parcel, store it in the event store when it fits, and queue an upload task for it.
 * Consent is kept in consent and consentPriority, which are read and written together under lock.
 * canUpload decides whether updateMeasurementState starts a new session, and a non-null
 * remoteProxy makes logEvent forward some events to a remote service instead of storing them.
 */
package app.measurement2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.DeferredTask;
import app.ads.MeasurementRunnable;
import app.ads.TaskRunnable2;

import app.ads2.StartupTask;

import app.proto.FlagProvider;
import app.proto.RemoteEventService;
import app.proto.RemoteServiceHolder;

import app.util.Checks;
import app.util.StringUtils;
import app.strings.Strings;
import app.common.EmptyChecks;
import app.bridge.FunctionValue;
import app.tasks.LoadValuesTask;
import ads.overlay.DispatchTask;
import ads.overlay.RunnableTask;

/**
 * Gets its service reference from GuardedTask2, and most operations begin with assertInitialized
 * and assertReady before touching it.
 */
public final class EventManager extends GuardedTask2 {
   /**
    * Starts true. initializeSession clears it, and resetAnalyticsData sets it to the opposite of
    * the enabled state it read; updateMeasurementState starts a session only while it is true.
    */
   public boolean canUpload;
   /**
    * setConsent takes one number per accepted consent change with getAndIncrement, so queued
    * consent runnables carry increasing sequence numbers starting at 0.
    */
   public final AtomicLong uploadSequence;

   /**
    * setConsent clears this to null whenever an accepted consent change is more restrictive than
    * the previous consent.
    */
   public final AtomicReference<String> sessionIdRef;
   public final DeepLinkRecorder deepLinkRecorder;
   /**
    * Set before the one-time reflective call in logEvent, so that call is attempted at most once
    * per instance even when it fails.
    */
   public boolean initializing;
   /**
    * unregisterCallbacks removes these callbacks from the Application when the field is non-null.
    */
   public ActivityLifecycleObserver activityCallbacks;
   /**
    * Priority of the consent held in consent; starts at 100 and is replaced only when setConsent
    * accepts a new state.
    */
   public int consentPriority;
   /**
    * A copy-on-write set, so logEvent can iterate it while listeners are added or removed on other
    * threads without locking.
    */
   public final Set<AppEventListener> eventListeners;
   /**
    * Guards consent and consentPriority as a pair, so the priority check and the merge in
    * setConsent happen atomically.
    */
   public final Object lock;

   /**
    * Installed by setEventProxy; when set, logEvent forwards listener-notified, non-reserved
    * events from non-auto origins to it.
    */
   public FunctionValue remoteProxy;

   /**
    * Timestamp of the consent last persisted by applyConsentSettings; -1 until the first write.
    */
   public long lastConsentTime;
   /**
    * Target for validation error reports sent through service.s().y.
    */
   public final EventSink eventSink;
   /**
    * Starts with both storage settings null; setConsent merges new settings into it field by
    * field.
    */
   public ConsentState consent;
   /**
    * Priority of the consent last persisted by applyConsentSettings; starts at 100 like
    * consentPriority.
    */
   public int lastConsentStatus;

   public EventManager(d_2 measurementService) {
      super(measurementService);
      this.canUpload = true;
      this.eventSink = new LoadValuesTask(this);
      this.sessionIdRef = new AtomicReference<>();
      this.consent = new ConsentState(null, null);
      this.consentPriority = 100;
      this.lastConsentTime = -1L;
      this.lastConsentStatus = 100;
      this.uploadSequence = new AtomicLong(0L);
      this.eventListeners = new CopyOnWriteArraySet<>();
      this.lock = new Object();
      this.deepLinkRecorder = new DeepLinkRecorder(measurementService);
   }

   /**
    * Persists a consent state and its priority, then refreshes upload metadata. The setting is
    * dropped when it is no newer than lastConsentTime and hasHigherPriority(lastConsentStatus,
    * priority) holds. It is also dropped when prefs.p(priority) returns false, in which case only
    * the priority is logged.
    */
   public static void applyConsentSettings(EventManager manager, ConsentState state, int priority, long timestamp, boolean clearEvents, boolean fetchAppInstanceId) {
      manager.assertInitialized();
      manager.assertReady();
      // lastConsentTime starts at -1, so on the first call any timestamp of 0 or more gets past
      // this test whatever the priority.
      if (timestamp <= manager.lastConsentTime && ConsentState.hasHigherPriority(manager.lastConsentStatus, priority)) {
         manager.service.D().verbose.log(Strings.get(""), state);
         return;
      }
      c_2 prefs = manager.service.o();
      prefs.f();
      if (prefs.p(priority)) {
         // The serialized state and its priority go into one editor, so both are applied together;
         // apply() writes to disk asynchronously.
         SharedPreferences.Editor editor = prefs.m().edit();
         editor.putString(Strings.get(""), state.toPreferenceString());
         editor.putInt(Strings.get(""), priority);
         editor.apply();
         // The in-memory copies are updated only after the write is queued, so a rejected setting
         // leaves them untouched.
         manager.lastConsentTime = timestamp;
         manager.lastConsentStatus = priority;
         UploadServiceManager uploads = manager.service.y();
         uploads.assertInitialized();
         uploads.assertReady();
         // Stored entries are cleared before the ServiceTask is queued, so that task does not see
         // events recorded under the old consent.
         if (clearEvents) {
            uploads.isEnabled();
            uploads.service.u().clear();
         }

         // The ServiceTask with mode 1 is queued only when the upload service version check
         // passes.
         if (uploads.isServiceVersionCompatible()) {
            AppMetadata metadata = uploads.createUploadMetadata(false);
            uploads.enqueueTask(new ServiceTask(uploads, metadata, 1));
         }

         // A fresh reference is passed, so the requested app instance id is not kept here.
         if (fetchAppInstanceId) {
            manager.service.y().getAppInstanceId(new AtomicReference<>());
         }
         return;
      }
      manager.service.D().verbose.log(Strings.get(""), priority);
   }

   /**
    * Worker-side recording of one event. The event passes a series of gates: enablement, the
    * allowed-name list, name validation, proxy forwarding, a second name check and deduplication.
    * What survives is rewritten into eventParams, stored if its parcel is small enough, queued for
    * upload and passed to listeners.
    */
   public final void logEvent(String origin, String name, long timestampMillis, Bundle params, boolean notifyListeners, boolean async, boolean withCurrentSession, String appId) {
      // Preconditions throws when origin is empty or params is null, before any state is read.
      Preconditions.checkNotEmpty(origin);
      Preconditions.checkNotNull(params);
      this.assertInitialized();
      this.assertReady();
      // Returns after a debug log when service.h() is false, so nothing below runs.
      if (!this.service.h()) {
         this.service.D().debug.log(Strings.get(""));
         return;
      }

      // A null allowed-name list lets every name through; a non-null list drops any name not in
      // it.
      List<String> allowedNames = this.service.a().consentNames;
      if (allowedNames != null && !allowedNames.contains(name)) {
         this.service.D().debug.log(Strings.get(""), name, origin);
         return;
      }

      // One-time reflective call: a class is loaded through the app context's class loader unless
      // service.e is set, and its static method taking a Context is invoked with that context. A
      // missing class is logged at verbose level only, and any error raised by the invoked method
      // is logged as an error.
      if (!this.initializing) {
         this.initializing = true;
         try {
            Class<?> loaded = !this.service.e
                    ? Class.forName(Strings.get(""), true, this.service.a.getClassLoader())
                    : Class.forName(Strings.get(""));
            try {
               loaded.getDeclaredMethod(Strings.get(""), Context.class).invoke(null, this.service.a);
            } catch (Exception e) {
               this.service.D().error.log(Strings.get(""), e);
            }
         } catch (ClassNotFoundException e) {
            this.service.D().verbose.log(Strings.get(""));
         }
      }

      // When the flag is on and the event carries a fixed parameter, that parameter's string is
      // stored right away as a user property, stamped with the current wall-clock time.
      if (this.service.g.getBooleanFlag(null, Settings2.AD_ID_FLAG) && Strings.get("").equals(name) && params.containsKey(Strings.get(""))) {
         this.storeUserProperty(Strings.get(""), Strings.get(""), params.getString(Strings.get("")), this.service.n.currentTimeMillis());
      }

      // For listener-notified events other than the first name in f_2.h, params are passed to
      // service.s().t together with the value currently held in service.o().w.
      if (notifyListeners && !f_2.h[0].equals(name)) {
         this.service.s().t(params, this.service.o().w.get());
      }

      // With withCurrentSession set, a name rejected by h0 or k0 gets error 2, and a name rejected
      // by j0 against the reserved and allowed lists gets error 13. An error of 0 lets the event
      // continue.
      if (withCurrentSession && !Strings.get("").equals(name)) {
         f_2 validator = this.service.s();
         int error;
         if (validator.h0(Strings.get(""), name)) {
            if (!validator.j0(Strings.get(""), EventNames.RESERVED, EventNames.ALLOWED, name)) {
               error = 13;
            } else if (validator.k0(Strings.get(""), 40, name)) {
               error = 0;
            } else {
               error = 2;
            }
         } else {
            error = 2;
         }
         // On error, the event is dropped and eventSink receives the error code, the name as
         // shortened by o(name, 40, true), and the full name length, which is 0 for a null name.
         if (error != 0) {
            this.service.D().info.log(Strings.get(""), this.service.t().maskEventName(name));
            String truncated = this.service.s().o(name, 40, true);
            int length = name != null ? name.length() : 0;
            this.service.s().y(this.eventSink, null, error, Strings.get(""), truncated, length, this.service.g.getBooleanFlag(null, Settings2.ERROR_REPORT_FLAG));
            return;
         }
      }

      // The current screen is marked as logged unless params already carries a fixed key.
      Session screen = this.service.x().getCurrentScreen(false);
      if (screen != null && !params.containsKey(Strings.get(""))) {
         screen.logged = true;
      }

      // Screen data is merged into params; the last argument is true only when the event both
      // notifies listeners and uses the current session.
      ScreenTracker.putScreenData(screen, params, notifyListeners && withCurrentSession);
      boolean isAutoOrigin = Strings.get("").equals(origin);
      boolean isReserved = f_2.E(name);
      // All four conditions must hold for forwarding: notifyListeners, a non-null proxy, a name
      // f_2.E does not flag, and an origin that is not the auto origin.
      if (notifyListeners && this.remoteProxy != null && !isReserved && !isAutoOrigin) {
         // An interceptor is registered: hand the event to it instead of logging it here.
         this.service.D().debug.log(Strings.get(""), this.service.t().maskEventName(name), this.service.t().bundleToString(params));
         Preconditions.checkNotNull(this.remoteProxy);
         FunctionValue proxy = this.remoteProxy;
         // A RemoteException is logged through the proxy owner's service, and only when that
         // service is non-null; either way the event is not stored locally.
         try {
            ((RemoteEventService) proxy.remote).logEvent(origin, name, params, timestampMillis);
         } catch (RemoteException e) {
            d_2 owner = ((AppMeasurementDynamiteService) proxy.owner).f;
            if (owner != null) {
               owner.D().error.log(Strings.get(""), e);
            }
         }
         return;
      }

      // Returns quietly when service.j() is false. This check comes after proxy forwarding, so
      // forwarded events do not depend on it.
      if (!this.service.j()) {
         return;
      }

      // A second name check through l0 runs whatever withCurrentSession was; unlike the first
      // check, its error report carries appId.
      int nameError = this.service.s().l0(name);
      if (nameError != 0) {
         this.service.D().info.log(Strings.get(""), this.service.t().maskEventName(name));
         String truncated = this.service.s().o(name, 40, true);
         int length = name != null ? name.length() : 0;
         this.service.s().y(this.eventSink, appId, nameError, Strings.get(""), truncated, length, this.service.g.getBooleanFlag(null, Settings2.ERROR_REPORT_FLAG));
         return;
      }

      // An unmodifiable list of four fixed keys is handed to r together with params; the bundle r
      // returns is the one that is stored and sent.
      List<String> keysToKeep = Collections.unmodifiableList(Arrays.asList(new String[]{Strings.get(""), Strings.get(""), Strings.get(""), Strings.get("")}));
      Bundle eventParams = this.service.s().r(appId, name, params, keysToKeep, withCurrentSession);
      if (eventParams.containsKey(Strings.get("")) && eventParams.containsKey(Strings.get(""))) {
         eventParams.getString(Strings.get(""));
         eventParams.getString(Strings.get(""));
         eventParams.getLong(Strings.get(""));
      }

      // For one event name while a screen is current, the time since timer.lastStart is added to
      // the event through O when it is positive, and lastStart moves to now. For example,
      // lastStart 5000 and now 8000 add 3000 and set lastStart to 8000.
      if (this.service.x().getCurrentScreen(false) != null && Strings.get("").equals(name)) {
         EngagementTracker timer = this.service.p().runnerQueue;
         long now = ((MeasurementHelper) timer.helper).service.n.elapsedRealtime();
         long elapsed = now - timer.lastStart;
         timer.lastStart = now;
         if (elapsed > 0L) {
            this.service.s().O(eventParams, elapsed);
         }
      }

      FlagProvider.isEnabled();
      // When deduplication is on, an event with the tested name from an origin other than the
      // tested one has its parameter compared with the value stored in t. If that parameter is "
      // abc " and t holds "abc", the trimmed value matches and the event is dropped; otherwise t
      // is overwritten.
      if (this.service.g.getBooleanFlag(null, Settings2.DEDUPLICATION_FLAG)) {
         if (!Strings.get("").equals(origin) && Strings.get("").equals(name)) {
            e_2 helper = this.service.s();
            String value = eventParams.getString(Strings.get(""));
            // Empty and missing values are both mapped to null, so they compare equal to each
            // other against the stored value.
            if (EmptyChecks.isEmpty(value)) {
               value = null;
            } else if (value != null) {
               value = value.trim();
            }

            // The same value as last time: the event is dropped.
            if (f_2.F(value, helper.a.o().t.get())) {
               helper.a.D().debug.log(Strings.get(""));
               return;
            }

            helper.a.o().t.set(value);
         } else if (Strings.get("").equals(name)) {
            String stored = this.service.s().a.o().t.get();
            if (!TextUtils.isEmpty(stored)) {
               eventParams.putString(Strings.get(""), stored);
            }
         }
      }

      // Only eventParams is added, so the loop below runs once and uses name; entries after the
      // first would be given a fixed name instead.
      ArrayList<Bundle> events = new ArrayList<>();
      events.add(eventParams);
      // When service.o().o holds a positive value, service.o().s accepts this timestamp and
      // service.o().q is set, three user properties are cleared by storing null values.
      if (this.service.o().o.get() > 0L && this.service.o().s(timestampMillis) && this.service.o().q.get()) {
         this.service.D().info.log(Strings.get(""));
         this.storeUserProperty(Strings.get(""), Strings.get(""), null, this.service.n.currentTimeMillis());
         this.storeUserProperty(Strings.get(""), Strings.get(""), null, this.service.n.currentTimeMillis());
         this.storeUserProperty(Strings.get(""), Strings.get(""), null, this.service.n.currentTimeMillis());
      }

      // A fixed long parameter equal to 1 makes the session tracker update at this event's
      // timestamp; a missing parameter reads as 0.
      if (eventParams.getLong(Strings.get(""), 0L) == 1L) {
         this.service.D().info.log(Strings.get(""));
         this.service.p().sessionTracker.update(timestampMillis, true);
      }

      // Nested bundles, bundle arrays and bundle lists are all stored as parcelable arrays.
      ArrayList<String> keys = new ArrayList<>(eventParams.keySet());
      // The loop iterates over a sorted copy of the keys, so putParcelableArray can replace values
      // without touching the set being iterated, and keys are handled in a fixed order.
      Collections.sort(keys);
      int size = keys.size();
      for (int i = 0; i < size; i++) {
         String key = keys.get(i);
         if (key != null) {
            this.service.s();
            Object value = eventParams.get(key);
            Bundle[] bundles;
            if (value instanceof Bundle) {
               bundles = new Bundle[]{(Bundle) value};
            } else if (value instanceof Parcelable[]) {
               Parcelable[] parcelables = (Parcelable[]) value;
               // Every element must be a Bundle; Arrays.copyOf with Bundle[].class throws
               // ArrayStoreException otherwise, and the same holds for toArray on a list.
               bundles = Arrays.copyOf(parcelables, parcelables.length, Bundle[].class);
            } else if (value instanceof ArrayList) {
               ArrayList<?> list = (ArrayList<?>) value;
               bundles = list.toArray(new Bundle[list.size()]);
            } else {
               bundles = null;
            }
            if (bundles != null) {
               eventParams.putParcelableArray(key, bundles);
            }
         }
      }

      // Each event gets the origin written in. When async is set, the event is replaced by the
      // result of service.s().H before it is wrapped with the name, origin and timestamp.
      for (int i = 0; i < events.size(); i++) {
         Bundle event = events.get(i);
         String eventName = i != 0 ? Strings.get("") : name;
         event.putString(Strings.get(""), origin);
         if (async) {
            event = this.service.s().H(event);
         }

         EventParcel parcelable = new EventParcel(eventName, new ParcelableBundle(event), origin, timestampMillis);
         UploadServiceManager uploads = this.service.y();
         uploads.assertInitialized();
         uploads.assertReady();
         uploads.isEnabled();
         EventStore store = uploads.service.u();
         // The parcel is recycled right after marshall, because only the byte copy is needed for
         // the size check and the insert.
         Parcel parcel = Parcel.obtain();
         EventParcelCreator.writeEvent(parcelable, parcel, 0);
         byte[] bytes = parcel.marshall();
         parcel.recycle();
         boolean stored;
         // Entries over 131072 bytes are logged and not inserted; type 0 marks events here, while
         // storeUserProperty inserts type 1 and initializeSession inserts type 3.
         if (bytes.length > 131072) {
            store.service.D().warn.log(Strings.get(""));
            stored = false;
         } else {
            stored = store.insertEntry(0, bytes);
         }

         // The upload task is queued whether or not the insert succeeded, and the stored flag
         // tells it which case happened.
         AppMetadata metadata = uploads.createUploadMetadata(true);
         uploads.enqueueTask(new MeasurementRunnable(uploads, metadata, stored, parcelable, appId));
         // Each listener gets its own Bundle copy, so changes made by one listener do not reach
         // the next. Events from the auto origin are not passed to listeners.
         if (!isAutoOrigin) {
            for (AppEventListener listener : this.eventListeners) {
               listener.onEvent(origin, name, new Bundle(event), timestampMillis);
            }
         }
      }

      // After the event is stored, the same screen-bound name records a new engagement point at
      // the current elapsed-realtime clock.
      if (this.service.x().getCurrentScreen(false) != null && Strings.get("").equals(name)) {
         MeasurementHelper helper = this.service.p();
         long now = this.service.n.elapsedRealtime();
         helper.runnerQueue.record(true, true, now);
      }
   }

   /**
    * Logs an event; a screen view event is handed to the screen tracker instead.
    */
   public final void logUserEvent(String origin, String name, Bundle params, boolean internal, boolean notifyListeners, long timestamp) {
      // A null origin becomes a fixed default, and null params become an empty Bundle, so the
      // later steps can write into it.
      String eventOrigin;
      if (origin == null) {
         eventOrigin = Strings.get("");
      } else {
         eventOrigin = origin;
      }

      Bundle eventParams;
      if (params == null) {
         eventParams = new Bundle();
      } else {
         eventParams = params;
      }

      ManifestConfig config = this.service.g;
      ConfigFlag<Boolean> screenNameFlag = Settings2.SCREEN_NAME_FLAG;
      // The screen path is taken only when the flag is on and the name matches; the tracker then
      // checks the same flag through its own service before doing anything.
      if (config.getBooleanFlag(null, screenNameFlag) && f_2.F(name, Strings.get(""))) {
         ScreenTracker tracker = this.service.x();
         if (!tracker.service.g.getBooleanFlag(null, screenNameFlag)) {
            tracker.service.D().verbose.log(Strings.get(""));
         } else {
            String screenName;
            String screenClass;
            // Under screenLock, the session must be active, and a screen name or class that is
            // present must be 1 to 100 characters long. An empty name or a 101-character class is
            // logged at verbose level and the call ends.
            synchronized (tracker.screenLock) {
               if (!tracker.sessionActive) {
                  tracker.service.D().verbose.log(Strings.get(""));
                  return;
               }

               screenName = eventParams.getString(Strings.get(""));
               if (screenName != null) {
                  if (screenName.length() <= 0) {
                     tracker.service.D().verbose.log(Strings.get(""), screenName.length());
                     return;
                  }

                  if (screenName.length() > 100) {
                     tracker.service.D().verbose.log(Strings.get(""), screenName.length());
                     return;
                  }
               }

               screenClass = eventParams.getString(Strings.get(""));
               if (screenClass != null) {
                  if (screenClass.length() <= 0) {
                     tracker.service.D().verbose.log(Strings.get(""), screenClass.length());
                     return;
                  }

                  if (screenClass.length() > 100) {
                     tracker.service.D().verbose.log(Strings.get(""), screenClass.length());
                     return;
                  }
               }

               // A missing class is derived from the tracked activity through screenNameFor, or
               // from a fixed default when no activity is tracked.
               if (screenClass == null) {
                  Activity activity = tracker.activity;
                  screenClass = activity != null ? tracker.screenNameFor(activity.getClass(), Strings.get("")) : Strings.get("");
               }

               // overrideScreen works once: it is cleared on the first check, and while it is set
               // a screen equal in both class and name to the current one is dropped.
               Session current = tracker.currentScreen;
               if (tracker.overrideScreen && current != null) {
                  tracker.overrideScreen = false;
                  boolean sameClass = f_2.F(current.screenClass, screenClass);
                  boolean sameName = f_2.F(current.screenName, screenName);
                  if (sameClass && sameName) {
                     tracker.service.D().verbose.log(Strings.get(""));
                     return;
                  }
               }
            }

            // The chosen name and class are logged with fixed fallbacks for nulls, and previous
            // falls back to previousScreen when no screen is current. The new Session then becomes
            // both current and lastTrackedScreen, and a DeferredTask records it with the
            // elapsed-realtime clock.
            LogWriter infoLog = tracker.service.D().info;
            String loggedName = screenName == null ? Strings.get("") : screenName;
            String loggedClass = screenClass == null ? Strings.get("") : screenClass;
            infoLog.log(Strings.get(""), loggedName, loggedClass);
            Session previous;
            if (tracker.currentScreen == null) {
               previous = tracker.previousScreen;
            } else {
               previous = tracker.currentScreen;
            }

            Session session = new Session(screenName, screenClass, tracker.service.s().d0(), true, timestamp);
            tracker.currentScreen = session;
            tracker.previousScreen = previous;
            tracker.lastTrackedScreen = session;
            long now = tracker.service.n.elapsedRealtime();
            tracker.service.d().enqueue(new DeferredTask(tracker, eventParams, session, previous, now));
         }
         return;
      }

      // The async argument is false only when listeners are notified, a proxy is set and f_2.E
      // does not flag the name. withCurrentSession is the inverse of internal, so logEventNow,
      // which passes internal true, skips the first name check in logEvent.
      this.queueEvent(eventOrigin, name, timestamp, eventParams, notifyListeners, !notifyListeners || this.remoteProxy == null || f_2.E(name), !internal, null);
   }

   /**
    * Queues an event to be logged on the worker thread.
    */
   public final void queueEvent(String origin, String name, long timestamp, Bundle params, boolean notifyListeners, boolean async, boolean withCurrentSession, String appId) {
      // Nested bundles are copied so the queued event does not share them with the caller.
      Bundle copy = new Bundle(params);
      // Values that are Bundles, or Bundles inside Parcelable arrays and Lists, are replaced with
      // copies before the runnable is queued.
      for (String key : copy.keySet()) {
         Object value = copy.get(key);
         if (value instanceof Bundle) {
            copy.putBundle(key, new Bundle((Bundle) value));
         } else if (value instanceof Parcelable[]) {
            Parcelable[] parcelables = (Parcelable[]) value;
            for (int i = 0; i < parcelables.length; i++) {
               Parcelable parcelable = parcelables[i];
               if (parcelable instanceof Bundle) {
                  parcelables[i] = new Bundle((Bundle) parcelable);
               }
            }
         } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
               Object item = list.get(i);
               if (item instanceof Bundle) {
                  list.set(i, new Bundle((Bundle) item));
               }
            }
         }
      }

      // The timestamp is captured now, but logEvent runs later on the worker; appId is always null
      // on this path.
      this.service.d().enqueue(new EventDispatchRunnable(this, origin, name, timestamp, copy, notifyListeners, async, withCurrentSession, null));
   }

   public final void setUserProperty(String name, Object value) {
      // Uses a fixed origin and withCurrentSession true, so the name is checked by m0 and stamped
      // with the current wall-clock time.
      setUserPropertyInternal(Strings.get(""), name, value, true, this.service.n.currentTimeMillis());
   }

   public final void setUserPropertyInternal(String origin, String name, Object value, boolean withCurrentSession, long clock) {
      // Validates the name, then the value, then the normalized value, before queueing it. A null
      // value skips the value checks and is queued as null.
      String propertyOrigin = origin == null ? Strings.get("") : origin;
      int error;
      // Without withCurrentSession, a name rejected by h0 or k0 gets error 6, and one rejected by
      // j0 against the reserved list gets 15.
      if (withCurrentSession) {
         error = this.service.s().m0(name);
      } else {
         f_2 validator = this.service.s();
         if (validator.h0(Strings.get(""), name)) {
            if (!validator.j0(Strings.get(""), UserPropertyNames.RESERVED, null, name)) {
               error = 15;
            } else if (validator.k0(Strings.get(""), 24, name)) {
               error = 0;
            } else {
               error = 6;
            }
         } else {
            error = 6;
         }
      }

      if (error != 0) {
         // The error report carries the name as shortened by o(name, 24, true) and the full name
         // length.
         String truncated = this.service.s().o(name, 24, true);
         int length = name != null ? name.length() : 0;
         this.service.s().y(this.eventSink, null, error, Strings.get(""), truncated, length, this.service.g.getBooleanFlag(null, Settings2.ERROR_REPORT_FLAG));
         return;
      }

      if (value != null) {
         int valueError = this.service.s().v(name, value);
         if (valueError != 0) {
            String truncated = this.service.s().o(name, 24, true);
            int length;
            // Only String or CharSequence values report a length; a rejected number such as 42
            // reports 0.
            if (!(value instanceof String) && !(value instanceof CharSequence)) {
               length = 0;
            } else {
               length = String.valueOf(value).length();
            }
            this.service.s().y(this.eventSink, null, valueError, Strings.get(""), truncated, length, this.service.g.getBooleanFlag(null, Settings2.ERROR_REPORT_FLAG));
            return;
         }

         Object normalized = this.service.s().w(name, value);
         // A value that w normalizes to null is dropped without an error report.
         if (normalized != null) {
            this.queueUserProperty(propertyOrigin, name, clock, normalized);
         }
         return;
      }

      this.queueUserProperty(propertyOrigin, name, clock, null);
   }

   public final void queueUserProperty(String origin, String name, long timestamp, Object value) {
      // The property is stored later on the worker through DeferredTask with the timestamp given
      // here.
      this.service.d().enqueue(new DeferredTask(this, origin, name, value, timestamp));
   }

   public final void storeUserProperty(String origin, String name, Object value, long timestamp) {
      // Both origin and name must be non-empty or Preconditions throws.
      Preconditions.checkNotEmpty(origin);
      Preconditions.checkNotEmpty(name);
      this.assertInitialized();
      this.assertReady();

      String propertyName = name;
      Object propertyValue = value;
      // For one property name, a non-empty string is turned into 1L or 0L by comparing it,
      // lower-cased with Locale.ENGLISH, to a fixed word, and a matching marker is saved in
      // service.o().m. A null value saves another marker. Both cases rename the property. An empty
      // string or any other type passes through unchanged.
      if (Strings.get("").equals(name)) {
         if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            String text = (String) value;
            Long flag = Strings.get("").equals(text.toLowerCase(Locale.ENGLISH)) ? 1L : 0L;
            propertyValue = flag;
            this.service.o().m.set(flag.longValue() == 1L ? Strings.get("") : Strings.get(""));
            propertyName = Strings.get("");
         } else if (value == null) {
            this.service.o().m.set(Strings.get(""));
            propertyName = Strings.get("");
         }
      }

      // The property is not stored while service.h() is false, but the marker written above stays,
      // and updateMeasurementState reads it back later.
      if (!this.service.h()) {
         this.service.D().info.log(Strings.get(""));
         return;
      }

      if (!this.service.j()) {
         return;
      }

      UserAttributeParcel attribute = new UserAttributeParcel(propertyName, timestamp, propertyValue, origin);
      UploadServiceManager uploads = this.service.y();
      uploads.assertInitialized();
      uploads.assertReady();
      uploads.isEnabled();
      EventStore store = uploads.service.u();
      Parcel parcel = Parcel.obtain();
      boolean stored = false;
      UserAttributeParcelCreator.writeValue(attribute, parcel, 0);
      byte[] bytes = parcel.marshall();
      parcel.recycle();
      // Uses the same size limit as event entries; entries that are too large are logged and not
      // inserted, and the upload task is still queued with stored set to false.
      if (bytes.length > 131072) {
         store.service.D().warn.log(Strings.get(""));
      } else {
         stored = store.insertEntry(1, bytes);
      }

      AppMetadata metadata = uploads.createUploadMetadata(true);
      uploads.enqueueTask(new DispatchRunnable(uploads, metadata, stored, attribute));
   }

   public final void resetAnalyticsData(long timestamp, boolean clearEvents) {
      // Clears the engagement timer, the stored timestamps and values, and optionally the event
      // store, then recomputes canUpload from the enablement state read at the start.
      this.assertInitialized();
      this.assertReady();
      this.service.D().debug.log(Strings.get(""));
      MeasurementHelper helper = this.service.p();
      helper.assertInitialized();
      EngagementTracker timer = helper.runnerQueue;
      ((DelayedTask) timer.task).cancel();
      // Cancelling the task and zeroing both times makes the next engagement measurement start
      // from scratch.
      timer.scheduledStart = 0L;
      timer.lastStart = 0L;

      // Read once, before any state changes, and reused for prefs.r and for canUpload at the end.
      boolean enabled = this.service.h();
      c_2 prefs = this.service.o();
      prefs.e.set(timestamp);
      // prefs.t is cleared only when the value seen through prefs.a.o().t is non-empty.
      if (!TextUtils.isEmpty(prefs.a.o().t.get())) {
         prefs.t.set(null);
      }

      RemoteServiceHolder.ensureLoaded();
      ManifestConfig config = prefs.a.g;
      ConfigFlag<Boolean> resetFlag = Settings2.RESET_CONSENT_FLAG;
      if (config.getBooleanFlag(null, resetFlag)) {
         prefs.o.set(0L);
      }

      if (!prefs.a.g.isRemoteConfigEnabled()) {
         prefs.r(!enabled);
      }

      prefs.u.set(null);
      prefs.v.set(0L);
      prefs.w.set(null);
      if (clearEvents) {
         UploadServiceManager uploads = this.service.y();
         uploads.assertInitialized();
         uploads.assertReady();
         // Metadata is created before the store is cleared, and the ServiceTask with mode 0 is
         // queued after it.
         AppMetadata metadata = uploads.createUploadMetadata(false);

         uploads.isEnabled();
         EventStore store = uploads.service.u();
         store.clear();

         uploads.enqueueTask(new ServiceTask(uploads, metadata, 0));
      }

      RemoteServiceHolder.ensureLoaded();
      if (this.service.g.getBooleanFlag(null, resetFlag)) {
         this.service.p().sessionTracker.reset();
      }

      // With measurement enabled, canUpload becomes false, so updateMeasurementState will not
      // start a session on its next call.
      this.canUpload = !enabled;
   }

   public final void initializeSession() {
      this.assertInitialized();
      this.assertReady();
      // Runs only when service.j() is true; otherwise the call has no effect.
      if (this.service.j()) {

         // When the start flag is on and a fixed manifest boolean is true, a DispatchTask is
         // queued for this manager.
         if (this.service.g.getBooleanFlag(null, Settings2.CONSENT_ON_START)) {
            ManifestConfig config = this.service.g;
            Boolean manifestFlag = config.getManifestBoolean(Strings.get(""));
            if (manifestFlag != null && manifestFlag) {
               this.service.D().debug.log(Strings.get(""));
               this.service.d().enqueue(new DispatchTask(this));
            }
         }

         UploadServiceManager uploads = this.service.y();
         uploads.assertInitialized();
         uploads.assertReady();
         AppMetadata metadata = uploads.createUploadMetadata(true);
         // An empty type-3 entry is inserted before the session task is queued, and canUpload is
         // cleared so that updateMeasurementState does not start another session.
         uploads.service.u().insertEntry(3, new byte[0]);

         uploads.enqueueTask(new app.ads2.DispatchTask(uploads, metadata));
         this.canUpload = false;
         c_2 prefs = this.service.o();
         prefs.f();
         // The previous OS release is read before the new one is written, so the comparison below
         // sees the old value. If the stored value was A and the release is now B, B is stored and
         // an event carrying A is logged. On a first run nothing is stored before, so nothing is
         // logged.
         String previousVersion = prefs.m().getString(Strings.get(""), null);
         prefs.a.z().validate();
         String release = Build.VERSION.RELEASE;
         if (!TextUtils.isEmpty(release) && !release.equals(previousVersion)) {
            SharedPreferences.Editor editor = prefs.m().edit();
            editor.putString(Strings.get(""), release);
            editor.apply();
         }

         if (!TextUtils.isEmpty(previousVersion)) {
            this.service.z().validate();
            if (!previousVersion.equals(release)) {
               Bundle bundle = new Bundle();
               bundle.putString(Strings.get(""), previousVersion);
               this.logEventNow(Strings.get(""), Strings.get(""), bundle);
            }
         }
      }
   }

   public final void setEventProxy(FunctionValue proxy) {
      assertInitialized();
      assertReady();
      // Only one proxy can be held at a time: a different non-null proxy while one is set fails
      // checkState. Setting the same proxy again, or null, is allowed.
      if (proxy != null) {
         FunctionValue current = this.remoteProxy;
         if (proxy != current) {
            Preconditions.checkState(current == null, Strings.get(""));
         }
      }

      this.remoteProxy = proxy;
   }

   public final void setConditionalProperty(Bundle property, long timestamp) {
      // Works on a copy, so the caller's bundle is not changed.
      Preconditions.checkNotNull(property);
      Bundle copy = new Bundle(property);
      // A non-empty value under this key is logged as an error but does not stop the call; the key
      // is then removed.
      if (!TextUtils.isEmpty(copy.getString(Strings.get("")))) {
         this.service.D().error.log(Strings.get(""));
      }

      copy.remove(Strings.get(""));
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), Object.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Long zero = 0L;
      Checks.getTypedOrDefault(copy, Strings.get(""), Long.class, zero);
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), Bundle.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), Bundle.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), Long.class, zero);
      Checks.getTypedOrDefault(copy, Strings.get(""), String.class, null);
      Checks.getTypedOrDefault(copy, Strings.get(""), Bundle.class, null);
      // Two strings must be non-empty and one value non-null, or Preconditions throws before any
      // validation runs.
      Preconditions.checkNotEmpty(copy.getString(Strings.get("")));
      Preconditions.checkNotEmpty(copy.getString(Strings.get("")));
      Preconditions.checkNotNull(copy.get(Strings.get("")));
      copy.putLong(Strings.get(""), timestamp);
      String name = copy.getString(Strings.get(""));
      Object value = copy.get(Strings.get(""));
      // Checks the name with m0, the value with v, and the normalized value from w, in that order;
      // each failure logs an error and drops the property.
      if (this.service.s().m0(name) != 0) {
         this.service.D().error.log(Strings.get(""), this.service.t().maskUserProperty(name));
         return;
      }

      if (this.service.s().v(name, value) != 0) {
         this.service.D().error.log(Strings.get(""), this.service.t().maskUserProperty(name), value);
         return;
      }

      Object normalized = this.service.s().w(name, value);
      if (normalized == null) {
         this.service.D().error.log(Strings.get(""), this.service.t().maskUserProperty(name), value);
         return;
      }

      Checks.putValue(copy, normalized);
      long triggerTimeout = copy.getLong(Strings.get(""));
      if (!TextUtils.isEmpty(copy.getString(Strings.get("")))) {
         // When a fixed string is non-empty, the trigger timeout must lie between 1 and
         // 15552000000 inclusive, so a timeout of 0 or of 15552000001 is rejected.
         if (triggerTimeout > 15552000000L || triggerTimeout < 1L) {
            this.service.D().error.log(Strings.get(""), this.service.t().maskUserProperty(name), triggerTimeout);
            return;
         }
      }

      long timeToLive = copy.getLong(Strings.get(""));
      // The time to live is always checked against the same range, and only a value inside it lets
      // TaskRunnable2 be queued.
      if (timeToLive <= 15552000000L && timeToLive >= 1L) {
         this.service.d().enqueue(new TaskRunnable2(this, copy));
         return;
      }

      this.service.D().error.log(Strings.get(""), this.service.t().maskUserProperty(name), timeToLive);
   }

   public final void logInternalEvent(String name, String origin, Bundle params) {
      // The current time is read before the name check, and origin and params are added only when
      // origin is non-null.
      long now = this.service.n.currentTimeMillis();
      Preconditions.checkNotEmpty(name);
      Bundle bundle = new Bundle();
      bundle.putString(Strings.get(""), name);
      bundle.putLong(Strings.get(""), now);
      if (origin != null) {
         bundle.putString(Strings.get(""), origin);
         bundle.putBundle(Strings.get(""), params);
      }

      this.service.d().enqueue(new app.ads2.DispatchTask(this, bundle));
   }

   public final String getGmpAppId() {
      d_2 measurementService = this.service;
      String appId = measurementService.b;
      // service.b wins when set. Otherwise the string resource is looked up on every call, and an
      // IllegalStateException is logged and gives null.
      if (appId == null) {
         try {
            Context context = measurementService.a;
            String resourcePackage = measurementService.s;
            return StringUtils.getStringResource(context, Strings.get(""), resourcePackage);
         } catch (IllegalStateException e) {
            this.service.D().error.log(Strings.get(""), e);
            return null;
         }
      }

      return appId;
   }

   public final void setMeasurementEnabled(Boolean enabled, boolean persist) {
      this.assertInitialized();
      this.assertReady();
      // The value goes to service.o().n first; with persist, a null value removes the stored key
      // instead of writing false.
      this.service.D().debug.log(Strings.get(""), enabled);
      this.service.o().n(enabled);
      if (persist) {
         c_2 prefs = this.service.o();
         prefs.f();
         SharedPreferences.Editor editor = prefs.m().edit();
         if (enabled != null) {
            editor.putBoolean(Strings.get(""), enabled);
         } else {
            editor.remove(Strings.get(""));
         }

         editor.apply();
      }

      d_2 measurementService = this.service;
      // Must run on the service thread. The state is refreshed when service.E is set or enabled is
      // FALSE; for example, with E unset and enabled TRUE, the call returns here.
      measurementService.d().checkOnServiceThread();
      if (!measurementService.E && (enabled == null || enabled)) {
         return;
      }
      this.updateMeasurementState();
   }

   public final void updateMeasurementState() {
      this.assertInitialized();
      // A stored marker is written back as a user property: one marker stores null, and any other
      // marker stores 1 or 0 depending on whether it matches a fixed value.
      String stored = this.service.o().m.get();
      if (stored != null) {
         if (Strings.get("").equals(stored)) {
            this.storeUserProperty(Strings.get(""), Strings.get(""), null, this.service.n.currentTimeMillis());
         } else {
            long flag = Strings.get("").equals(stored) ? 1L : 0L;
            this.storeUserProperty(Strings.get(""), Strings.get(""), flag, this.service.n.currentTimeMillis());
         }
      }

      // A session starts only while service.h() is true and canUpload is set; otherwise a
      // RunnableTask refreshes the upload side with new metadata.
      if (this.service.h() && this.canUpload) {
         this.service.D().debug.log(Strings.get(""));
         this.initializeSession();
         RemoteServiceHolder.ensureLoaded();
         if (this.service.g.getBooleanFlag(null, Settings2.RESET_CONSENT_FLAG)) {
            this.service.p().sessionTracker.reset();
         }

         this.service.d().enqueue(new StartupTask(this));
         return;
      }

      this.service.D().debug.log(Strings.get(""));
      UploadServiceManager uploads = this.service.y();
      uploads.assertInitialized();
      uploads.assertReady();
      AppMetadata metadata = uploads.createUploadMetadata(true);
      uploads.enqueueTask(new RunnableTask(uploads, metadata));
   }

   public final void unregisterCallbacks() {
      // The callbacks are removed only when the application context is an Application and
      // callbacks were registered.
      if (this.service.a.getApplicationContext() instanceof Application && this.activityCallbacks != null) {
         ((Application) this.service.a.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.activityCallbacks);
      }
   }

   public final void setConsentFromBundle(Bundle bundle, int priority, long timestamp) {
      this.assertReady();
      // Finds the first of two settings that is present but cannot be parsed, and logs it. Consent
      // is still applied from the whole bundle, so one bad setting does not block the other.
      String invalidSetting = bundle.getString(Strings.get(""));
      if (invalidSetting == null || ConsentState.parse(invalidSetting) != null) {
         invalidSetting = bundle.getString(Strings.get(""));
         if (invalidSetting == null || ConsentState.parse(invalidSetting) != null) {
            invalidSetting = null;
         }
      }

      if (invalidSetting != null) {
         this.service.D().verbose.log(Strings.get(""), invalidSetting);
         this.service.D().verbose.log(Strings.get(""));
      }

      this.setConsent(ConsentState.fromBundle(bundle), priority, timestamp);
   }

   public final void setConsent(ConsentState contentState, int priority, long timestamp) {
      this.assertReady();
      // Priority -10 is accepted even with no settings; any other priority needs at least one
      // storage setting.
      if (priority != -10 && contentState.adStorage == null && contentState.analyticsStorage == null) {
         this.service.D().verbose.log(Strings.get(""));
         return;
      }

      boolean accepted;
      boolean labelsChanged;
      boolean hasAnalyticsStorage;
      ConsentState applied;
      synchronized (this.lock) {
         // Accepted only when hasHigherPriority favors the new priority. labelsChanged and
         // hasAnalyticsStorage compare the incoming state with the old consent before the merge.
         accepted = ConsentState.hasHigherPriority(priority, this.consentPriority);
         if (accepted) {
            labelsChanged = contentState.isMoreRestrictiveThan(this.consent);
            hasAnalyticsStorage = contentState.isAnalyticsGranted() && !this.consent.isAnalyticsGranted();
            ConsentState previous = this.consent;
            // Settings left unset keep their previous value.
            Boolean adStorage = contentState.adStorage == null ? previous.adStorage : contentState.adStorage;
            // With ad storage granted before, an incoming state with ad storage null and analytics
            // denied keeps ads granted and sets analytics denied.
            Boolean analyticsStorage = contentState.analyticsStorage == null ? previous.analyticsStorage : contentState.analyticsStorage;
            applied = this.consent = new ConsentState(adStorage, analyticsStorage);
            this.consentPriority = priority;
         } else {
            applied = contentState;
            hasAnalyticsStorage = false;
            labelsChanged = false;
         }
      }

      if (!accepted) {
         this.service.D().verbose.log(Strings.get(""), applied);
         return;
      }

      // Sequence numbers are taken only for accepted changes, outside the lock.
      long sequence = this.uploadSequence.getAndIncrement();
      // A more restrictive change clears the session id and is queued urgently. Priorities 30 and
      // -10 are also urgent with mode 0, and every other priority uses the normal queue with mode
      // 1.
      if (labelsChanged) {
         this.sessionIdRef.set(null);
         this.service.d().enqueueUrgent(new FetchRunnable(this, applied, timestamp, priority, sequence, hasAnalyticsStorage));
         return;
      }

      if (priority != 30 && priority != -10) {
         this.service.d().enqueue(new DeferredRunnable(this, applied, priority, sequence, hasAnalyticsStorage, 1));
         return;
      }

      this.service.d().enqueueUrgent(new DeferredRunnable(this, applied, priority, sequence, hasAnalyticsStorage, 0));
   }

   public final void updateEnabledState(ConsentState state) {
      this.assertInitialized();
      boolean enabled;
      // Enabled when analytics and ads are both granted, or when the upload service version check
      // passes.
      if (state.isAnalyticsGranted() && state.isAdsGranted() || this.service.y().isServiceVersionCompatible()) {
         enabled = true;
      } else {
         enabled = false;
      }

      d_2 measurementService = this.service;
      measurementService.d().checkOnServiceThread();
      // Acts only when the value differs from service.E; both reads and the write must be on the
      // service thread.
      if (enabled != measurementService.E) {
         d_2 target = this.service;
         target.d().checkOnServiceThread();
         target.E = enabled;
         c_2 prefs = this.service.o();
         prefs.f();
         Boolean stored;
         if (prefs.m().contains(Strings.get(""))) {
            stored = prefs.m().getBoolean(Strings.get(""), true);
         } else {
            stored = null;
         }

         // Disabling always goes through, but enabling is skipped when a stored preference is
         // false. For example, enabled true with a stored false leaves measurement off.
         if (!enabled || stored == null || stored) {
            this.setMeasurementEnabled(enabled, false);
         }
      }
   }

   public final void logEventNow(String origin, String name, Bundle params) {
      // Passes internal true, so queueEvent runs logEvent without the first name check, at the
      // current wall-clock time.
      this.logUserEvent(origin, name, params, true, true, this.service.n.currentTimeMillis());
   }

   /**
    * Records an event without name validation.
    */
   public final void logEventUnchecked(String origin, String name, long timestampMillis, Bundle params) {
      // Runs logEvent on the calling thread with withCurrentSession false, which skips the first
      // name check; the l0 check after the proxy step still applies.
      this.assertInitialized();
      this.logEvent(origin, name, timestampMillis, params, true, this.remoteProxy == null || f_2.E(name), false, null);
   }

   @Override
   public final boolean onExecute() {
      // Reports false to GuardedTask2 whenever it is asked.
      return false;
   }
}
