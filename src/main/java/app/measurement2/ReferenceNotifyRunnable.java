/*
 * Fills a shared AtomicReference with a flag value for the app's package and wakes a thread
 * waiting on that reference. kind 0 stores the result of getBooleanFlag, and every other kind
 * stores getDoubleFlag's result. Both constructor branches set the same fields.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.d_2;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceNotifyRunnable implements Runnable {
    public final int kind;
    public final EventManager owner;
    public final AtomicReference reference;

    public ReferenceNotifyRunnable(EventManager eventManager, AtomicReference atomicReference, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 0:
                this.owner = eventManager;
                this.reference = atomicReference;
                return;
            default:
                this.owner = eventManager;
                this.reference = atomicReference;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // notify() needs the reference's monitor, so the write and the wake-up share one
                // synchronized block; a waiter on the same object resumes only after this block
                // exits.
                synchronized (this.reference) {
                    try {
                        AtomicReference atomicReference = this.reference;
                        d_2 service = this.owner.service;
                        atomicReference.set(service.g.getBooleanFlag(service.a().getPackageName(), Settings2.referenceBooleanFlag));
                    } finally {
                        this.reference.notify();
                    }
                    return;
                }
            default:
                synchronized (this.reference) {
                    try {
                        AtomicReference atomicReference = this.reference;
                        d_2 service = this.owner.service;
                        atomicReference.set(service.g.getDoubleFlag(service.a().getPackageName(), Settings2.referenceDoubleFlag));
                    } finally {
                        this.reference.notify();
                    }
                    return;
                }
        }
    }
}
