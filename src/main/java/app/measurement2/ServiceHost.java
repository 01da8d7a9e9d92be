/*
 * Supplies a component with its clock, config, context, b_2 instance and TaskExecutor from one
 * host object.
 */
package app.measurement2;

import android.content.Context;

import app.time.Clock;
import com.google.android.gms.measurement.internal.b_2;

public interface ServiceHost {
    Clock getClock();

    ManifestConfig getConfig();

    Context getContext();

    b_2 getLogger();

    TaskExecutor getTaskRunner();
}
