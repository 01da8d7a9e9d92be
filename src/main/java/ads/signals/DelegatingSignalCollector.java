/*
 * Fronts a signal collector whose real implementation is built by run(), either on a shared
 * executor or inline in the constructor. The constructor reads feature flags, checks stored files
 * under a shared lock, and then schedules or calls run(). run() installs a primary or secondary
 * delegate and releases readyLatch in its finally block, so the blocking getSignal methods wait
 * until setup ends. Touch and volume events that arrive before a delegate exists are buffered in
 * pendingEvents and replayed by flushPending on the next call that finds a delegate.
 * currentDelegate picks the answering delegate from mode, primaryEnabled and fileCheckPassed.
 */
package ads.signals;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.u_2;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdSession3;
import app.ads.CallbackLogger;
import app.ads.ClientRegistry;
import app.ads.DeviceUtils;
import app.ads.ExecutorAdapter;
import app.ads.ExecutorHolder2;
import app.ads.FeatureFlags;
import app.ads.FileStateStore;
import app.ads.Flag;
import app.ads.KeysetPrimitives;
import app.ads.Flags;
import app.ads.SignalCollector;
import app.ads.SignalCollectorImpl;
import app.ads.SignalRecord;
import app.ads.SignalSession;
import app.ads.TaskCallable;
import app.callbacks.StateCallback;
import app.tasks.Task;
import app.tasks.Tasks;
import app.text.Strings;
import app.util.LogUtils;

public final class DelegatingSignalCollector implements Runnable, SignalCollector {
   // Events recorded before a delegate is available; replayed by flushPending
   public final List<Object[]> pendingEvents;
   /**
    * Set by createDelegate; returned by currentDelegate whenever the effective mode is not 2.
    */
   public final AtomicReference<SignalCollector> primaryDelegate;
   /**
    * Set by run() with a SignalSession when the effective mode is 2.
    */
   public final AtomicReference<SignalCollector> secondaryDelegate;
   /**
    * Count of one, released in run()'s finally block so awaitReady callers are freed even when
    * setup throws.
    */
   public final CountDownLatch readyLatch;
   public final Executor executor;
   public final CallbackLogger signalStore;
   /**
    * Read only by run() and createDelegate, and set to null once run() finishes.
    */
   public Context context;
   public final Context appContext;
   public AdSession3 settings;
   /**
    * Kept after settings is nulled because DispatchTask reads it later, together with appContext.
    */
   public final AdSession3 initialSettings;
   public final boolean useLegacyPath;
   public final boolean primaryEnabled;
   public final boolean secondaryEnabled;
   public final boolean fileCheckPassed;
   /**
    * 1 selects the primary delegate and 2 the secondary; run() drops it from 2 to 1 when the
    * session is not ready or its creation throws.
    */
   public int mode;

