/*
 * Packs up to four objects and a timestamp into a Runnable whose action depends on the constructor
 * used; each constructor sets kind and puts its arguments into the shared slots in its own order.
 * Kind 0 marks a pending adapter as failed if its future is unfinished, kind 1 updates the current
 * screen name, kind 2 logs an event, and kind 3 records a screen transition. run casts the slots
 * back according to kind, so each constructor's slot layout must match its case.
 */
package app.ads;

import android.os.Bundle;

import ads.signals.ServiceContainer;
import app.measurement2.EventManager;
import app.measurement2.MeasurementServiceImpl;
import app.measurement2.ScreenTracker;
import app.measurement2.Session;
import text.Strings;

/**
 * A deferred task whose work depends on the constructor used.
 */
public final class DeferredTask implements Runnable {
    /**
     * Chooses the branch in run. The four constructors set 0 to 3, and any value other than 0, 1
     * or 2 takes the default branch, which is kind 3.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Serves as the start time for kind 0 and as the event time for kinds 2 and 3; kind 1 does not
     * read it.
     */
    public final long timestamp;

    public DeferredTask(MeasurementServiceImpl service, String check, String name, String extra, long timestamp) {
        this.kind = 1;
        this.third = service;
        this.fourth = check;
        this.first = name;
        this.second = extra;
        this.timestamp = timestamp;
    }

    public DeferredTask(EventManager eventManager, String origin, String name, Object value, long timestamp) {
        this.kind = 2;
        this.third = eventManager;
        this.fourth = origin;
        this.first = name;
        this.second = value;
        this.timestamp = timestamp;
    }

    /**
     * The timestamp must come from the same elapsedRealtime clock that run reads, because run
     * subtracts it from that clock.
     */
    public DeferredTask(AdOwner adOwner, Object lock, SettableFuture future, String adapterName, long timestamp) {
        this.kind = 0;
        this.first = adOwner;
        this.second = lock;
        this.third = future;
        this.fourth = adapterName;
        this.timestamp = timestamp;
    }

    public DeferredTask(ScreenTracker screenTracker, Bundle bundle, Session session, Session otherSession, long timestamp) {
        this.kind = 3;
        this.fourth = screenTracker;
        this.first = bundle;
        this.second = session;
        this.third = otherSession;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdOwner adOwner = (AdOwner) this.first;
                Object lock = this.second;
                SettableFuture future = (SettableFuture) this.third;
                String adapterName = (String) this.fourth;
                long startTime = this.timestamp;

                // isDone is checked under the lock, so the failure is recorded only if the future
                // is still unfinished; otherwise the task does nothing.
                synchronized (lock) {
                    if (!future.isDone()) {
                        String errorMessage = Strings.decode("");
                        // Elapsed time since the start, cast to int; a start of 1000 and a current
                        // reading of 1350 give 350.
                        int elapsed = (int) (ServiceContainer.INSTANCE.idProvider.elapsedRealtime() - startTime);

                        ApiCallConfig callConfig = new ApiCallConfig(adapterName, false, elapsed, errorMessage);
                        // The adapter's status is stored as false before the trace, the listener
                        // and finally the future are told.
                        adOwner.statuses.put(adapterName, callConfig);
                        adOwner.trace.report(adapterName, Strings.decode(""));
                        adOwner.listener.onStatus(new PairConsumer(adapterName, Strings.decode(""), 1));
                        future.set(Boolean.FALSE);
                    }
                    break;
                }
            }
            case 1:
                // A null fourth slot hands the name and a null second argument to setScreen;
                // otherwise only the tracker's current name is replaced.
                if ((String) this.fourth == null) {
                    ((MeasurementServiceImpl) this.third).host.scheduler.getScreenTracker().setScreen((String) this.first, null);
                } else {
                    ScreenTracker tracker = ((MeasurementServiceImpl) this.third).host.scheduler.getScreenTracker();
                    String name = (String) this.first;
                    // ensureInitialized runs before the tracker's lock is taken, and the name is
                    // then swapped under that lock.
                    tracker.ensureInitialized();
                    synchronized (tracker) {
                        String current = tracker.currentName;
                        if (current != null) {
                            current.equals(name);
                        }
                        tracker.currentName = name;
                    }
                }
                break;

            // Kind 2 passes origin, name, value and timestamp straight to logEvent.
            case 2:
                ((EventManager) this.third).logEvent((String) this.fourth, (String) this.first, this.second, this.timestamp);
                break;

            // Kind 3 removes two decoded keys from the bundle passed to the constructor, changing
            // it, before that bundle is built into the event bundle for recordTransition.
            default: {
                ScreenTracker screenTracker = (ScreenTracker) this.fourth;
                Bundle bundle = (Bundle) this.first;
                Session session = (Session) this.second;
                Session otherSession = (Session) this.third;
                long time = this.timestamp;

                bundle.remove(Strings.decode(""));
                bundle.remove(Strings.decode(""));

                screenTracker.recordTransition(session, otherSession, time, true, screenTracker.service.utils().buildEventBundle(null, Strings.decode(""), bundle, null, true));
                break;
            }
        }
    }
}
