package app.ads;

import android.os.IInterface;

/**
 * Binder interface with a single no-argument event notification.
 */
public interface EventCallback extends IInterface {
   void onEvent();
}
