/*
 * One receiver class whose behaviour depends on which constructor built it. In mode 0 it forwards
 * each broadcast to every registry receiver whose filter lists the intent's action. In mode 1 it
 * ignores the intent and calls the dispatcher.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;

import app.ads.Dispatcher;

public final class ForwardingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set to 0 for a ReceiverRegistry target and 1 for a Dispatcher. onReceive casts target based
     * on this value, so the two must stay paired.
     */
    public final int mode;
    public final Object target;

    public ForwardingBroadcastReceiver(Dispatcher dispatcher) {
        this.mode = 1;
        this.target = dispatcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) target;
                // Matches are collected first and invoked afterwards, all while holding the
                // registry's monitor. Forwarded receivers therefore run with that monitor held.
                synchronized (receiverRegistry) {
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receiverRegistry.receivers.entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }
                return;
            default:
                ((Dispatcher) target).dispatch();
                return;
        }
    }

    public ForwardingBroadcastReceiver(ReceiverRegistry receiverRegistry) {
        this.mode = 0;
        this.target = receiverRegistry;
    }
}