   public DelegatingSignalCollector(Context context, AdSession3 settings) {
      boolean fileCheckPassed = true;
      this.primaryDelegate = new AtomicReference<>();
      this.secondaryDelegate = new AtomicReference<>();
      this.readyLatch = new CountDownLatch(1);
      this.pendingEvents = new Vector<>();
      this.context = context;
      this.appContext = context;
      this.settings = settings;
      this.initialSettings = settings;
      // Unbounded cached pool shared by the TaskCallable task, the CallbackLogger and
      // DispatchTask.
      this.executor = Executors.newCachedThreadPool();
      Flag<Boolean> key = Flags.flagSetting117;
      FeatureFlags flags = FeatureFlags.instance;
      boolean useLegacyPath = this.useLegacyPath = flags.store.get(key).booleanValue();
      u_2 defaultListener = CallbackLogger.defaultListener;
      // The resulting task is handed to the CallbackLogger together with the same executor.
      Task task = Tasks.call(this.executor, new TaskCallable(context));
      this.signalStore = new CallbackLogger(context, this.executor, task, useLegacyPath);
      key = Flags.flagSetting110;
      this.primaryEnabled = flags.store.get(key).booleanValue();
      key = Flags.flagSetting118;
      this.secondaryEnabled = flags.store.get(key).booleanValue();
      key = Flags.flagSetting116;
      // flagSetting116 sets the starting mode: true gives 2, false gives 1.
      if (flags.store.get(key).booleanValue()) {
         this.mode = 2;
      } else {
         this.mode = 1;
      }

      Context currentContext = this.context;
      StateCallback callback = new StateCallback(this);
      Context storeContext = this.context;
      i2_2 architecture = KeysetPrimitives.detectElfArchitecture(currentContext, this.signalStore);
      key = Flags.flagSetting115;
      boolean storeFlag = flags.store.get(key).booleanValue();
      FileStateStore store = new FileStateStore(storeContext, architecture, callback, storeFlag);
      long currentTimeMillis = System.currentTimeMillis();
      Object lock = FileStateStore.LOCK;
      // Only when metadata exists and both named files exist in its version directory does control
      // break out with fileCheckPassed still true, after reporting 5019; each other branch reports
      // its own code (4025 no metadata, 4026 first file missing, 4027 second file missing) and
      // falls through to set it false.
      checkFiles:
      {
         synchronized (lock) {
            SignalRecord record = store.readStoredMetadata(1);
            if (record == null) {
               store.reportEvent(4025, currentTimeMillis);
            } else {
               File versionDir = store.getVersionDir(record.getVersion());
               String firstName = Strings.get("");
               if (!(new File(versionDir, firstName)).exists()) {
                  store.reportEvent(4026, currentTimeMillis);
               } else {
                  String secondName = Strings.get("");
                  if ((new File(versionDir, secondName)).exists()) {
                     store.reportEvent(5019, currentTimeMillis);
                     break checkFiles;
                  }
                  store.reportEvent(4027, currentTimeMillis);
               }
            }
            fileCheckPassed = false;
         }
      }

      this.fileCheckPassed = fileCheckPassed;
      // run() goes to the cached executor when flagSetting134 is set or when called on the main
      // thread; otherwise it runs inline, so the constructor returns only after readyLatch is
      // released.
      key = Flags.flagSetting134;
      if (flags.store.get(key).booleanValue()) {
         ((ExecutorAdapter) ExecutorHolder2.cachedExecutor).execute(this);
         return;
      }

      DeviceUtils deviceUtils = ClientRegistry.instance.deviceUtils;
      if (DeviceUtils.isMainThread()) {
         ((ExecutorAdapter) ExecutorHolder2.cachedExecutor).execute(this);
         return;
      }

      this.run();
   }

   @Override
   public final void recordTouch(MotionEvent event) {
      // Buffered events are replayed before the new one so the delegate sees them in arrival
      // order; without a delegate the event is stored as a one-element array, the shape
      // flushPending treats as a touch.
      SignalCollector delegate = this.currentDelegate();
      if (delegate != null) {
         this.flushPending();
         delegate.recordTouch(event);
         return;
      }

      this.pendingEvents.add(new Object[]{event});
   }

   @Override
   public final void trackView(View view) {
      // Unlike the record methods, views passed before a delegate exists are dropped rather than
      // buffered.
      SignalCollector delegate = this.currentDelegate();
      if (delegate != null) {
         delegate.trackView(view);
      }
   }

   @Override
   public final String getSignals(Context context, View view, Activity activity) {
      // Does not wait on readyLatch or replay pending events; returns an empty string while no
      // delegate exists and always passes null as the activity.
      SignalCollector delegate = this.currentDelegate();
      if (delegate != null) {
         return delegate.getSignals(context, view, null);
      }

      return "";
   }

   @Override
   public final String getSignalsWithView(Context context, String query, View view) {
      return this.getSignalsWithActivity(context, query, view, null);
   }

   @Override
   public final String getSignalsWithActivity(Context context, String query, View view, Activity activity) {
      // Blocks until run() finishes; returns an empty string if the wait is interrupted or no
      // delegate was installed, and otherwise prefers the application context when there is one.
      if (this.awaitReady()) {
         SignalCollector delegate = this.currentDelegate();
         if (delegate != null) {
            this.flushPending();
            Context applicationContext = context.getApplicationContext();
            return delegate.getSignalsWithActivity(applicationContext != null ? applicationContext : context, query, view, activity);
         }
      }

      return "";
   }

   @Override
   public final String getSignal(Context context) {
      if (this.awaitReady()) {
         SignalCollector delegate = this.currentDelegate();
         if (delegate != null) {
            this.flushPending();
            Context applicationContext = context.getApplicationContext();
            return delegate.getSignal(applicationContext != null ? applicationContext : context);
         }
      }

      return "";
   }

