/*
 * Builds the measurement service once per process and lets its parts reach each other through it.
 * The constructor builds the logger, config, preferences, helpers, formatter, trackers and task
 * executor in a fixed order, starting each one as it is built. It then registers activity
 * callbacks and hands a task carrying the metadata to the executor. The static f keeps a single
 * instance behind a lock. Accessors a, z, u and y pass their part through m first, which throws
 * when that part was never set. h and j must be called on the service thread.
 */
package com.google.android.gms.measurement.internal;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

import ads.overlay.RunnableTask;
import app.measurement2.AccountInfoCache;
import app.measurement2.ActivityLifecycleObserver;
import app.measurement2.AppMetadata2;
import app.measurement2.CompatibilityChecker;
import app.measurement2.DebugLogHelper;
import app.measurement2.EventManager;
import app.measurement2.EventStore;
import app.measurement2.GuardedTask;
import app.measurement2.GuardedTask2;
import app.measurement2.ManifestConfig;
import app.measurement2.MeasurementHelper;
import app.measurement2.ScreenTracker;
import app.measurement2.ServiceHost;
import app.measurement2.TaskExecutor;
import app.measurement2.TimerTracker;
import app.measurement2.UploadServiceManager;
import app.proto.InitParams;
import app.text.Strings;
import app.time.Clock;
import app.time.LoggerFactory;
import com.google.android.gms.common.internal.Preconditions;

// The measurement service: builds its parts (settings, preferences, logger, task runner, trackers, stores) once a
// process, and hands them out to each other.
public final class d_2 implements ServiceHost {
    /**
     * Volatile so that a thread reading it outside the lock in f sees a fully built service.
     */
    public static volatile d_2 instance;

    /**
     * a, context and appContext hold the same context from the metadata; getContext and c return
     * a.
     */
    public final Context a;
    public final Context context;
    public final Context appContext;
    // The app id given at start, empty in the app's own package.
    public final String b;
    public final boolean e;
    /**
     * The one ManifestConfig built in the constructor, held under five names; getConfig and n
     * return g.
     */
    public final ManifestConfig g;
    public final ManifestConfig settings;
    public final ManifestConfig flags;
    public final ManifestConfig config;
    public final ManifestConfig manifestConfig;
    public final c_2 h;
    public final b_2 i_4;
    public final f_2 l;
    public final Clock n;
    public final String s;
    public final DebugLogHelper formatter;
    public final ScreenTracker screenTracker;
    public final EventManager eventManager;
    public final MeasurementHelper helper;
    public final TimerTracker timerTracker;
    public final TaskExecutor taskRunner;
    public EventStore t;
    public UploadServiceManager u;
    public AccountInfoCache v;
    public a_2 w;
    public CompatibilityChecker x;
    public boolean y;
    /**
     * Null means the app made no choice, and h counts that as on.
     */
    public Boolean measurementEnabled;
    /**
     * Set to true in the constructor; while it is false, h reports off whatever measurementEnabled
     * holds.
     */
    public boolean E;
    public int F;
    public final AtomicInteger G = new AtomicInteger(0);
    /**
     * The metadata's timestamp when one is given, else the clock's time during construction.
     */
    public final long H;

    /**
     * The logger is stored before the helpers start, because the helpers' onStart can log a
     * warning through D(). The context is stored before the preferences start, because their
     * onStart opens shared preferences from it.
     */
    public d_2(AppMetadata2 metadata) {
        // A null metadata throws here, before any part is built.
        Preconditions.checkNotNull(metadata);
        Context context = metadata.context;
        this.a = context;
        this.context = context;
        this.appContext = context;
        this.b = metadata.appId;
        this.e = metadata.analyticsEnabled;
        this.s = metadata.appVersion;
        this.measurementEnabled = metadata.measurementEnabled;
        this.E = true;
        this.n = LoggerFactory.instance;
        Long timestamp = metadata.timestamp;
        this.H = timestamp != null ? timestamp : this.n.currentTimeMillis();
        b_2 logger = new b_2(this);
        logger.start();
        this.i_4 = logger;
        ManifestConfig config = new ManifestConfig(this);
        this.g = config;
        this.settings = config;
        this.flags = config;
        this.config = config;
        this.manifestConfig = config;
        c_2 preferences = new c_2(this);
        preferences.start();
        this.h = preferences;
        f_2 utils = new f_2(this);
        utils.start();
        this.l = utils;
        DebugLogHelper logHelper = new DebugLogHelper(this);
        logHelper.start();
        this.formatter = logHelper;
        // The only part built here with neither start nor execute.
        this.timerTracker = new TimerTracker(this);
        ScreenTracker screens = new ScreenTracker(this);
        // The trackers are started with execute, the other parts with start.
        screens.execute();
        this.screenTracker = screens;
        EventManager events = new EventManager(this);
        events.execute();
        this.eventManager = events;
        MeasurementHelper sessions = new MeasurementHelper(this);
        sessions.execute();
        this.helper = sessions;
        TaskExecutor executor = new TaskExecutor(this);
        executor.start();
        this.taskRunner = executor;
        // Callbacks are registered only when the application context is an Application.
        if (context.getApplicationContext() instanceof Application) {
            Application application = (Application) context.getApplicationContext();
            // The observer is created once and kept on the event manager, so every later
            // registration uses the same object.
            if (events.activityCallbacks == null) {
                events.activityCallbacks = new ActivityLifecycleObserver(events);
            }
            // Unregistering first means that registering again leaves the observer in the list
            // once, not twice.
            application.unregisterActivityLifecycleCallbacks(events.activityCallbacks);
            application.registerActivityLifecycleCallbacks(events.activityCallbacks);
        }
        // Handed to the executor only after every part above exists and the callbacks are
        // registered.
        executor.execute(new RunnableTask(this, metadata));
    }

