/*
 * Logs an event and then blocks the caller until a matching acknowledgment event is observed or
 * 500 ms pass. logEvent holds the lock so only one event waits at a time. It installs a fresh
 * latch, sends the event through the forwarder's logger under its eventName, and waits. onEvent
 * counts that latch down when ACK_EVENT arrives while a latch is pending.
 */
package app.analytics;

import android.os.Bundle;

import app.logging.AppLogger;
import app.strings.Strings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SyncEventLogger implements EventObserver, EventSink {

    public static final String ACK_EVENT = Strings.decode("");
    public final AnalyticsEventForwarder forwarder;
    public final Object lock = new Object();
    public CountDownLatch pendingLatch;

    public SyncEventLogger(final AnalyticsEventForwarder forwarder, final int n, final TimeUnit timeUnit) {
        this.forwarder = forwarder;
    }

    @Override
    public void onEvent(final String s, final Bundle bundle) {
        // Events seen while no latch is pending, or under any other name, are ignored.
        final CountDownLatch pendingLatch = this.pendingLatch;
        if (pendingLatch == null) {
            return;
        }
        if (SyncEventLogger.ACK_EVENT.equals(s)) {
            pendingLatch.countDown();
        }
    }

    @Override
    public void logEvent(final String s, final Bundle bundle) {
        synchronized (this.lock) {
            AppLogger.instance.debug(Strings.decode("") + s + Strings.decode("") + bundle);
            this.pendingLatch = new CountDownLatch(1);
            this.forwarder.analytics.logEvent(AnalyticsEventForwarder.eventName, s, bundle);
            AppLogger.instance.debug(Strings.decode(""));
            try {
                if (this.pendingLatch.await(500, TimeUnit.MILLISECONDS)) {
                    AppLogger.instance.debug(Strings.decode(""));
                } else {
                    AppLogger.instance.warn(Strings.decode(""));
                }
            } catch (InterruptedException ex) {
                AppLogger.instance.error(Strings.decode(""));
            }
            // Cleared after the wait, whether it was acknowledged, timed out or interrupted, so an
            // acknowledgment arriving afterwards finds null and is ignored.
            this.pendingLatch = null;
        }
    }
}
