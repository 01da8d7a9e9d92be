/*
 * Creates a Scheduler by wrapping a new Handler, bound to the given looper and callback, in a
 * HandlerScheduler.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory implements CacheManager {

    public final Scheduler create(Looper looper, Handler.Callback callback) {
        return new HandlerScheduler(new Handler(looper, callback));
    }
}
