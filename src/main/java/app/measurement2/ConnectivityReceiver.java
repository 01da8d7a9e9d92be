/*
 * Receives broadcasts for an EventProcessor and passes changes in network availability to its task
 * runner. onReceive accepts one action: it asks the processor's NetworkStateChecker whether a
 * network is available and posts a DispatchTask only when the answer differs from the last one.
 * Any other action is logged as a warning. unregister must run on the service thread and resets
 * both flags before unregistering.
 */
package app.measurement2;

import ads.signals.DispatchTask;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import text.Strings;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final EventProcessor owner;
    /**
     * Last reported state; it starts false and is reset to false by unregister, so the first
     * connected broadcast after that is dispatched.
     */
    public boolean connected;
    public boolean receiverRegistered;

    public ConnectivityReceiver(EventProcessor owner) {
        this.owner = owner;
    }

    public final void unregister() {
        this.owner.checkReady();
        this.owner.getTaskRunner().checkOnServiceThread();
        this.owner.getTaskRunner().checkOnServiceThread();
        if (this.receiverRegistered) {
            this.owner.getLogger().verbose.log(Strings.decode(""));
            this.receiverRegistered = false;
            this.connected = false;
            Context context = this.owner.appMeasurement.context;
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                this.owner.getLogger().error.log(Strings.decode(""), e);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.checkReady();
        String action = intent.getAction();
        this.owner.getLogger().verbose.log(Strings.decode(""), action);
        if (Strings.decode("").equals(action)) {
            NetworkStateChecker networkStateChecker = this.owner.cacheManager;
            EventProcessor.requireInitialized(networkStateChecker);
            boolean connected = networkStateChecker.isNetworkAvailable();
            // Only a change of state is passed on to the task runner
            if (this.connected != connected) {
                this.connected = connected;
                this.owner.getTaskRunner().execute(new DispatchTask(this, connected));
            }
            return;
        }
        this.owner.getLogger().warn.log(Strings.decode(""), action);
    }
}
