/*
 * Gathers device and touch signals for an ad message by calling methods of a dynamically loaded
 * module through reflection. getOrCreateSignals builds one shared DexModuleLoader under a lock and
 * registers methods by name and parameter types, some only when a feature flag is on; the other
 * methods later look those up with findMethod and invoke them as static methods. fillSignals
 * copies touch state from inherited fields into a protobuf-style builder, then builds a list of
 * Callable tasks that each fill in more of the same builder. runTasks runs any such list on the
 * loader's executor under a time limit taken from a flag. getOrCreateSignals must have run before
 * any method that reads sharedLoader directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.StringDecoder;

/**
 * Keeps one loader for all instances in the static sharedLoader, while each instance holds its own
 * name, debug flag and lazily made ViewTracker.
 */
public class SignalCollector extends BaseSignalCollector {
  public static boolean enabled;

  /**
   * Static value handed to every ElapsedTimeTask that createTasks and fillSignals build, so all
   * instances pass the same value.
   */
  public static long interval;

  /**
   * Monitor for the double-checked creation of sharedLoader; being static, it serialises creation
   * across all instances.
   */
  public static final Object lock = new Object();

  public final String serviceName;

  public final boolean debug;

  /**
   * Null until recordView first runs with view tracking on; fillSignals hands the current value to
   * TimedProtoField, so that task can receive null.
   */
  public ViewTracker viewTracker;

  public SignalCollector(Context c, String sN, boolean d) {
    super(c);
    serviceName = sN;
    debug = d;
  }

  /**
   * Returns the shared loader, creating it on the first call. The loader is stored even when its
   * module failed to load, so no methods are registered and later calls get the same unloaded
   * loader back without another attempt.
   */
  public static DexModuleLoader getOrCreateSignals(Context c, boolean d) {
    // Unlocked fast path: once sharedLoader is set, callers never take the lock.
    if (sharedLoader == null) {
      synchronized (lock) {
        // Checked again under the lock because another thread may have created the loader between
        // the first check and taking the lock; without this, two loaders could be built.
        if (sharedLoader == null) {
          DexModuleLoader loader = DexModuleLoader.create(
              c, StringDecoder.decode(""), StringDecoder.decode(""), d);
          // Methods are registered only on a loaded module; each call gives two decoded names and
          // the parameter types that later lookups and invoke calls must match.
          if (loader.loaded) {
            // A flag that cannot be read counts as switched off.
            boolean earlyMethod = false;
            try {
              earlyMethod = FeatureFlags.instance.store.get(Flags.earlyMethodEnabled);
            } catch (IllegalStateException ignored) {
            }
            if (earlyMethod) {
              loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class, boolean.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            // These two take a MotionEvent and a DisplayMetrics, the argument shape that
            // invokeMotionSignals and getTouchSignals pass to invoke.
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), MotionEvent.class, DisplayMetrics.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), MotionEvent.class, DisplayMetrics.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""),
                Context.class, boolean.class, boolean.class, String.class);
            // Registered with a single StackTraceElement[] parameter, the shape measureStackTrace
            // passes.
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""),
                StackTraceElement[].class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""),
                View.class, DisplayMetrics.class, boolean.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""),
                Context.class, boolean.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""),
                View.class, Activity.class, boolean.class);
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""),
                long.class);
            // Same read pattern as the earlier flag: a read that throws IllegalStateException
            // leaves the extra method unregistered. createTasks reads this flag again when
            // deciding its optional tasks.
            boolean reflectiveAction = false;
            try {
              reflectiveAction = FeatureFlags.instance.store.get(Flags.reflectiveActionEnabled);
            } catch (IllegalStateException ignored) {
            }
            if (reflectiveAction) {
              loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            }
            loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            // The third optional registration follows the same rule, gated by the flag createTasks
            // also reads.
            boolean reflectiveFlagTask = false;
            try {
              reflectiveFlagTask = FeatureFlags.instance.store.get(Flags.reflectiveFlagTaskEnabled);
            } catch (IllegalStateException ignored) {
            }
            if (reflectiveFlagTask) {
              loader.registerMethod(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            }
          }
          // Assigned once all registrations are done, whether or not the module loaded.
          sharedLoader = loader;
        }
      }
    }
    return sharedLoader;
  }
