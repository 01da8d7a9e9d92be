/*
 * Binder interface that receives key-value string messages.
 */
package app.ads;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onMessage(String key, String value);
}
