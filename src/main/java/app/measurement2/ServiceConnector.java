/*
 * Receives the binding result for a remote service, turns the IBinder into a BundleCallback and
 * queues a WorkItemRunnable on the owner's executor; failures and disconnects are only logged.
 */
package app.measurement2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.ads2.WorkItemRunnable;
import app.proto.AbstractLocalProxy;
import app.proto.BundleCallback;
import app.proto.BundleServiceProxy;
import app.strings.Strings;

public final class ServiceConnector implements ServiceConnection {
    public final CompatibilityChecker owner;
    public final String packageName;

    public ServiceConnector(CompatibilityChecker compatibilityChecker, String packageName) {
        this.owner = compatibilityChecker;
        this.packageName = packageName;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder leaves nothing to call, so no work item is queued.
        if (iBinder == null) {
            this.owner.app.D().warn.log(Strings.getString(""));
            return;
        }
        try {
            BundleCallback bundleCallback;
            int kind = AbstractLocalProxy.KIND;
            // Standard binder pattern: within the same process the binder yields its local
            // BundleCallback, otherwise calls go through a BundleServiceProxy wrapping the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(Strings.getString(""));
            if (queryLocalInterface instanceof BundleCallback) {
                bundleCallback = (BundleCallback) queryLocalInterface;
            } else {
                bundleCallback = new BundleServiceProxy(iBinder);
            }
            if (bundleCallback == null) {
                this.owner.app.D().warn.log(Strings.getString(""));
                return;
            }
            this.owner.app.D().verbose.log(Strings.getString(""));
            // Hands the work to the service's executor rather than doing it inside this callback,
            // which Android delivers on the main thread.
            this.owner.app.d().execute(new WorkItemRunnable(this, bundleCallback, this));
        } catch (RuntimeException e) {
            this.owner.app.D().warn.log(Strings.getString(""), e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.app.D().verbose.log(Strings.getString(""));
    }
}
