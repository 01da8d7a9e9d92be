/*
 * Holds a session tracker, an engagement tracker and a value holder that all share this helper,
 * plus a main-thread Handler created on demand. onExecute always returns false.
 */
package app.measurement2;

import android.os.Handler;
import android.os.Looper;

import app.ads2.ValueHolder;
import app.ads.LooperHandler;

public final class MeasurementHelper extends GuardedTask2 {

    public Handler handler;

    public final SessionTracker sessionTracker = new SessionTracker(this);

    public final EngagementTracker runnerQueue = new EngagementTracker(this);

    public final ValueHolder taskDispatcher = new ValueHolder(this);

    @Override
    public final boolean onExecute() {

        return false;
    }

    public MeasurementHelper(com.google.android.gms.measurement.internal.d_2 service) {

        super(service);
    }

    /**
     * The first call after initialisation creates a LooperHandler on the main looper; later calls
     * reuse it.
     */
    public final void ensureHandler() {

        this.ensureInitialized();

        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper());
        }
    }
}
