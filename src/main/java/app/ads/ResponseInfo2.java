/*
 * Binder interface exposing a string id and an integer version.
 */
package app.ads;

import android.os.IInterface;

public interface ResponseInfo2 extends IInterface {
    String getId();

    int getVersion();
}