    /**
     * Double-checked locking: the first call builds the service, and later calls return it and
     * ignore their params and timestamp. A null context, or one without an application context,
     * throws even when the instance already exists.
     */
    public static d_2 f(Context context, InitParams params, Long timestamp) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2(new AppMetadata2(context, params, timestamp));
                }
            }
        }
        return instance;
    }

    // A part that must be built and started before it is used.
    public static void m(GuardedTask task) {
        // Throws IllegalStateException for a part that was never set; otherwise ensureActive
        // decides whether it may be used.
        if (task == null) {
            throw new IllegalStateException(Strings.get(""));
        }
        task.ensureActive();
    }

    /**
     * The same rule for parts started with execute, checked through checkExecuted.
     */
    public static void m(GuardedTask2 task) {
        if (task == null) {
            throw new IllegalStateException(Strings.get(""));
        }
        task.checkExecuted();
    }

    /**
     * D, getLogger, getLog and logger all return the single logger built in the constructor.
     */
    public final b_2 D() {
        return this.i_4;
    }

    public final b_2 getLogger() {
        return this.i_4;
    }

    public final b_2 getLog() {
        return this.i_4;
    }

    public final TaskExecutor d() {
        return this.taskRunner;
    }

    @Override
    public final TaskExecutor getTaskRunner() {
        return this.taskRunner;
    }

    @Override
    public final Clock getClock() {
        return this.n;
    }

    @Override
    public final Context getContext() {
        return this.a;
    }

    public final Context c() {
        return this.a;
    }

    @Override
    public final ManifestConfig getConfig() {
        return this.g;
    }

    public final ManifestConfig n() {
        return this.g;
    }

    public final c_2 o() {
        return this.h;
    }

    public final c_2 getPreferences() {
        return this.h;
    }

    public final f_2 getUriParser() {
        return this.l;
    }

    public final b_2 logger() {
        return D();
    }

    public final a_2 identity() {
        return a();
    }

    public final UploadServiceManager getUploadServiceManager() {
        return y();
    }

    public final boolean isEnabled() {
        return h();
    }

    public final f_2 s() {
        return this.l;
    }

    public final f_2 utils() {
        return this.l;
    }

    public final DebugLogHelper t() {
        return this.formatter;
    }

    public final DebugLogHelper getFormatter() {
        return this.formatter;
    }

    /**
     * Throws through m while w is unset, and does not create it.
     */
    public final a_2 a() {
        m(this.w);
        return this.w;
    }

    public final EventManager r() {
        return this.eventManager;
    }

    public final ScreenTracker x() {
        return this.screenTracker;
    }

    public final MeasurementHelper p() {
        return this.helper;
    }

    public final TimerTracker e() {
        return this.timerTracker;
    }

    public final AccountInfoCache z() {
        m(this.v);
        return this.v;
    }

    /**
     * u, y and z apply the same check to their parts.
     */
    public final EventStore u() {
        m(this.t);
        return this.t;
    }

    public final UploadServiceManager y() {
        m(this.u);
        return this.u;
    }

    // Whether measurement is on: not turned off by the app, nor by its manifest.
    public final boolean h() {
        // Throws when called off the service thread, before any flag is read.
        this.taskRunner.checkOnServiceThread();
        if (!this.E) {
            return false;
        }
        Boolean enabled = this.measurementEnabled;
        // Example: with E true, a null or TRUE value gives true and FALSE gives false.
        return enabled == null || enabled;
    }

    // Whether the service has started and may reach the network.
    public final boolean j() {
        // Throws until y has been set to true.
        if (!this.y) {
            throw new IllegalStateException(Strings.get(""));
        }
        this.taskRunner.checkOnServiceThread();
        PackageManager packageManager = this.a.getPackageManager();
        // True only when a package manager exists and both the internet and network-state
        // permissions are granted.
        return packageManager != null
                && this.a.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && this.a.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    // Whether logs may name the app's events (not when the service was started for another package).
    public final boolean w() {
        // True when b is null or empty.
        return TextUtils.isEmpty(this.b);
    }
}
