/*
 * Keeps one process-wide holder of a remote ad client and answers version and adapter-status
 * queries through it. getInstance lazily creates the single instance. createClient, whose
 * annotation expects the caller to hold lock, must run before getVersionString or
 * getInitializationStatus, because both fail a state check while client is null. Both queries hold
 * lock while they call the client. A RemoteException is logged and turned into a fallback result
 * instead of being thrown.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.StringList;
import app.initialization.AdapterState;
import app.initialization.InitializationStatus;
import initialization.InitializationListener;
import app.strings.Strings;
import app.util.LogUtils;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

public final class AdManager2 {

    @GuardedBy("lock")
    public AdManager client;

    @GuardedBy("InternalMobileAds.class")
    public static AdManager2 instance;

    public boolean initializing;
    public boolean initialized;
    public StringList requestConfiguration;
    public final ArrayList<InitializationListener> listeners;
    public final Object lock;
    public InitializationStatus initializationStatus;

    public AdManager2() {
        this.lock = new Object();
        this.initializing = false;
        this.initialized = false;
        this.requestConfiguration = new StringList(-1, -1, null, new ArrayList());
        this.listeners = new ArrayList<>();
    }

    /**
     * Synchronizing on the class makes concurrent first calls still create only one instance.
     */
    public static AdManager2 getInstance() {
        synchronized (AdManager2.class) {
            if (instance == null) {
                instance = new AdManager2();
            }
            return instance;
        }
    }

    /**
     * Maps each info's text to a Flag holding READY when enabled is true and NOT_READY otherwise,
     * plus its label and count. A later info with the same text replaces an earlier one, and an
     * empty list yields an empty map.
     */
    public static final InitializationStatus buildStatusMap(List<ParcelableMessage> infoList) {
        HashMap adapterStatusMap = new HashMap();
        for (ParcelableMessage info : infoList) {
            adapterStatusMap.put(info.text, new Flag(info.enabled ? AdapterState.READY : AdapterState.NOT_READY, info.label, info.count));
        }
        return new MultiTypeHolder<>(adapterStatusMap);
    }

    @GuardedBy("lock")
    public final void createClient(Context context) {
        // Only the first call builds the client from the shared pipeline; later calls keep the
        // existing one.
        if (this.client == null) {
            this.client = (AdManager) new AdServiceClient(AdIdentifiers.instance.pipeline, context).create(context, false);
        }
    }

    public final String getVersionString() {
        synchronized (this.lock) {
            Preconditions.checkState(this.client != null, Strings.decode(""));
            try {
                return ByteUtils.nullToEmpty(this.client.getMediationId());
            } catch (RemoteException e) {
                LogUtils.logErrorThrowable(Strings.decode(""), e);
                return "";
            }
        }
    }

    public final InitializationStatus getInitializationStatus() {
        synchronized (this.lock) {
            Preconditions.checkState(this.client != null, Strings.decode(""));
            // A cached status, once set, is returned without asking the client again.
            InitializationStatus status = this.initializationStatus;
            if (status != null) {
                return status;
            }
            try {
                return buildStatusMap(this.client.getAdInfos());
            } catch (RemoteException e) {
                LogUtils.logError(Strings.decode(""));
                // On a remote failure this returns a MultiTypeTask built from this manager in
                // place of a status map.
                return new MultiTypeTask(this);
            }
        }
    }
}
