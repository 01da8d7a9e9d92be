package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends k6.a_2 {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator();
    public final String key;
    public final Bundle extras;

    public BundleParcel(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int startPos = k6.c_2.i(dest, 20293);
        k6.c_2.e(dest, 1, this.key, false);
        k6.c_2.a(dest, 2, this.extras, false);
        k6.c_2.j(dest, startPos);
    }
}
