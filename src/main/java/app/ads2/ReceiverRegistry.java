/*
 * Registers one shared broadcast receiver on the application context for three actions and tracks
 * other receivers in a weak map. register does its work once per instance: it picks the
 * application context, falling back to the given context, registers flags, reads a logging flag,
 * and then registers the receiver. Later calls return at once. unregister either drops a receiver
 * from the weak map or unregisters it from the given context, depending on the flag read in
 * register. Both methods are synchronized on the instance.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

import app.ads.FeatureFlags;
import app.ads.Flags;
import app.text.Strings;

public final class ReceiverRegistry {
    public Context appContext;

    public boolean logEnabled;

    @GuardedBy("this")
    public final BroadcastReceiver receiver;

    @GuardedBy("this")
    public final Map<BroadcastReceiver, IntentFilter> receivers;

    public boolean registered;

    public ReceiverRegistry() {
        registered = false;
        // WeakHashMap keys let a tracked receiver be garbage-collected once nothing else refers to
        // it.
        receivers = new WeakHashMap<>();
        receiver = new ForwardingBroadcastReceiver(this);
    }

    public final synchronized void register(Context context) {
        if (!registered) {
            this.appContext = context.getApplicationContext();
            if (this.appContext == null) {
                // Used when the given context has no application context.
                this.appContext = context;
            }
            Flags.register(this.appContext);
            // Read only here. Until register runs, logEnabled is false, so unregister calls
            // unregisterReceiver.
            this.logEnabled = FeatureFlags.instance.store.get(Flags.flagSetting150).booleanValue();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Strings.get(""));
            intentFilter.addAction(Strings.get(""));
            intentFilter.addAction(Strings.get(""));
            this.appContext.registerReceiver(this.receiver, intentFilter);
            // Set only after registerReceiver returns, so if registration throws, the registry
            // stays unregistered and a later call tries again.
            this.registered = true;
        }
    }

    public final synchronized void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        if (this.logEnabled) {
            this.receivers.remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }
}
