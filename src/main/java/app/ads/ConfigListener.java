package app.ads;

import android.os.IInterface;

/** Told the outcome the remote settings manager ({@link AdManager}) reports, as a parcel; {@link ConfigProxy2} is its proxy. */
public interface ConfigListener extends IInterface {
    void onConfigChanged(AdParcelable adParcelable);
}
