package app.ads;

import android.os.IInterface;

/** Handed the view service of a loaded ad; {@link RemoteServiceProxy2} is its proxy. */
public interface RemoteListener extends IInterface {
    void notifyViewService(ViewServiceInterface service);
}
