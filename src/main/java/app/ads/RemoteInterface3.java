package app.ads;

import android.os.IInterface;

/**
 * Binder interface that declares no methods beyond those of IInterface.
 */
public interface RemoteInterface3 extends IInterface {

}
