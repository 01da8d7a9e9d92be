/*
 * Binder interface whose single callback receives one ParcelHeader result.
 */
package app.ads;

import android.os.IInterface;

public interface ResultListener extends IInterface {
	void onResult(ParcelHeader parcelHeader);
}
