/*
 * Binder-backed callback interface whose results arrive as AdParcelable through deliver.
 */
package app.ads;

import android.os.IInterface;

public interface ResultListener4 extends IInterface {
    void release();

    void deliver(AdParcelable adParcelable);

    void start();

    void stop();
}
