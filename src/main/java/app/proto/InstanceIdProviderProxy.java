package app.proto;

import android.os.IBinder;
import strings.Strings;

// An instance id provider held in another process.
public final class InstanceIdProviderProxy extends BinderProxy implements InstanceIdProvider {
    public InstanceIdProviderProxy(IBinder binder) {
        super(binder, Strings.decode(""));
    }
}
