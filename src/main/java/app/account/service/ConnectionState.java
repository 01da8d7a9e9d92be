/*
 * Tracks one shared binding for a ServiceKey and fans its callbacks out to every client
 * ServiceConnection registered on it. The state field moves from 2 (idle) to 3 in bind, to 1 on
 * connect, and back to 2 on disconnect or a refused bind. The supervisor reads it to decide
 * whether to rebind or replay a connection, and its handler reads it to detect a timeout. Both
 * callbacks lock the supervisor's connections map, and bindService holds that same lock when it
 * calls bind.
 */
package app.account.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import connection.ConnectionMonitor;

import java.util.HashMap;
import java.util.Map;

import strings.Strings;

public final class ConnectionState implements ServiceConnection {
    /**
     * Clients keyed by themselves; an empty map means nobody still needs the binding.
     */
    public final Map<ServiceConnection, ServiceConnection> pendingConnections;
    public int state;
    public IBinder binder;
    public final ServiceKey key;
    public ComponentName componentName;
    public final ServiceConnectionSupervisor supervisor;
    public boolean bound;

    public ConnectionState(ServiceConnectionSupervisor connectionSupervisor, ServiceKey key) {
        this.supervisor = connectionSupervisor;
        this.key = key;
        this.pendingConnections = new HashMap<>();
        this.state = 2;
    }

    public final void bind(String tag) {
        this.state = 3;
        ConnectionMonitor monitor = this.supervisor.monitor;
        Context context = this.supervisor.context;
        ServiceKey serviceKey = this.key;
        String str = serviceKey.packageName;
        Intent intent = null;
        if (str != null) {
            // With bindFlag set, the intent comes from a content-provider call on SERVICE_URI
            // carrying the key's packageName. An IllegalArgumentException from that call is logged
            // and treated as no answer.
            if (serviceKey.bindFlag) {
                // Ask the content provider for the intent to bind with
                Bundle bundle = new Bundle();
                bundle.putString(Strings.get(""), serviceKey.packageName);
                Bundle response;
                try {
                    response = context.getContentResolver().call(ServiceKey.SERVICE_URI, Strings.get(""), null, bundle);
                } catch (IllegalArgumentException e) {
                    String error = String.valueOf(e);
                    StringBuilder stringBuilder = new StringBuilder(error.length() + 34);
                    stringBuilder.append(Strings.get(""));
                    stringBuilder.append(error);
                    Log.w(Strings.get(""), stringBuilder.toString());
                    response = null;
                }
                if (response != null) {
                    intent = (Intent) response.getParcelable(Strings.get(""));
                }
                if (intent == null) {
                    String name = String.valueOf(serviceKey.packageName);
                    String prefix = Strings.get("");
                    String concat = name.length() != 0 ? prefix.concat(name) : new String(prefix);
                    Log.w(Strings.get(""), concat);
                }
            }
            // Fallback when no intent came back: the key's packageName becomes the intent action
            // and its action field becomes the target package.
            if (intent == null) {
                intent = new Intent(this.key.packageName).setPackage(this.key.action);
            }
        } else {
            intent = new Intent().setComponent(null);
        }
        boolean shouldBind = monitor.bindService(context, tag, intent, this, this.key.version, true);
        // A true result from the platform arms the timeout message (what 1) to fire after
        // bindTimeoutMs.
        this.bound = shouldBind;
        if (shouldBind) {
            this.supervisor.handler.sendMessageDelayed(this.supervisor.handler.obtainMessage(1, this.key), this.supervisor.bindTimeoutMs);
            return;
        }
        // On refusal the state returns to 2 and unbindService is still called to release this
        // connection object; an IllegalArgumentException from that call is ignored.
        this.state = 2;
        try {
            this.supervisor.monitor.unbindService(this.supervisor.context, this);
        } catch (IllegalArgumentException illegalArgumentException) {
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (this.supervisor.connections) {
            // Cancels the bind timeout before publishing the binder and component, then replays
            // the connection to each client and sets state 1.
            this.supervisor.handler.removeMessages(1, this.key);
            this.binder = binder;
            this.componentName = componentName;
            for (ServiceConnection connection : this.pendingConnections.values()) {
                connection.onServiceConnected(componentName, binder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.supervisor.connections) {
            this.supervisor.handler.removeMessages(1, this.key);
            // Clears the binder, tells each client, and returns to state 2, so the next
            // bindService binds again instead of replaying a stale connection.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : this.pendingConnections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
