/*
 * Tracks which screen each Activity shows and logs an event whenever the current screen changes.
 * setCurrentScreen records the new Session on the caller's thread and hands a DispatchTask to
 * host.d(). recordScreenChange checks that it runs on the service thread, then builds a Bundle
 * describing the new and previous screens, adds engagement time, logs the event and queues the
 * screen for the upload manager. screenMap caches one Session per Activity, and much of the
 * behaviour switches on Flags2.screenParamsFlag.
 */
package app.measurement2;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.UploadServiceManagerTask;
import com.google.android.gms.common.internal.Preconditions;
import strings.Strings;

public final class ScreenTracker extends GuardedTask2 {
    /**
     * The last screen handled by recordScreenChange. When a visible change arrives, its pending
     * engagement is closed before the next screen is logged.
     */
    public Session lastTrackedScreen;
    /**
     * Set only for manual screens while screenParamsFlag is on. getCurrentScreen(true) returns it
     * when lastTrackedScreen is null.
     */
    public Session lastSessionScreen;
    public String screenName;
    public final Map<Activity, Session> screenMap = new ConcurrentHashMap<Activity, Session>();
    /**
     * When set and screenParamsFlag is on, getScreenInfo returns this in place of the activity's
     * own Session.
     */
    public volatile Session overrideScreen;
    public Activity activity;
    /**
     * Written by setCurrentScreen together with previousScreen; previousScreen serves as the old
     * screen while currentScreen is still null.
     */
    public volatile Session currentScreen;
    public Session previousScreen;
    public final Object screenLock = new Object();
    public boolean screenReported;
    public volatile boolean trackingEnabled;
    // Set while an activity is paused (its screen waits in pendingScreen until the next one resumes).
    public volatile boolean sessionActive;
    public Session pendingScreen;

    @Override
    public final boolean onExecute() {
        return false;
    }

    public ScreenTracker(com.google.android.gms.measurement.internal.d_2 measurementService) {
        super(measurementService);
    }

    /**
     * Writes the screen's name, class name and id under three keys. If the first key is already
     * present and bl2 is false, the bundle is left alone. With bl2 true, existing values are
     * overwritten, and a null name or class name removes that key instead of storing null. A null
     * screen with bl2 true clears all three keys.
     */
    public static void putScreenData(Session screen, Bundle bundle, boolean bl2) {
        if (screen != null) {
            if (!bundle.containsKey(Strings.decode("")) || bl2) {
                String name = screen.name;
                if (name != null) {
                    bundle.putString(Strings.decode(""), name);
                } else {
                    bundle.remove(Strings.decode(""));
                }
                String className = screen.className;
                if (className != null) {
                    bundle.putString(Strings.decode(""), className);
                } else {
                    bundle.remove(Strings.decode(""));
                }
                bundle.putLong(Strings.decode(""), screen.id);
                return;
            }
            bl2 = false;
        }
        if (screen == null && bl2) {
            bundle.remove(Strings.decode(""));
            bundle.remove(Strings.decode(""));
            bundle.remove(Strings.decode(""));
        }
    }

    public final void setCurrentScreen(Activity activity, Session session, boolean bl2) {
        // The old screen is captured before the fields move, so the dispatched task gets both the
        // old and the new screen.
        Session session2 = this.currentScreen == null ? this.previousScreen : this.currentScreen;
        // A Session without a class name is rebuilt with one taken from the activity's class, or
        // null when there is no activity. Name, id, manual flag and timestamp are kept.
        if (session.className == null) {
            String string = activity != null ? this.screenNameFor(activity.getClass(), Strings.decode("")) : null;
            session = new Session(session.name, string, session.id, session.manual, session.timestamp);
        }
        this.previousScreen = this.currentScreen;
        this.currentScreen = session;
        // The time from host.n.elapsedRealtime() is taken here on the caller's thread, so the
        // dispatched work sees the moment of the change rather than the moment it runs.
        long l2 = this.host.n.elapsedRealtime();
        this.host.d().execute(new DispatchTask(this, session, session2, l2, bl2));
    }

