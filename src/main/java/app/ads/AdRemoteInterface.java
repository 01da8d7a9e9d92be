/*
 * Empty binder interface type that adds no methods to IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface AdRemoteInterface extends IInterface {
}
