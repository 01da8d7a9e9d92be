/*
 * Base of the connection supervisor. Subclasses bind a client to a shared service connection, and
 * this class releases one. unbindService casts this to ServiceConnectionSupervisor, so it works
 * only on that subclass, and looks the connection up under that object's connections lock.
 */
package app.account.service;

import android.content.ServiceConnection;

import androidx.annotation.RecentlyNonNull;

import strings.Strings;

public abstract class ConnectionSupervisor {
    public final static Object lock = new Object();
    public static ConnectionSupervisor instance;

    public abstract boolean bindService(ServiceKey key, ServiceConnection connection, String tag);

    public final void unbindService(@RecentlyNonNull String packageName, @RecentlyNonNull String packageClassName, int version, @RecentlyNonNull ServiceConnection connection, @RecentlyNonNull String attributionTag, boolean explicitService) {
        // A freshly built key finds the existing entry only if ServiceKey equals and hashCode
        // match keys by value, since HashMap lookup relies on them.
        ServiceKey connectionStatus = new ServiceKey(packageName, packageClassName, version, explicitService);
        ServiceConnectionSupervisor connectionSupervisor = (ServiceConnectionSupervisor) this;
        Strings.get("");
        synchronized (connectionSupervisor.connections) {
            ConnectionState connectionState = connectionSupervisor.connections.get(connectionStatus);
            String str;
            StringBuilder stringBuilder;
            // Unbinding a key that was never bound, or a client not registered for it, throws
            // IllegalStateException instead of being ignored.
            if (connectionState == null) {
                String valueOf = String.valueOf(connectionStatus);
                stringBuilder = new StringBuilder(valueOf.length() + 50);
                str = Strings.get("");
                stringBuilder.append(str);
                stringBuilder.append(valueOf);
                throw new IllegalStateException(stringBuilder.toString());
            } else if (connectionState.pendingConnections.containsKey(connection)) {
                connectionState.pendingConnections.remove(connection);
                // The last client leaving does not unbind at once. Instead, what 0 is posted after
                // unbindDelayMs (5000 ms in ServiceConnectionSupervisor), and the handler unbinds
                // only if the entry's client map is still empty by then.
                if (connectionState.pendingConnections.isEmpty()) {
                    // Unbind later unless a new client shows up in the meantime
                    connectionSupervisor.handler.sendMessageDelayed(connectionSupervisor.handler.obtainMessage(0, connectionStatus), connectionSupervisor.unbindDelayMs);
                }
            } else {
                String valueOf = String.valueOf(connectionStatus);
                stringBuilder = new StringBuilder(valueOf.length() + 76);
                str = Strings.get("");
                stringBuilder.append(str);
                stringBuilder.append(valueOf);
                throw new IllegalStateException(stringBuilder.toString());
            }
        }
    }
}
