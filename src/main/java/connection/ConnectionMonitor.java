/*
 * Keeps one lazily made instance, created by double-checked locking on lock with a volatile field,
 * and passes each bind and unbind straight to the given context.
 */
package connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

// Binds and unbinds service connections for the SDK's clients (the ad-id client, the connection supervisor).
public final class ConnectionMonitor {
    public static final Object lock = new Object();
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully built object
     * once the field is set.
     */
    public static volatile ConnectionMonitor instance;

    public static ConnectionMonitor getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionMonitor();
                }
            }
        }
        return instance;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The short form names the caller by its context's class and marks the binding as tracked.
        return bindService(context, context.getClass().getName(), intent, connection, flags, true);
    }

    public final boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, int flags, boolean tracked) {
        // The result is the context's own: false when the service could not be bound.
        return context.bindService(intent, connection, flags);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
