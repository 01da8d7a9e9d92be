package proto.binding;

import android.content.ComponentName;

import ipc.CallbackStub;
import ipc.RemoteService;
import text.Strings;

/**
 * Holds the service binder, the client callback and the
 * component of a bound remote service.
 */
public final class BoundService {

    static {
        Strings.decode("");
    }

    public BoundService(RemoteService binder,
                        CallbackStub callback,
                        ComponentName component) {
        this.binder = binder;
        this.callback = callback;
        this.component = component;
    }

    public final RemoteService binder;
    public final CallbackStub callback;

    public final ComponentName component;
}
