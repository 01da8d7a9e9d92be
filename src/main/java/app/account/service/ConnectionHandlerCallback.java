/*
 * Runs on the supervisor's handler and acts on two delayed messages keyed by a ServiceKey: what 0
 * tears down a connection whose client set is still empty, and what 1 gives up on a bind that is
 * still pending. Both paths take the lock on the supervisor's connections map, which
 * ConnectionState callbacks and bindService also take, so they do not interleave with them. Any
 * other what value returns false, so the Handler treats it as unhandled.
 */
package app.account.service;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import strings.Strings;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ServiceConnectionSupervisor supervisor;

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Delayed unbind of a connection that no client uses any more
                synchronized (this.supervisor.connections) {
                    ServiceKey connectionStatus = (ServiceKey) message.obj;
                    ConnectionState connectionState = this.supervisor.connections.get(connectionStatus);
                    // The emptiness recheck lets a client that bound again during the delay keep
                    // the entry. A missing entry means it was already removed.
                    if (connectionState != null && connectionState.pendingConnections.isEmpty()) {
                        if (connectionState.bound) {
                            Strings.get("");
                            // Drops the pending timeout for this key first, so a stale what 1
                            // message cannot fire after the unbind.
                            connectionState.supervisor.handler.removeMessages(1, connectionState.key);
                            ServiceConnectionSupervisor connectionSupervisor = connectionState.supervisor;
                            connectionSupervisor.monitor.unbindService(connectionSupervisor.context, connectionState);
                            connectionState.bound = false;
                            connectionState.state = 2;
                        }
                        // The entry leaves the map even when the bind had failed, so the next
                        // bindService starts with a fresh ConnectionState.
                        this.supervisor.connections.remove(connectionStatus);
                    }
                }
                return true;
            case 1:
                // Binding timed out
                synchronized (this.supervisor.connections) {
                    ServiceKey connectionStatus = (ServiceKey) message.obj;
                    ConnectionState connectionState = this.supervisor.connections.get(connectionStatus);
                    // Only state 3 counts as a timeout, because bind sets it and either service
                    // callback clears it; a connection that settled in time is left alone.
                    if (connectionState != null && connectionState.state == 3) {
                        String valueOf = String.valueOf(connectionStatus);
                        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 47);
                        String str = Strings.get("");
                        stringBuilder.append(str);
                        stringBuilder.append(valueOf);
                        Log.e(Strings.get(""), stringBuilder.toString(), new Exception());
                        ComponentName componentName = connectionState.componentName;
                        if (componentName == null) {
                            componentName = null;
                        }
                        // With no known component, one is built from the key's action;
                        // checkNotNull throws if that action is null.
                        if (componentName == null) {
                            String action = connectionStatus.action;
                            Preconditions.checkNotNull(action);
                            str = Strings.get("");
                            componentName = new ComponentName(action, str);
                        }
                        // Reusing the disconnect path notifies each registered client and puts the
                        // state back to 2, so a later bindService binds again.
                        connectionState.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public ConnectionHandlerCallback(ServiceConnectionSupervisor connectionSupervisor) {
        this.supervisor = connectionSupervisor;
    }
}