   /**
    * Returns false only when the waiting thread is interrupted, after logging a warning.
    */
   public final boolean awaitReady() {
      try {
         this.readyLatch.await();
         return true;
      } catch (InterruptedException e) {
         LogUtils.logWarningThrowable(Strings.get(""), e);
         return false;
      }
   }

   /**
    * Each buffered array is dispatched by its length: one element is a touch, three are a volume
    * triple in recorded order, other lengths are skipped. The list is cleared only after a replay,
    * and only when a delegate exists.
    */
   public final void flushPending() {
      SignalCollector delegate = this.currentDelegate();
      if (!this.pendingEvents.isEmpty() && delegate != null) {
         for (Object[] event : this.pendingEvents) {
            int length = event.length;
            if (length == 1) {
               delegate.recordTouch((MotionEvent) event[0]);
               continue;
            }
            if (length == 3) {
               delegate.recordVolume((Integer) event[0], (Integer) event[1], (Integer) event[2]);
            }
         }

         this.pendingEvents.clear();
      }
   }

   @Override
   public final void recordVolume(int first, int second, int third) {
      SignalCollector delegate = this.currentDelegate();
      if (delegate != null) {
         this.flushPending();
         delegate.recordVolume(first, second, third);
         return;
      }

      // Boxed into a three-element array so flushPending can tell it apart from a touch.
      this.pendingEvents.add(new Object[]{Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)});
   }

   public static final Context appContextOf(Context context) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
         return context;
      }

      return applicationContext;
   }

   /**
    * Reads settings and context, so it must run before run()'s finally block nulls them.
    */
   public final void createDelegate(boolean debugEnabled) {
      SignalCollectorImpl collector = SignalCollectorImpl.create(this.settings.clientVersion, appContextOf(this.context), debugEnabled, this.mode);
      this.primaryDelegate.set(collector);
   }

   /**
    * For example, primaryEnabled true, fileCheckPassed false and mode 2 give effective mode 1, so
    * the primary delegate is returned although mode is 2.
    */
   public final SignalCollector currentDelegate() {
      // Mode 1 is forced while the primary path is enabled and the file check failed
      if ((this.primaryEnabled && !this.fileCheckPassed ? 1 : this.mode) == 2) {
         return this.secondaryDelegate.get();
      }

      return this.primaryDelegate.get();
   }

   @Override
   public final void run() {
      try {
         boolean debug = this.settings.debug;
         Flag<Boolean> key = Flags.flagSetting81;
         boolean flagValue = FeatureFlags.instance.store.get(key).booleanValue();
         // Debug is on only when the settings request it and flagSetting81 is off.
         boolean debugEnabled = false;
         if (!flagValue && debug) {
            debugEnabled = true;
         }

         // Effective mode 1 builds the primary delegate; if mode is still 2 here (the file check
         // forced 1), a DispatchTask also starts a SignalSession on the executor, which is not
         // stored as a delegate.
         if ((this.primaryEnabled && !this.fileCheckPassed ? 1 : this.mode) == 1) {
            this.createDelegate(debugEnabled);
            if (this.mode == 2) {
               this.executor.execute(new DispatchTask(this, debugEnabled));
            }
         } else {
            long startMillis = System.currentTimeMillis();

            try {
               // Effective mode 2: the session becomes the secondary delegate first; if
               // secondaryEnabled and it is not yet ready, mode falls to 1 and a primary delegate
               // is built, so currentDelegate switches to primary.
               SignalSession session = SignalSession.create(this.settings.clientVersion, appContextOf(this.context), debugEnabled, this.useLegacyPath);
               this.secondaryDelegate.set(session);
               if (this.secondaryEnabled) {
                  boolean ready;
                  // ready is read under the session's own monitor.
                  synchronized (session) {
                     ready = session.ready;
                  }
                  if (!ready) {
                     this.mode = 1;
                     this.createDelegate(debugEnabled);
                  }
               }
            } catch (NullPointerException e) {
               this.mode = 1;
               this.createDelegate(debugEnabled);
               this.signalStore.logTiming(2031, System.currentTimeMillis() - startMillis, e);
            }
         }
      } finally {
         // Releases waiters first, then drops context and settings so later work relies on the
         // delegates and the initial copies.
         this.readyLatch.countDown();
         this.context = null;
         this.settings = null;
      }
   }
}
