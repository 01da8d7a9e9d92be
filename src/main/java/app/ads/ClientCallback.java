/*
 * Binder interface that adds no methods to IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface ClientCallback extends IInterface {
}
