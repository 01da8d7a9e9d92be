/*
 * Binder interface exposing a name string and a version string.
 */
package app.ads;

import android.os.IInterface;

public interface ServiceInterface3 extends IInterface {
    String getName();

    String getVersion();
}
