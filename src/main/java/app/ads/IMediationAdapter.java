package app.ads;

import android.os.IInterface;

/** A mediation network adapter as the adapter creator hands it out over the binder (see {@link AdapterFactory#createAdapter}). */
public interface IMediationAdapter extends IInterface {
}
