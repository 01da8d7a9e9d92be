/*
 * Binds to a remote service through a process-wide ConnectionSupervisor and hands out the service
 * interface only while the client is in state 4. connect() checks API availability and installs a
 * fresh GetServiceCallback. It then either posts a failure message or moves to state 2, where
 * setState starts a bind with a new ServiceConnectionListener. Outcomes travel as messages to a
 * ClientHandler on the looper given to the constructor, each tagged with the current
 * connectionGeneration in arg1. disconnect() bumps the generation, drops listeners and the broker,
 * and returns to state 1, which unbinds. Subclasses supply the interface factory, the descriptor
 * and the start action.
 */
package app.account.service;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.playservices.ConnectionResult;
import app.playservices.Feature;
import app.playservices.GoogleApiAvailabilityLight;
import app.text.Strings;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base client that binds to a remote service and hands out its interface once connected.
 *
 * <p>Connection states: 1 disconnected, 2 and 3 connecting, 4 connected, 5 the remote object died.
 */
public abstract class ServiceClient<T extends IInterface> {
    /**
     * Shared zero-length array: getApiFeatures returns it by default, and every request uses it as
     * its required features, so no new array is built per call.
     */
    public static final Feature[] EMPTY_FEATURES;
    /**
     * Rebuilt each time setState enters state 2 or 3, and read back to unbind on the move to state
     * 1; it is null until the first bind attempt.
     */
    public ConnectionKey connectionInfo;
    /**
     * The code reads and writes this only under brokerLock. When it is null, GetServiceCallback
     * just logs a warning instead of sending the request.
     */
    @GuardedBy("mServiceBrokerLock")
    public GetServiceListener serviceBroker;
    /**
     * Replaced by a new GetServiceCallback on every connect() call, before the availability
     * outcome is acted on.
     */
    @RecentlyNonNull
    public ServiceCallbacks connectionResultCallback;
    /**
     * Non-null exactly when connectionState is 4, which setState enforces before it writes either
     * field.
     */
    @GuardedBy("mLock")
    public T service;
    /**
     * The listener of the current bind attempt. It is replaced on every entry to state 2 or 3 and
     * nulled after unbinding in state 1, so a second move to state 1 does nothing.
     */
    @GuardedBy("mLock")
    public ServiceConnectionListener serviceConnection;
    /**
     * The monitor the code actually takes for connectionState, service and serviceConnection.
     */
    public final Object stateLock;
    public final Object brokerLock;
    /**
     * Also serves as its own lock in disconnect, where each holder's listener is cleared and the
     * list emptied in one critical section.
     */
    public final ArrayList<ListenerHolder<?>> listenerWrappers;
    @GuardedBy("mLock")
    public int connectionState;
    public ConnectionResult lastConnectionResult;
    /**
     * Set by triggerDisconnect when the trigger arrives while the client is in state 3.
     */
    public boolean retryInProgress;
    /**
     * Volatile so a value written on one thread is seen by others without taking stateLock.
     */
    public volatile ServiceInfo2 serviceRequestParams;
    /** Changes whenever the connection is torn down, so that messages of an older connection can be told apart. */
    @RecentlyNonNull
    public AtomicInteger connectionGeneration;
    public final Context context;
    /**
     * The shared singleton instance, so every client in the process binds and unbinds through the
     * same supervisor.
     */
    public final ConnectionSupervisor connectionManager;
    public final GoogleApiAvailabilityLight apiAvailability;
    /**
     * A ClientHandler on managerLooper, so messages posted from any thread are handled on that
     * looper.
     */
    public final Handler handler;
    public final int clientVersion;
    public final ConnectionCallbacks connectionListener;
    public final ConnectionFailedListener resultListener;
    /**
     * Assigned null by the constructor, so getClientName reports the context's class name.
     */
    public final String tag;

    static {
        Strings.text("");
        Strings.text("");
        EMPTY_FEATURES = new Feature[0];
        Strings.text("");
        Strings.text("");
    }

