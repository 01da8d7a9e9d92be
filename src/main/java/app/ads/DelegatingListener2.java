/*
 * Relays incoming service events to two replaceable targets: playback-style and item events go to
 * a ServiceCallbacks, and error events go to an ErrorReporter. Every method is synchronized on
 * this listener, reads the current target into a local and drops the event silently while that
 * target is null, so events that arrive before setCallbacks or setReporter are lost, not queued.
 * skipNext and onCallback also lock the reporter itself to change its state, so nested locks are
 * taken in the order listener, then reporter.
 */
package app.ads;

import javax.annotation.concurrent.GuardedBy;

public final class DelegatingListener2 extends ServiceStub4 implements ReporterHolder {
    @GuardedBy("this")
    public ServiceCallbacks callbacks;
    @GuardedBy("this")
    public ErrorReporter reporter;

    @Override
    public final synchronized void onItemChanged(ItemData item) {
        // The local copy keeps the null check and the call on the same reference, even if a
        // callback on this thread re-enters and calls setCallbacks, since the lock is reentrant.
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onItemChanged(item);
        }
    }

    @Override
    public final synchronized void onProgress(AdParcelable error) {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onProgress(error);
        }
    }

    @Override
    public final synchronized void onNamedValue(String name, String value) {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onNamedValue(name, value);
        }
    }

    @Override
    public final synchronized void onError(int n, String s) {
        // onError passes both arguments unchanged to reporter.fail and notifies no callbacks.
        ErrorReporter reporter = this.reporter;
        if (reporter != null) {
            reporter.fail(n, s);
        }
    }

    @Override
    public final synchronized void setRepeatMode(int errorCode) {
        // The int argument goes to reporter.reportError, not to the callbacks.
        ErrorReporter reporter = this.reporter;
        if (reporter != null) {
            reporter.reportError(errorCode);
        }
    }

    @Override
    public final synchronized void onInfo(Placement placement) {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onInfo(placement);
        }
    }

    @Override
    public final synchronized void setVolume(int volume) {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.setVolume(volume);
        }
    }

    @Override
    public final synchronized void setReporter(ErrorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final synchronized void play() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.play();
        }
    }

    @Override
    public final synchronized void pause() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.pause();
        }
    }

    @Override
    public final synchronized void stop() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.stop();
        }
    }

    @Override
    public final synchronized void skipNext() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.skipNext();
        }
        // After the callbacks are notified, skipNext completes the reporter's future with null
        // under the reporter's lock, and it does so even when callbacks is null; the cast requires
        // that future to be a SettableFuture.
        ErrorReporter reporter = this.reporter;
        if (reporter != null) {
            synchronized (reporter) {
                ((SettableFuture) reporter.future).set(null);
            }
        }
    }

    @Override
    public final synchronized void skipPrevious() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.skipPrevious();
        }
    }

    @Override
    public final synchronized void seekToStart() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.seekToStart();
        }
    }

    @Override
    public final synchronized void release() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.release();
        }
    }

    @Override
    public final synchronized void setTitle(String title) {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.setTitle(title);
        }
    }

    @Override
    public final synchronized void prepare() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.prepare();
        }
    }

    @Override
    public final synchronized void resume() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.resume();
        }
    }

    @Override
    public final synchronized void onCallback(AdParcelable error) {
        ErrorReporter reporter = this.reporter;
        if (reporter != null) {
            synchronized (reporter) {
                // errorReported is set before reportFailure, both under the reporter's lock, so
                // code that locks the reporter sees the flag and the failure together.
                reporter.errorReported = true;
                reporter.reportFailure(error);
            }
        }
    }

    @Override
    public final synchronized void onSessionEvent(ServiceInterface2 session, String event) {
    }

    /**
     * A new target takes effect from the next event; a relay already running on another thread
     * finishes first, because both need this object's lock.
     */
    public final synchronized void setCallbacks(ServiceCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final synchronized void rewind() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.rewind();
        }
    }

    @Override
    public final synchronized void fastForward() {
        ServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.fastForward();
        }
    }
}
