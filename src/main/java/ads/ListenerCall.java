package ads;

import android.os.RemoteException;

// A call made on a listener that may be remote (CoreUtils.dispatchIfPresent).
public interface ListenerCall<T> {
    void invoke(T listener) throws RemoteException;
}