/**
 * Looks up a method by two decoded names on the given loader and calls it statically with the
 * event and metrics, building a SignalResult from its String result. A missing method or a null
 * event gives a FrameworkException with no cause; a reflective failure becomes its cause.
 * displayMetrics is passed as given, null included.
 */
public static SignalResult invokeMotionSignals(DexModuleLoader signals, MotionEvent motionEvent,
    DisplayMetrics displayMetrics) throws FrameworkException {
    Method signalMethod =
        signals.findMethod(
            StringDecoder.decode(""),
            StringDecoder.decode(""));

    if (signalMethod != null && motionEvent != null) {
      try {
        // The receiver is null because the registered method is called as a static method; its
        // return value must be a String or the cast fails.
        return new SignalResult(
            (String) signalMethod.invoke(null, motionEvent, displayMetrics));
      } catch (IllegalAccessException | InvocationTargetException iae) {
        throw new FrameworkException(iae);
      }
    } else {
      throw new FrameworkException();
    }
  }

    /**
     * Runs the tasks on the shared loader's executor and waits for them, returning without error
     * when there is no loader or no executor.
     */
    public static final void runTasks(List<Callable<Void>> callables) {
    if (sharedLoader == null) { return; }
    ExecutorService executor =
        sharedLoader.executor;
    if (executor == null) { return; }

    // An empty list skips invokeAll.
    if (callables.isEmpty()) {} else {
      try {
        // invokeAll blocks until every task finishes or the flag's millisecond limit passes, and
        // cancels tasks still unfinished at that point. The returned futures are discarded, so
        // exceptions thrown inside tasks do not reach this method.
        executor.invokeAll(
            callables,
            FeatureFlags.instance.store.get(Flags.signalTaskTimeoutMs),
            TimeUnit.MILLISECONDS);
      } catch (InterruptedException ie) {
        // On interruption the stack trace is rendered into a string through ThrowableSuppressor
        // and written to the debug log with an empty tag; the tasks are not run again.
        StringWriter stackTrace = new StringWriter();
        PrintWriter stackTraceWriter = new PrintWriter(stackTrace);
        ThrowableSuppressor.instance.printStackTrace(ie, stackTraceWriter);
        Log.d("", String.format(StringDecoder.decode(""), stackTrace.toString()));
      }
    }
  }

  /**
   * Hands the view to the ViewTracker only while the view-tracking flag is on; otherwise the view
   * is ignored.
   */
  @Override
  public final void recordView(View view) {
    if (!FeatureFlags.instance.store.get(Flags.viewTrackingEnabled)) { return; }
    if (viewTracker == null) {
      // Created on first use from the shared loader's context and preferences, so sharedLoader
      // must already be set; the same tracker is reused for later views.
      viewTracker = new ViewTracker(sharedLoader.context, sharedLoader.preferences);
    }
    viewTracker.trackView(view);
  }

  /**
   * Same lookup and invocation as invokeMotionSignals, but on sharedLoader with this instance's
   * inherited displayMetrics, and with the same exceptions for a missing method, a null event or a
   * reflective failure.
   */
  @Override
  public final SignalResult getTouchSignals(MotionEvent motionEvent) throws FrameworkException {
    Method signalMethod =
        sharedLoader.findMethod(
            StringDecoder.decode(""),
            StringDecoder.decode(""));
    if (signalMethod != null && motionEvent != null) {
      try {
        return new SignalResult(
            (String) signalMethod.invoke(null, motionEvent, displayMetrics));
      } catch (IllegalAccessException | InvocationTargetException iae) {
        throw new FrameworkException(iae);
      }
    } else {
      throw new FrameworkException();
    }
  }

  /**
   * Passes the stack trace to the registered method and returns the value that TimestampResult
   * reads from its String result.
   */
  @Override
  public final long measureStackTrace(StackTraceElement[] stackTraceElements)
      throws FrameworkException {
    Method signalMethod =
        sharedLoader.findMethod(
            StringDecoder.decode(""),
            StringDecoder.decode(""));
    if (signalMethod != null && stackTraceElements != null) {
      try {
        // The array is wrapped in an Object[] so invoke receives it as one argument; passed bare,
        // the varargs call would spread its elements as separate arguments and fail the parameter
        // count.
        return new TimestampResult(
            (String) signalMethod.invoke(null, new Object[]{stackTraceElements})).value;
      } catch (IllegalAccessException | InvocationTargetException iae) {
        throw new FrameworkException(iae);
      }
    } else {
      throw new FrameworkException();
    }
  }

  /**
   * Builds, but does not run, the task list for a full collection; every task gets the loader, the
   * shared builder and one random value. When the module did not load, the builder's status is set
   * and an empty list comes back.
   */
  public List<Callable<Void>> createTasks(
    DexModuleLoader signals, Context context, MessageBuilder4
    protoBuilder, SettingsMessage3 protoFlags) {
    // Drawn once and shared by every task in this list, so all tasks of one collection carry the
    // same value.
    int rand = signals.nextRandomInt();
    ArrayList<Callable<Void>> tasks = new ArrayList<>();
    if (!signals.loaded) {
      protoBuilder.setStatus(com.google.android.gms.internal.ads.y_2.o.f);
      return tasks;
    }
    // Each task is preceded by two decoder calls whose results are not used.
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new ContextTask(
        signals, protoBuilder, rand, context));
    StringDecoder.decode("");
    StringDecoder.decode("");
    // interval is the static field, the same for all instances.
    tasks.add(new ElapsedTimeTask(
        signals, protoBuilder, interval, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new AdIdTask(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new TimestampsAction(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new AdvertisingIdTask2(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new AppSignalCollector(
        signals, protoBuilder, rand, context));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new TimingRecorder(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new TimestampFieldTask(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new ReflectiveFieldTask(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new MediaTimeBox(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new ReflectiveMethodTask(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new AdIdStateUpdater(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new FieldTask(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new ReflectiveDelayTask(
        signals, protoBuilder, rand));
    StringDecoder.decode("");
    StringDecoder.decode("");
    tasks.add(new ReflectiveLongTask(
        signals, protoBuilder, rand));
    // These flags are read without the IllegalStateException handling used during registration, so
    // a failing read here propagates to the caller. They are the same flags that decided extra
    // registrations in getOrCreateSignals.
    if (FeatureFlags.instance.store.get(Flags.reflectiveFlagTaskEnabled)) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      tasks.add(new ReflectiveFlagTask(
          signals, protoBuilder, rand));
    }
    if (FeatureFlags.instance.store.get(Flags.reflectiveActionEnabled)) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      tasks.add(new ReflectiveAction(
          signals, protoBuilder, rand));
    }
    StringDecoder.decode("");
    StringDecoder.decode("");
    // Added after the optional tasks, so it is always last in the list.
    tasks.add(new ReflectiveFlagSetter(
        signals, protoBuilder, rand));
    return tasks;
  }
/**
 * Fills the builder from the touch state in inherited fields, then builds a task list and runs it
 * before returning, so the call blocks until the tasks finish or time out. sP gates only the
 * TimedProtoField task.
 */
public final void fillSignals(DexModuleLoader signals, MessageBuilder4 protoBuilder,
    View view, Activity activity, boolean sP) {

    List<Callable<Void>> tasks;
    // Without a loaded module only the status and a single PendingCall task are produced; none of
    // the touch fields are written.
    if (!signals.loaded) {
      protoBuilder.setStatus(com.google.android.gms.internal.ads.y_2.o.f);
      tasks = Arrays.asList(new PendingCall(signals, protoBuilder));
    } else {
      // A builder that has already been built is copied before it is changed.
      try {
        // Reads lastEvent; if it is null or the lookup fails, the FrameworkException is swallowed
        // below and x, y, event time, pressure and size stay unset.
        SignalResult signalResult = invokeMotionSignals(signals, lastEvent, displayMetrics);
        // Each field is written only when the result holds it, so an absent value leaves the
        // builder's field as it was.
        if (signalResult.x != null) {
          long x = signalResult.x;
          if (protoBuilder.isBuilt) {
            protoBuilder.copyOnWrite();
            protoBuilder.isBuilt = false;
          }
          SignalMessage.setX(protoBuilder.instance, x);
        }
        if (signalResult.y != null) {
          long y = signalResult.y;
          if (protoBuilder.isBuilt) {
            protoBuilder.copyOnWrite();
            protoBuilder.isBuilt = false;
          }
          SignalMessage.setY(protoBuilder.instance, y);
        }
        if (signalResult.eventTime != null) {
          long eventTime = signalResult.eventTime;
          if (protoBuilder.isBuilt) {
            protoBuilder.copyOnWrite();
            protoBuilder.isBuilt = false;
          }
          SignalMessage.setEventTime(protoBuilder.instance, eventTime);
        }
        // collectDetails gates pressure and size here and the detail block of the touch config
        // below.
        if (collectDetails) {
          if (signalResult.pressure != null) {
            long pressure = signalResult.pressure;
            if (protoBuilder.isBuilt) {
              protoBuilder.copyOnWrite();
              protoBuilder.isBuilt = false;
            }
            SignalMessage.setPressure(protoBuilder.instance, pressure);
          }
          if (signalResult.size != null) {
            long size = signalResult.size;
            if (protoBuilder.isBuilt) {
              protoBuilder.copyOnWrite();
              protoBuilder.isBuilt = false;
            }
            SignalMessage.setSize(protoBuilder.instance, size);
          }
        }
      } catch (FrameworkException fe) {
      }
      // A separate builder collects the touch config, which is later attached to protoBuilder as
      // one message.
      ConfigBuilder7 motionEventBuilder = TimingConfig.newBuilder();
      // Distance and position fields need a positive timestampMs and metrics with non-zero
      // density, which the pixel-to-dp conversion receives; otherwise all of them are left out.
      if (timestampMs > 0L && displayMetrics != null && displayMetrics.density != 0.0f) {
        long totalDistanceDp = UnitUtils.pixelsToDp(totalDistance, displayMetrics);
        // Same copy-on-write step as for protoBuilder: once isBuilt is cleared, later setters skip
        // the copy until the builder is built again.
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setTotalDistance((TimingConfig) motionEventBuilder.instance, totalDistanceDp);
        // Deltas are current minus start in pixels before conversion; startX 100 and currentX 160
        // give a deltaX of 60 px.
        long deltaXDp = UnitUtils.pixelsToDp(currentX - startX, displayMetrics);
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setDeltaX((TimingConfig) motionEventBuilder.instance, deltaXDp);
        long deltaYDp = UnitUtils.pixelsToDp(currentY - startY, displayMetrics);
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setDeltaY((TimingConfig) motionEventBuilder.instance, deltaYDp);
        long startXDp = UnitUtils.pixelsToDp(startX, displayMetrics);
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setStartX((TimingConfig) motionEventBuilder.instance, startXDp);
        long startYDp = UnitUtils.pixelsToDp(startY, displayMetrics);
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setStartY((TimingConfig) motionEventBuilder.instance, startYDp);
        if (collectDetails && lastEvent != null) {
          // The reversed start-to-current offset plus the event's screen-to-view offset: startX
          // 100, currentX 150, rawX 170 and getX 150 give -50 + 20 = -30 px before conversion. A
          // result of zero dp is not written.
          long originalXDp = UnitUtils.pixelsToDp(
              (startX - currentX) + lastEvent.getRawX() - lastEvent.getX(), displayMetrics);
          if (originalXDp != 0L) {
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setRawOffsetX((TimingConfig) motionEventBuilder.instance, originalXDp);
          }
          long originalYDp = UnitUtils.pixelsToDp(
              (startY - currentY) + lastEvent.getRawY() - lastEvent.getY(), displayMetrics);
          if (originalYDp != 0L) {
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setRawOffsetY((TimingConfig) motionEventBuilder.instance, originalYDp);
          }
        }
      }
      try {
        // A second reading of lastEvent through getTouchSignals; its values go into the touch
        // config rather than straight into protoBuilder.
        SignalResult signalResult = getTouchSignals(lastEvent);
        if (signalResult.x != null) {
          long x = signalResult.x;
          if (motionEventBuilder.isBuilt) {
            motionEventBuilder.copyOnWrite();
            motionEventBuilder.isBuilt = false;
          }
          TimingConfig.setX((TimingConfig) motionEventBuilder.instance, x);
        }
        if (signalResult.y != null) {
          long y = signalResult.y;
          if (motionEventBuilder.isBuilt) {
            motionEventBuilder.copyOnWrite();
            motionEventBuilder.isBuilt = false;
          }
          TimingConfig.setY((TimingConfig) motionEventBuilder.instance, y);
        }
        // Unlike x and y, event time is written without a presence check once the call succeeds.
        long eventTime = signalResult.eventTime;
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setEventTime((TimingConfig) motionEventBuilder.instance, eventTime);
        if (collectDetails) {
          if (signalResult.size != null) {
            long size = signalResult.size;
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setSize((TimingConfig) motionEventBuilder.instance, size);
          }
          if (signalResult.pressure != null) {
            long pressure = signalResult.pressure;
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setPressure((TimingConfig) motionEventBuilder.instance, pressure);
          }
          if (signalResult.flag != null) {
            // Any non-zero flag maps to constant o and zero maps to g; the same mapping is used
            // for extraFlag below.
            com.google.android.gms.internal.ads.a0_2 flagState = signalResult.flag != 0L
                ? com.google.android.gms.internal.ads.a0_2.o
                : com.google.android.gms.internal.ads.a0_2.g;
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setFlag((TimingConfig) motionEventBuilder.instance, flagState);
          }
          // Both averages divide a total by timeoutMs, which must be positive; for example,
          // totalSize 50 over timeoutMs 4 is 12.5, which Math.round makes 13.
          if (timeoutMs > 0L) {
            if (displayMetrics != null && displayMetrics.density != 0.0f) {
              long averageSize = Math.round(totalSize / (double) timeoutMs);
              if (motionEventBuilder.isBuilt) {
                motionEventBuilder.copyOnWrite();
                motionEventBuilder.isBuilt = false;
              }
              TimingConfig.setAverageSize((TimingConfig) motionEventBuilder.instance, averageSize);
            } else {
              if (motionEventBuilder.isBuilt) {
                motionEventBuilder.copyOnWrite();
                motionEventBuilder.isBuilt = false;
              }
              TimingConfig.clearAverageSize((TimingConfig) motionEventBuilder.instance);
            }
            long averageTime = Math.round(totalTime / (double) timeoutMs);
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setAverageTime((TimingConfig) motionEventBuilder.instance, averageTime);
          }
          if (signalResult.touchMajor != null) {
            long touchMajor = signalResult.touchMajor;
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setTouchMajor((TimingConfig) motionEventBuilder.instance, touchMajor);
          }
          if (signalResult.touchMinor != null) {
            long touchMinor = signalResult.touchMinor;
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setTouchMinor((TimingConfig) motionEventBuilder.instance, touchMinor);
          }
          if (signalResult.extraFlag != null) {
            com.google.android.gms.internal.ads.a0_2 extraFlagState = signalResult.extraFlag != 0L
                ? com.google.android.gms.internal.ads.a0_2.o
                : com.google.android.gms.internal.ads.a0_2.g;
            if (motionEventBuilder.isBuilt) {
              motionEventBuilder.copyOnWrite();
              motionEventBuilder.isBuilt = false;
            }
            TimingConfig.setExtraFlag((TimingConfig) motionEventBuilder.instance, extraFlagState);
          }
        }
      } catch (FrameworkException ignored) {
      }
      // sessionMs is written only when positive.
      if (sessionMs > 0L) {
        if (motionEventBuilder.isBuilt) {
          motionEventBuilder.copyOnWrite();
          motionEventBuilder.isBuilt = false;
        }
        TimingConfig.setSessionMs((TimingConfig) motionEventBuilder.instance, sessionMs);
      }
      // The touch config is attached to protoBuilder whether or not any of its fields were set.
      TimingConfig motionEvent = (TimingConfig) motionEventBuilder.build();
      if (protoBuilder.isBuilt) {
        protoBuilder.copyOnWrite();
        protoBuilder.isBuilt = false;
      }
      SignalMessage.setTouchConfig(protoBuilder.instance, motionEvent);
      // These counters are written only when positive, so zero or negative values leave their
      // fields unset.
      if (timestampMs > 0L) {
        if (protoBuilder.isBuilt) {
          protoBuilder.copyOnWrite();
          protoBuilder.isBuilt = false;
        }
        SignalMessage.setTimestampMs(protoBuilder.instance, timestampMs);
      }
      if (timeoutMs > 0L) {
        if (protoBuilder.isBuilt) {
          protoBuilder.copyOnWrite();
          protoBuilder.isBuilt = false;
        }
        SignalMessage.setTimeoutMs(protoBuilder.instance, timeoutMs);
      }
      if (offsetMs > 0L) {
        if (protoBuilder.isBuilt) {
          protoBuilder.copyOnWrite();
          protoBuilder.isBuilt = false;
        }
        SignalMessage.setOffsetMs(protoBuilder.instance, offsetMs);
      }
      if (eventCount > 0L) {
        if (protoBuilder.isBuilt) {
          protoBuilder.copyOnWrite();
          protoBuilder.isBuilt = false;
        }
        SignalMessage.setEventCount(protoBuilder.instance, eventCount);
      }
      try {
        SignalResult signalResult;
        // History leaves out its final entry: 4 events yield 3 entries at indexes 0 to 2, while 0
        // or 1 events give a count of zero or less, skip the block and keep any earlier history.
        int batchCount = history.size() - 1;
        if (batchCount > 0) {
          if (protoBuilder.isBuilt) {
            protoBuilder.copyOnWrite();
            protoBuilder.isBuilt = false;
          }
          // Cleared before adding, so a repeated call replaces the history instead of appending to
          // it.
          SignalMessage.clearTouchHistory(protoBuilder.instance);
          for (int i = 0; i < batchCount; i++) {
            // Each entry goes through the shared loader with the same metrics; only x and y are
            // kept, each entry in a fresh builder.
            signalResult = invokeMotionSignals(
                    sharedLoader, history.get(i), displayMetrics);
            ConfigBuilder7 historyBuilder = TimingConfig.newBuilder();
            long x = signalResult.x;
            if (historyBuilder.isBuilt) {
              historyBuilder.copyOnWrite();
              historyBuilder.isBuilt = false;
            }
            TimingConfig.setX((TimingConfig) historyBuilder.instance, x);
            long y = signalResult.y;
            if (historyBuilder.isBuilt) {
              historyBuilder.copyOnWrite();
              historyBuilder.isBuilt = false;
            }
            TimingConfig.setY((TimingConfig) historyBuilder.instance, y);
            motionEvent = (TimingConfig) historyBuilder.build();
            if (protoBuilder.isBuilt) {
              protoBuilder.copyOnWrite();
              protoBuilder.isBuilt = false;
            }
            SignalMessage.addTouchHistory(protoBuilder.instance, motionEvent);
          }
        }
      } catch (FrameworkException ignored) {
        // If any entry fails, the whole history is dropped, including entries already added in
        // this loop, so no partial list remains.
        if (protoBuilder.isBuilt) {
          protoBuilder.copyOnWrite();
          protoBuilder.isBuilt = false;
        }
        SignalMessage.clearTouchHistory(protoBuilder.instance);
      }
      tasks = new ArrayList<>();
      // Without an executor the list stays empty, and runTasks then has nothing to run.
      if (signals.executor != null) {
        // One random value shared by every task in this batch, as in createTasks.
        int rand = signals.nextRandomInt();
        tasks.add(new PendingCall(signals, protoBuilder));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new AdIdTask(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new ElapsedTimeTask(signals, protoBuilder, interval, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new MediaTimeBox(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new TimestampFieldTask(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new ReflectiveFieldTask(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new ReflectiveMethodTask(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new TimingRecorder(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new AdIdStateUpdater(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new FieldTask(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new ReflectiveDelayTask(signals, protoBuilder, rand));
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The stack trace is captured here on the calling thread, before any task runs.
        tasks.add(new StackTraceTask(signals, protoBuilder, rand, new Throwable().getStackTrace()));
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The view and, further down, the activity come from the caller.
        tasks.add(new ViewSizeTask(signals, protoBuilder, rand, view));
        StringDecoder.decode("");
        StringDecoder.decode("");
        tasks.add(new ReflectiveLongTask(signals, protoBuilder, rand));
        if (FeatureFlags.instance.store.get(Flags.viewActivityTaskEnabled)) {
          StringDecoder.decode("");
          StringDecoder.decode("");
          tasks.add(new ReflectiveTask(
              signals, protoBuilder, rand, view, activity));
        }
        // Added only when the caller sets sP and view tracking is on; it receives viewTracker as
        // it is now, which recordView may not yet have created.
        if (sP && FeatureFlags.instance.store.get(Flags.viewTrackingEnabled)) {
          StringDecoder.decode("");
          StringDecoder.decode("");
          tasks.add(new TimedProtoField(signals, protoBuilder, rand, viewTracker));
        }
      }
    }

    // Runs on both paths, including the single PendingCall of the unloaded case; runTasks returns
    // at once if sharedLoader or its executor is null.
    runTasks(tasks);
  }
}
