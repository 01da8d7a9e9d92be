/*
 * Binder interface that delivers a single AdParcelable result through onResult.
 */
package app.ads;

import android.os.IInterface;

public interface ResultCallback5 extends IInterface {
  void onResult(AdParcelable adsParcel);
}
