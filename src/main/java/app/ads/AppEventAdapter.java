package app.ads;

import android.os.IInterface;

/** The app events side of a mediation adapter, as the SDK reads it through the adapter wrapper. */
public interface AppEventAdapter extends IInterface {
}