    /**
     * Creates a new ServiceClient.
     *
     * @param context Context used to get the package name and to check for API availability
     * @param managerLooper Looper on which callbacks are delivered
     * @param connectionCallbacks Implementation of the connection callbacks interface
     * @param connectionFailedListener Implementation of the failed connection callbacks interface
     */
    public ServiceClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper managerLooper, int clientVersion, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String clientTag) {
        // Creates the singleton lazily under the supervisor's class lock, so concurrent
        // constructors end up sharing one instance. It is built from the application context
        // rather than the passed one.
        synchronized (ConnectionSupervisor.lock) {
            if (ConnectionSupervisor.instance == null) {
                ConnectionSupervisor.instance = new ServiceConnectionSupervisor(context.getApplicationContext());
            }
        }
        ConnectionSupervisor neverDisconnect = ConnectionSupervisor.instance;
        GoogleApiAvailabilityLight apiAvailability = GoogleApiAvailabilityLight.INSTANCE;
        // Both callbacks are checked before any field is set, so a null argument fails before the
        // object is half built.
        Preconditions.checkNotNull(connectionCallbacks);
        Preconditions.checkNotNull(connectionFailedListener);
        stateLock = new Object();
        brokerLock = new Object();
        listenerWrappers = new ArrayList<>();
        // Starting in state 1 with no service satisfies the invariant setState checks.
        connectionState = 1;
        lastConnectionResult = null;
        retryInProgress = false;
        this.serviceRequestParams = null;
        connectionGeneration = new AtomicInteger(0);
        Preconditions.checkNotNull(context, Strings.text(""));
        this.context = context;
        Preconditions.checkNotNull(managerLooper, Strings.text(""));
        Preconditions.checkNotNull(neverDisconnect, Strings.text(""));
        this.connectionManager = neverDisconnect;
        Preconditions.checkNotNull(apiAvailability, Strings.text(""));
        this.apiAvailability = apiAvailability;
        this.handler = new ClientHandler(this, managerLooper);
        this.clientVersion = clientVersion;
        this.connectionListener = connectionCallbacks;
        this.resultListener = connectionFailedListener;
        tag = null;
    }

    /**
     * A nonzero status means the API is unavailable, and the failure is reported asynchronously
     * rather than thrown. For example, status 2 leads to setState(1, null) and then message 3 with
     * arg1 set to the current generation and arg2 set to 2. Status 0 moves to state 2, which is
     * where the bind actually starts.
     */
    public void connect() {
        final int status = apiAvailability.isAvailable(context, getMinApkVersion());
        if (status != 0) {
            // Going to state 1 first releases any earlier binding before the failure is posted.
            setState(1, null);
            GetServiceCallback callback = new GetServiceCallback();
            Strings.text("");
            connectionResultCallback = callback;
            handler.sendMessage(handler.obtainMessage(3, connectionGeneration.get(), status, null));
        } else {
            GetServiceCallback callback = new GetServiceCallback();
            Strings.text("");
            connectionResultCallback = callback;
            setState(2, null);
        }
    }

    /**
     * Disconnect from the service (unbind from the service).
     */
    public void disconnect() {
        // Incremented before anything else, so messages already queued with the old generation can
        // be recognised as stale while teardown is still in progress.
        connectionGeneration.incrementAndGet();
        synchronized (listenerWrappers) {
            int size = listenerWrappers.size();
            for (int i = 0; i < size; i++) {
                ListenerHolder<?> listener = listenerWrappers.get(i);
                // Each holder's listener is nulled under that holder's own monitor.
                synchronized (listener) {
                    listener.listener = null;
                }
            }
            listenerWrappers.clear();
        }

        synchronized (brokerLock) {
            // After this, a pending GetServiceCallback.onComplete finds no broker and only logs.
            serviceBroker = null;
        }
        // Unbinds only if a connection listener is still registered.
        setState(1, null);
    }

    /**
     * Returns the minimum version of the service that is applicable to this client.
     */
    public int getMinApkVersion() {
        // connect() passes this to isAvailable. A subclass can override it to demand a different
        // minimum.
        return GoogleApiAvailabilityLight.clientVersionCode;
    }

    /**
     * Returns the IInterface that this object is holding.
     *
     * @throws DeadObjectException if the service has died.
     * @throws IllegalStateException if the service is not connected.
     */
    @RecentlyNonNull
    public final T getService() throws DeadObjectException {
        T result;
        synchronized (stateLock) {
            // The dead check runs first, so a remote object that died raises DeadObjectException
            // rather than the IllegalStateException for not being connected. The isConnected call
            // re-enters stateLock, which Java monitors allow.
            if (connectionState == 5) {
                throw new DeadObjectException();
            }

            if (!isConnected()) {
                throw new IllegalStateException(Strings.text(""));
            }

            result = service;
            // Given the state-4 invariant kept by setState, this check fails only if that
            // invariant has been broken.
            Preconditions.checkNotNull(result, Strings.text(""));
        }
        return result;
    }

    /** Whether the client is connected. */
    public boolean isConnected() {
        synchronized (stateLock) {
            return connectionState == 4;
        }
    }

    /** Whether the client is connecting. */
    public boolean isConnecting() {
        synchronized (stateLock) {
            int state = connectionState;
            return state == 2 || state == 3;
        }
    }

    @RecentlyNonNull
    public final String getClientName() {
        return tag == null ? context.getClass().getName() : tag;
    }

    /**
     * Updates the connection state and binds to or unbinds from the service accordingly.
     */
    public final void setState(int state, T service) {
        // State 4 requires a service and every other state requires null. For example, setState(4,
        // null) throws IllegalArgumentException before any field changes.
        Preconditions.checkArgument((state == 4) == (service != null));

        // The whole transition, including bind and unbind calls, happens under stateLock, so
        // readers never see a state that does not match its service.
        synchronized (stateLock) {
            this.connectionState = state;
            this.service = service;

            if (state == 1) {
                ServiceConnectionListener connection = this.serviceConnection;
                if (connection != null) {
                    String action = connectionInfo.action;
                    Preconditions.checkNotNull(action);
                    connectionManager.unbindService(action, connectionInfo.packageName, 4225, connection, getClientName(), false);
                    this.serviceConnection = null;
                }
            } else if (state == 2 || state == 3) {
                ServiceConnectionListener connection = this.serviceConnection;
                // A listener left over while connecting means an earlier bind attempt is still
                // registered. It is logged and unbound, and the generation is bumped so its late
                // callbacks no longer match.
                if (connection != null && connectionInfo != null) {
                    String logTag = Strings.text("");
                    String action = connectionInfo.action;
                    String packageName = connectionInfo.packageName;
                    // Capacity is the two lengths plus 70 for the fixed text. String.valueOf turns
                    // null into "null", so the length call never throws. For example, a
                    // 10-character action and a 20-character package give 100.
                    int size = String.valueOf(action).length() + 70 + String.valueOf(packageName).length();
                    StringBuilder sb = new StringBuilder(size);
                    sb.append(Strings.text(""));
                    sb.append(action);
                    sb.append(Strings.text(""));
                    sb.append(packageName);
                    Log.e(logTag, sb.toString());
                    String unbindAction = connectionInfo.action;
                    Preconditions.checkNotNull(unbindAction);
                    connectionManager.unbindService(unbindAction, connectionInfo.packageName, 4225, connection, getClientName(), false);
                    connectionGeneration.incrementAndGet();
                }
                // The new listener captures this generation, so whatever it reports can be matched
                // against the client's current one.
                final int serviceProviderKey = connectionGeneration.get();
                ServiceConnectionListener newConnection = this.serviceConnection = new ServiceConnectionListener(this, serviceProviderKey);
                String keyAction = Strings.text("");
                String startServiceAction = getStartServiceAction();

                // connectionInfo is rebuilt before binding, so a later unbind uses this attempt's
                // values.
                connectionInfo = new ConnectionKey(keyAction, startServiceAction, 4225, false);
                Preconditions.checkNotNull(startServiceAction);
                boolean didBind = connectionManager.bindService(new ServiceKey(startServiceAction, connectionInfo.packageName, 4225, false),
                        newConnection, getClientName());

                // If the bind is refused, the state stays at 2 or 3 and the failure arrives as
                // message 7, carrying a FailureCallback with code 16 and tagged with the current
                // generation.
                if (!didBind) {
                    String logTag = Strings.text("");
                    String action = connectionInfo.action;
                    String packageName = connectionInfo.packageName;
                    // Same sizing as above, with 34 for this message's fixed text.
                    int size = String.valueOf(action).length() + 34 + String.valueOf(packageName).length();
                    StringBuilder sb = new StringBuilder(size);
                    sb.append(Strings.text(""));
                    sb.append(action);
                    sb.append(Strings.text(""));
                    sb.append(packageName);
                    Log.e(logTag, sb.toString());
                    final int serviceTimeoutKey = connectionGeneration.get();
                    Handler handler = this.handler;
                    handler.sendMessage(handler.obtainMessage(7, serviceTimeoutKey, -1, new FailureCallback(this, 16)));
                }
            } else if (state == 4) {
                Preconditions.checkNotNull(service);
                System.currentTimeMillis();
            }
        }
    }

    /**
     * The state is read under stateLock, but the message is sent outside it. Only state 3 sets
     * retryInProgress and uses message 5; any other state uses message 4. Both carry the current
     * generation and a fixed arg2 of 16.
     */
    public static void triggerDisconnect(ServiceClient client, int cause) {
        int curStatus;
        synchronized (client.stateLock) {
            curStatus = client.connectionState;
        }
        int what;
        if (curStatus == 3) {
            client.retryInProgress = true;
            what = 5;
        } else {
            what = 4;
        }
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(what, client.connectionGeneration.get(), 16));
    }

    public static boolean isServiceAvailable(ServiceClient client) {
        boolean retrying = client.retryInProgress;
        boolean available = false;
        if (!retrying && !TextUtils.isEmpty(client.getServiceDescriptor()) && !TextUtils.isEmpty(null)) {
            try {
                Class.forName(client.getServiceDescriptor());
                available = true;
            } catch (ClassNotFoundException e) {
                // class not present: the service is not available
            }
        }
        return available;
    }

    /** Moves to {@code newState} only if the client is still in {@code expectedState}. */
    public static boolean setStateIfCurrent(ServiceClient client, int expectedState, int newState, IInterface iInterface) {
        // The comparison and the change happen in one lock hold, so no other thread can move the
        // state between them; setState takes stateLock again reentrantly. For example, calling
        // with expectedState 2 while in state 3 returns false and changes nothing.
        synchronized (client.stateLock) {
            boolean changed;
            if (client.connectionState != expectedState) {
                changed = false;
            } else {
                client.setState(newState, iInterface);
                changed = true;
            }
            return changed;
        }
    }

    /**
     * Subclasses must implement this method to provide a method to interface with their remote service.
     */
    @RecentlyNullable
    public abstract T createServiceInterface(@RecentlyNonNull IBinder service);

    /**
     * Sent as the optional features of every request built in GetServiceCallback.
     */
    @RecentlyNonNull
    public Feature[] getApiFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * Subclasses must implement this method to provide the descriptor of the service on the other end.
     */
    public abstract String getServiceDescriptor();

    /**
     * Returns the start service action as which this API should be accessed.
     */
    public abstract String getStartServiceAction();

    /**
     * Errors go straight to resultListener. On error code 0, it builds a GetServiceRequest with
     * the package name, an empty Bundle and no scopes, then passes it to the broker along with a
     * PostInitCallback tagged with the current generation.
     */
    public class GetServiceCallback implements ServiceCallbacks {
        public final void onComplete(@RecentlyNonNull ConnectionResult result) {
            if (result.errorCode == 0) {
                ServiceClient<T> client = ServiceClient.this;
                Collection<Scope> scopes = Collections.emptySet();
                Bundle extras = new Bundle();
                GetServiceRequest request = new GetServiceRequest(client.clientVersion, null);
                request.packageName = client.context.getPackageName();
                request.extras = extras;
                if (scopes != null) {
                    request.scopes = scopes.toArray(new Scope[scopes.size()]);
                }
                request.requiredFeatures = EMPTY_FEATURES;
                request.optionalFeatures = client.getApiFeatures();
                Exception failure;
                try {
                    // The broker is read and called under brokerLock, so disconnect cannot clear
                    // it mid-call. The return inside the block skips the shared failure path.
                    synchronized (client.brokerLock) {
                        GetServiceListener broker = client.serviceBroker;
                        if (broker != null) {
                            broker.onServiceAvailable(new PostInitCallback(client, client.connectionGeneration.get()), request);
                        } else {
                            Log.w(Strings.text(""), Strings.text(""));
                        }
                        return;
                    }
                } catch (DeadObjectException e) {
                    Log.w(Strings.text(""), Strings.text(""), e);
                    Handler handler = client.handler;
                    handler.sendMessage(handler.obtainMessage(6, client.connectionGeneration.get(), 3));
                    return;
                } catch (SecurityException e) {
                    throw e;
                } catch (RemoteException e) {
                    failure = e;
                } catch (RuntimeException e) {
                    failure = e;
                }
                // Shared path for any other remote or runtime failure: message 1 carrying an
                // AuthenticatedConnection with code 8, tagged with the current generation.
                Log.w(Strings.text(""), Strings.text(""), failure);
                int generation = client.connectionGeneration.get();
                Handler handler = client.handler;
                handler.sendMessage(handler.obtainMessage(1, generation, -1, new AuthenticatedConnection(client, 8, null, null)));
                return;
            }
            ConnectionFailedListener listener = ServiceClient.this.resultListener;
            if (listener != null) {
                listener.onConnectionFailed(result);
            }
        }
    }

    public interface ServiceCallbacks {
    }

    /** Errors that can occur when first connecting to an API. */
    public interface ConnectionFailedListener {
        /**
         * Called when an error occurs while connecting to an API.
         */
        void onConnectionFailed(@RecentlyNonNull ConnectionResult connectionResult);
    }

    public interface ConnectionCallbacks {

        /** Called when the client has lost connection with the service. */
        void onConnectionSuspended(int cause);

        /** Called when the client is connected to the service. */
        void onConnected(Bundle connectionHint);
    }
}
