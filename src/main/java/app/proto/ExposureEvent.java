package app.proto;

import android.os.Bundle;
import java.util.concurrent.atomic.AtomicReference;

// Receives the bundle a service call answers with, for a caller that waits for it.
public final class ExposureEvent extends AbstractLocalProxy {
    public final AtomicReference<Bundle> result = new AtomicReference<>();
    public boolean received;

    @Override
    public final Bundle sendBundle(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.received = true;
            } finally {
                this.result.notify();
            }
        }
        return bundle;
    }

    // The answer, waiting at most timeoutMillis for it; null when none came.
    public final Bundle getResult(long timeoutMillis) {
        synchronized (this.result) {
            if (!this.received) {
                try {
                    this.result.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return this.result.get();
        }
    }
}
