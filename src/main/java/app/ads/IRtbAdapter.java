package app.ads;

import android.os.IInterface;

/** A real-time-bidding adapter as the adapter creator hands it out over the binder (see {@link AdapterFactory#createRtbAdapter}). */
public interface IRtbAdapter extends IInterface {
}
