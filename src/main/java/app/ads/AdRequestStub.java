/*
 * Handles binder transactions for one keyed request and turns them into a recorded result, a
 * status update, a listener notification and a completed future. Transaction code 2 reports
 * success, and code 3 carries a failure reason string. Both paths run under the shared lock, so
 * the record, the tracker update, the listener call and the future completion happen as one step
 * for other holders of that lock. Elapsed time is measured from the start time given at
 * construction.
 */
package app.ads;

import android.os.Parcel;
import ads.signals.ServiceContainer;
import text.Strings;

/**
 * Binder callback that reports the result of a request.
 */
public final class AdRequestStub extends BinderBase2
        implements ResultCallback {
    public final SettableFuture<Boolean> future;
    public final Object lock;
    public final String key;
    public final long startTime;
    public final AdOwner owner;

    public AdRequestStub(AdOwner owner, Object lock, String key, long startTime, SettableFuture<Boolean> future) {
        super(Strings.decode(""));
        this.owner = owner;
        this.lock = lock;
        this.key = key;
        this.startTime = startTime;
        this.future = future;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 2) {
            synchronized (lock) {
                // Elapsed milliseconds are cast to int; for example, a start of 1000 and a current
                // time of 1250 record 250.
                AdOwner.recordResult(owner, key, true, "", (int) (ServiceContainer.INSTANCE.idProvider.currentTimeMillis() - startTime));
                owner.statusTracker.markSuccess(key);
                owner.listeners.notifyListeners(new StringApplier(key, 1));
                future.set(Boolean.TRUE);
            }

            reply.writeNoException();
            return true;

        } else if (code == 3) {
            // Success and failure arriving by binder both go through onFailure, which receives the
            // reason read from the parcel.
            this.onFailure(data.readString());
            reply.writeNoException();
            return true;
        } else {
            // Any other code is reported as not handled, and no reply is written.
            return false;
        }
    }

    @Override
    public final void onFailure(String reason) {
        synchronized (lock) {
            AdOwner.recordResult(owner, key, false, reason, (int) (ServiceContainer.INSTANCE.idProvider.currentTimeMillis() - startTime));
            owner.statusTracker.markFailure(key, Strings.decode(""));
            owner.listeners.notifyFailure(key, Strings.decode(""));
            // The future resolves to false, so a waiting caller can tell this path from the
            // success path's true.
            future.set(Boolean.FALSE);
        }
    }
}