    public final void recordScreenChange(Session next, Session previous, long l2, boolean isVisible, Bundle bundle) {
        this.checkOnServiceThread();
        // Only a visible change with an earlier tracked screen closes that screen's engagement and
        // later adds engagement time.
        boolean bl2 = isVisible && this.lastTrackedScreen != null;
        if (bl2) {
            this.maybeEndSession(this.lastTrackedScreen, true, l2);
        }
        // An event is logged only when there is no previous screen, or when it differs from the
        // new one in id, class name or name as tested by f_2.F. Reporting the same screen again
        // only updates tracking state and queues the upload.
        if (previous == null || previous.id != next.id || !com.google.android.gms.measurement.internal.f_2.F(previous.className, next.className) || !com.google.android.gms.measurement.internal.f_2.F(previous.name, next.name)) {
            Bundle bundle2 = new Bundle();
            // With screenParamsFlag on, caller-supplied extras are copied into the event bundle;
            // with it off, they are dropped.
            if (this.host.g.getBooleanFlag(null, Flags2.screenParamsFlag)) {
                if (bundle != null) {
                    bundle2 = new Bundle(bundle);
                } else {
                    bundle2 = new Bundle();
                }
            }
            ScreenTracker.putScreenData(next, bundle2, true);
            // The previous screen's name and class name are added only when non-null, but its id
            // is always written.
            if (previous != null) {
                if (previous.name != null) {
                    bundle2.putString(Strings.decode(""), previous.name);
                }
                if (previous.className != null) {
                    bundle2.putString(Strings.decode(""), previous.className);
                }
                bundle2.putLong(Strings.decode(""), previous.id);
            }
            if (bl2) {
                EngagementTracker tracker = this.host.p().runnerQueue;
                // Engagement time is the gap since the tracker's lastStart. For example, lastStart
                // 5000 and l2 8000 add 3000. lastStart moves to l2 even when the gap is zero or
                // negative.
                long elapsed = l2 - tracker.lastStart;
                tracker.lastStart = l2;
                if (elapsed > 0L) {
                    this.host.s().addEngagementTime(bundle2, elapsed);
                }
            }
            String origin;
            if (this.host.g.getBooleanFlag(null, Flags2.screenParamsFlag)) {
                if (!this.host.g.isRemoteConfigEnabled()) {
                    bundle2.putLong(Strings.decode(""), 1L);
                }
                // The origin depends on whether the screen was set manually; with the flag off, a
                // single fixed origin is used.
                if (!next.manual) {
                    origin = Strings.decode("");
                } else {
                    origin = Strings.decode("");
                }
            } else {
                origin = Strings.decode("");
            }
            if (this.host.g.getBooleanFlag(null, Flags2.screenParamsFlag)) {
                long now = this.host.n.currentTimeMillis();
                long eventTime;
                // A manual screen with a nonzero timestamp is logged at that time; any other
                // screen is logged at the current wall-clock time.
                if (!next.manual || (eventTime = next.timestamp) == 0L) {
                    eventTime = now;
                }
                this.host.r().logEventUnchecked(origin, Strings.decode(""), eventTime, bundle2);
            } else {
                EventLogger eventLogger = this.host.r();
                eventLogger.checkOnServiceThread();
                eventLogger.logEventUnchecked(origin, Strings.decode(""), eventLogger.host.n.currentTimeMillis(), bundle2);
            }
        }
        this.lastTrackedScreen = next;
        if (this.host.g.getBooleanFlag(null, Flags2.screenParamsFlag) && next.manual) {
            this.lastSessionScreen = next;
        }
        // Every call, whether it logged an event or not, ends by queueing the new screen to the
        // upload manager.
        UploadServiceManager uploadServiceManager = this.host.y();
        uploadServiceManager.checkOnServiceThread();
        uploadServiceManager.ensureActive();
        uploadServiceManager.enqueueTask(new UploadServiceManagerTask(uploadServiceManager, next));
    }

    /**
     * Flushes the timers of host.e(), then asks the engagement recorder to record. The screen's
     * engagementPending flag is cleared only when that call returns true; otherwise the flag stays
     * set.
     */
    public final void maybeEndSession(Session screen, boolean bl2, long l2) {
        this.host.e().flushTimers(this.host.n.elapsedRealtime());
        boolean bl3 = screen != null && screen.engagementPending;
        if (this.host.p().runnerQueue.record(bl3, bl2, l2) && screen != null) {
            screen.engagementPending = false;
        }
    }

    /**
     * An unseen activity gets a new cached Session named after its class, with an id from
     * randomId. With screenParamsFlag on, a set overrideScreen is returned instead, though the
     * cache entry is still created.
     */
    public final Session getScreenInfo(Activity screen) {
        Preconditions.checkNotNull(screen);
        Session session = this.screenMap.get(screen);
        if (session == null) {
            String string = this.screenNameFor(screen.getClass(), Strings.decode(""));
            session = new Session(null, string, this.host.s().randomId());
            this.screenMap.put(screen, session);
        }
        if (!this.host.g.getBooleanFlag(null, Flags2.screenParamsFlag)) {
            return session;
        }
        if (this.overrideScreen != null) {
            return this.overrideScreen;
        }
        return session;
    }

    /**
     * bl2 lets callers fall back to the last manual screen when nothing has been tracked yet, but
     * only while screenParamsFlag is on.
     */
    public final Session getCurrentScreen(boolean bl2) {
        this.ensureActive();
        this.checkOnServiceThread();
        if (this.host.g.getBooleanFlag(null, Flags2.screenParamsFlag) && bl2) {
            if (this.lastTrackedScreen != null) return this.lastTrackedScreen;
            return this.lastSessionScreen;
        }
        return this.lastTrackedScreen;
    }

    /**
     * Splits the canonical name by a decoded pattern and keeps the last piece, cut to 100 chars,
     * so a 120-char piece keeps its first 100. Anonymous and local classes have no canonical name
     * and get a fixed decoded string instead.
     */
    public final String screenNameFor(Class<?> clazz, String fallback) {
        String canonicalName = clazz.getCanonicalName();
        if (canonicalName == null) {
            return Strings.decode("");
        }
        String[] parts = canonicalName.split(Strings.decode(""));
        String name = parts.length > 0 ? parts[parts.length - 1] : "";
        if (name.length() > 100) {
            name = name.substring(0, 100);
        }
        return name;
    }

    public final void setScreenName(String name, Session session) {
        this.checkOnServiceThread();
        synchronized (this) {
            String current = this.screenName;
            // A different non-null name never replaces one that is already stored.
            if (current == null || current.equals(name)) {
                this.screenName = name;
            }
        }
    }

    /**
     * Rebuilds an activity's Session from a nested Bundle, but only when isRemoteConfigEnabled
     * holds. A missing bundle or entry leaves screenMap untouched, a missing id reads as 0 through
     * getLong, and the restored Session replaces any cached one.
     */
    public final void restoreScreen(Activity activity, Bundle bundle) {
        if (!this.host.g.isRemoteConfigEnabled()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        Bundle saved = bundle.getBundle(Strings.decode(""));
        if (saved == null) {
            return;
        }
        Session session = new Session(saved.getString(Strings.decode("")), saved.getString(Strings.decode("")), saved.getLong(Strings.decode("")));
        this.screenMap.put(activity, session);
    }
}
