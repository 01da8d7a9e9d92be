/*
 * Cancels scheduled upload work through AlarmManager, through JobScheduler on API 24 and newer,
 * and through a DelayedTask fallback. getPendingIntent rebuilds the same broadcast PendingIntent
 * on every call, and the job id is a cached hash of a prefix plus the package name, so each cancel
 * reaches what was scheduled under those keys. FallbackTask runs cancelAll and then uploads
 * batches through the processor.
 */
package app.measurement2;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.proto.SdkFlags;
import app.strings.Strings;

public final class JobScheduling extends BaseService {

    /**
     * Null if the system returns no alarm service; every use checks for that.
     */
    public final AlarmManager alarmManager;

    public Integer jobId;

    /**
     * Created lazily by getFallbackTask and reused afterwards.
     */
    public DelayedTask fallbackTask;

    public JobScheduling(EventProcessor eventProcessor) {

        super(eventProcessor);

        /* A handle to a system-level service is obtained by calling Context.getSystemService(), passing
        the name of the specific service you are requesting. */
        this.alarmManager = (AlarmManager) this.service.a.getSystemService(Strings.getString(""));
    }

    /**
     * Cancels the alarm and, on API 24 and newer, the job, then reports false; unlike cancelAll it
     * neither asserts initialisation nor touches the fallback task.
     */
    @Override
    public final boolean isEnabled() {

        AlarmManager am = this.alarmManager;

        if (am != null) {

            PendingIntent pi = this.getPendingIntent();

            am.cancel(pi);
        }


        if (Build.VERSION.SDK_INT >= 24) {

            this.cancelJob();
        }


        return false;
    }

    /**
     * Requires an initialised service; cancels the alarm, the fallback task and the job in turn.
     */
    public final void cancelAll() {

        this.assertInitialized();

        this.service.D().verbose.log(Strings.getString(""));

        AlarmManager am = this.alarmManager;

        if (am != null) {

            PendingIntent pi = this.getPendingIntent();

            am.cancel(pi);
        }


        this.getFallbackTask().cancel();


        if (Build.VERSION.SDK_INT >= 24) {

            this.cancelJob();
        }
    }

    public final DelayedTask getFallbackTask() {

        if (this.fallbackTask == null) {
            this.fallbackTask = new FallbackTask(this, this.processor.appMeasurement);
        }

        return this.fallbackTask;
    }

    @TargetApi(24)
    public final void cancelJob() {

        JobScheduler jobScheduler = (JobScheduler) this.service.a.getSystemService(Strings.getString(""));

        if (jobScheduler != null) {

            int jobId = this.getJobId();

            jobScheduler.cancel(jobId);
        }
    }


    /**
     * Computed once and cached in the Integer field; hashCode can be any int, negative values
     * included.
     */
    public final int getJobId() {
        if (jobId == null) {
            // The job id is derived from the package name.
            String packageName = String.valueOf(this.service.a.getPackageName());
            String varName = Strings.getString("") + packageName;

            jobId = varName.hashCode();
        }

        return jobId;
    }


    public final PendingIntent getPendingIntent() {

        Context context = this.service.a;

        // An Intent provides a facility for performing late runtime binding between the code in different applications.
        Intent intent = new Intent().setClassName(context, Strings.getString("")).setAction(Strings.getString(""));

        // Request code 0 and an intent with the same class name and action make every call match
        // the same PendingIntent, which is what lets AlarmManager.cancel find the scheduled alarm.
        return PendingIntent.getBroadcast(context, 0, intent, SdkFlags.SDK_FLAGS);
    }


}
