package app.account.service;

import android.os.IInterface;

// The callbacks binder a service broker answers a service request on (PostInitCallback through ServiceCallbacksStub).
public interface ServiceCallbacks extends IInterface {
}
