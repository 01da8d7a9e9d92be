/*
 * Receives the bound-service callbacks and the client connect, suspend and fail callbacks, each of
 * which must run on the main thread. Each callback passes its follow-up work as a runnable to
 * owner.a.d().execute. When a binder or client yields a MeasurementServiceApi, a runnable carries
 * it onward to the owning UploadServiceManager; on failure the listener clears connected and
 * service. Methods that change that state synchronize on this listener, the same monitor
 * DispatchTask2 takes when it installs the API.
 */
package app.measurement2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ads.overlay.DispatchTask;
import app.account.service.ServiceClient;
import app.ads.DispatchTask6;
import app.ads.TaskRunnable;
import app.ads2.TaskRunner;
import app.playservices.ConnectionResult;
import app.stats.ConnectionTracker;
import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;

public final class ServiceConnectionListener implements ServiceClient.ConnectionCallbacks, ServiceClient.ConnectionFailedListener, ServiceConnection {
    /**
     * Volatile so that reads made outside this object's lock see the latest write.
     */
    public volatile boolean connected;
    public volatile MeasurementServiceClient service;
    public final UploadServiceManager owner;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Preconditions.checkMainThread(Strings.get(""));
        synchronized (this) {
            if (iBinder == null) {
                this.connected = false;
                this.owner.a.D().error.log(Strings.get(""));
            } else {
                MeasurementServiceApi measurementServiceApi = null;
                try {
                    String interfaceDescriptor = iBinder.getInterfaceDescriptor();
                    // The binder is accepted only when its descriptor matches; a same-process
                    // binder yields its local interface, and any other binder is wrapped in a
                    // MeasurementServiceProxy.
                    if (Strings.get("").equals(interfaceDescriptor)) {
                        IInterface queryLocalInterface = iBinder.queryLocalInterface(Strings.get(""));
                        if (queryLocalInterface instanceof MeasurementServiceApi) {
                            measurementServiceApi = (MeasurementServiceApi) queryLocalInterface;
                        } else {
                            measurementServiceApi = new MeasurementServiceProxy(iBinder);
                        }
                        this.owner.a.D().verbose.log(Strings.get(""));
                    } else {
                        this.owner.a.D().error.log(Strings.get(""), interfaceDescriptor);
                    }
                } catch (RemoteException e) {
                    this.owner.a.D().error.log(Strings.get(""));
                }
                // With no usable API the binding is released; an IllegalArgumentException from
                // unbinding is swallowed, so the callback still returns normally.
                if (measurementServiceApi == null) {
                    this.connected = false;
                    try {
                        ConnectionTracker instance = ConnectionTracker.getInstance();
                        UploadServiceManager uploadServiceManager = this.owner;
                        instance.unbindService(uploadServiceManager.a.a, uploadServiceManager.connection);
                    } catch (IllegalArgumentException e2) {
                    }
                } else {
                    // Handling of the API is passed to a TaskRunner instead of being done on the
                    // main thread.
                    this.owner.a.d().execute(new TaskRunner(this, measurementServiceApi));
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Preconditions.checkMainThread(Strings.get(""));
        this.owner.a.D().error.log(Strings.get(""));
        this.owner.a.d().execute(new DispatchTask6(this, componentName));
    }

    public ServiceConnectionListener(UploadServiceManager uploadServiceManager) {
        this.owner = uploadServiceManager;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Preconditions.checkMainThread(Strings.get(""));
        synchronized (this) {
            try {
                // service must already be set before this callback; if getService() fails with a
                // dead binder or an illegal state, both service and connected are reset.
                Preconditions.checkNotNull(this.service);
                MeasurementServiceApi measurementServiceApi = (MeasurementServiceApi) this.service.getService();
                this.owner.a.d().execute(new DispatchTask2(this, measurementServiceApi));
            } catch (DeadObjectException | IllegalStateException e) {
                this.service = null;
                this.connected = false;
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        Preconditions.checkMainThread(Strings.get(""));
        this.owner.a.D().error.log(Strings.get(""));
        this.owner.a.d().execute(new TaskRunnable(this));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Preconditions.checkMainThread(Strings.get(""));
        d_2 measurementService = this.owner.a;
        // The warning is written only when i_4 exists and isActive() reports it started, so an
        // instance that has not started is never used here.
        GuardedTask guardedTask = measurementService.i_4;
        b_2 logger;
        if (guardedTask != null && guardedTask.isActive()) {
            logger = measurementService.i_4;
        } else {
            logger = null;
        }
        if (logger != null) {
            logger.warn.log(Strings.get(""), connectionResult);
        }
        // State is cleared under the lock before the follow-up runnable is queued, so it is
        // already cleared when that runnable runs.
        synchronized (this) {
            this.connected = false;
            this.service = null;
        }
        this.owner.a.d().execute(new DispatchTask(this));
    }
}
