/*
 * Binder callback interface that reports an error code, a completion or a result parcel.
 */
package app.ads;

import android.os.IInterface;

public interface ResultListener2 extends IInterface
{
    void onErrorCode(final int p0);
    
    void onComplete();
    
    void onResult(final AdParcelable p0);
}
