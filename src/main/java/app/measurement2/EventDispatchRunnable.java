/*
 * Defers one event log call: the constructor captures every argument, and run() forwards them
 * unchanged and in the same order to EventManager.logEvent. The call therefore happens on
 * whichever thread runs this task.
 */
package app.measurement2;

import android.os.Bundle;

public final class EventDispatchRunnable implements Runnable {
    public final EventManager owner;
    public final String name, origin, source;
    public final long timestamp;
    public final Bundle params;
    public final boolean highPriority, isPersistent, requiresConsent;

    public EventDispatchRunnable(EventManager eventManager, String name, String origin, long timestamp, Bundle params, boolean highPriority, boolean isPersistent, boolean requiresConsent, String source) {
        this.owner = eventManager;
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        // The Bundle is held by reference, so changes made to it before run() are what logEvent
        // receives.
        this.params = params;
        this.highPriority = highPriority;
        this.isPersistent = isPersistent;
        this.requiresConsent = requiresConsent;
        this.source = source;
    }

    @Override
    public final void run() {
        this.owner.logEvent(this.name, this.origin, this.timestamp, this.params, this.highPriority, this.isPersistent, this.requiresConsent, this.source);
    }
}
