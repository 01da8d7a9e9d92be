/*
 * Binder-facing interface with a single method, dispatchEvent, which receives a ServiceInterface2.
 */
package app.ads;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
    void dispatchEvent(ServiceInterface2 service);
}
