/*
 * Shares one binding per ServiceKey among many client ServiceConnections. bindService creates or
 * reuses a ConnectionState in the connections map under that map's lock. A main-looper handler
 * running ConnectionHandlerCallback handles delayed unbinds and bind timeouts, using the two
 * delays set here.
 */
package app.account.service;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import connection.ConnectionMonitor;


import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import strings.Strings;

public final class ServiceConnectionSupervisor extends ConnectionSupervisor {
    public final Handler handler;
    public final ConnectionMonitor monitor;
    @GuardedBy("connectionStatus")
    public final HashMap<ServiceKey, ConnectionState> connections;
    public final Context context;
    public final long unbindDelayMs;
    public final long bindTimeoutMs;

    public ServiceConnectionSupervisor(Context context) {
        this.connections = new HashMap<>();
        // Holding the application context keeps the supervisor from retaining the caller's own
        // context.
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper(), new ConnectionHandlerCallback(this));
        this.monitor = ConnectionMonitor.getInstance();
        // Delays in milliseconds: 5000 before unbinding an unused connection, and 300000 (five
        // minutes) before a pending bind is treated as failed.
        this.unbindDelayMs = 5000L;
        this.bindTimeoutMs = 300000L;
    }

    @Override
    public final boolean bindService(ServiceKey key, ServiceConnection connection, String tag) {
        String str = Strings.get("");
        boolean bound;
        synchronized (this.connections) {
            ConnectionState connectionState = this.connections.get(key);
            StringBuilder stringBuilder;
            if (connectionState == null) {
                connectionState = new ConnectionState(this, key);
                connectionState.pendingConnections.put(connection, connection);
                // bind runs before the entry is stored, but the lock is held throughout and the
                // service callbacks wait on the same lock, so they run only after the entry is in
                // place.
                connectionState.bind(tag);
                this.connections.put(key, connectionState);
            } else {
                // Cancel a pending delayed unbind
                this.handler.removeMessages(0, key);
                // Registering the same client twice for one key throws IllegalStateException.
                if (connectionState.pendingConnections.containsKey(connection)) {
                    String valueOf = String.valueOf(key);
                    stringBuilder = new StringBuilder(valueOf.length() + 81);
                    str = Strings.get("");
                    stringBuilder.append(str);
                    stringBuilder.append(valueOf);
                    throw new IllegalStateException(stringBuilder.toString());
                }
                connectionState.pendingConnections.put(connection, connection);
                // State 1 replays the live connection to the new client at once, which requires
                // the client to be a ServiceConnectionListener. State 2 binds again, and state 3
                // leaves the client to be notified when the pending bind completes.
                switch (connectionState.state) {
                    case 1:
                        ((ServiceConnectionListener) connection).onServiceConnected(connectionState.componentName, connectionState.binder);
                        break;
                    case 2:
                        connectionState.bind(tag);
                        break;
                }
            }
            // Reports whether the platform accepted the latest bind for this key, not whether the
            // service is connected yet.
            bound = connectionState.bound;
        }
        return bound;
    }
}
