package app.ads;

import android.os.IInterface;

/** The mapper of an adapter's loaded native ad to the SDK's native ad, as read through the adapter wrapper. */
public interface AdMapper extends IInterface {
}
