/*
 * Binder interface carrying video control calls: show, pause, resume, destroy and mute on or off.
 */
package app.ads;

import android.os.IInterface;

public interface VideoControls extends IInterface {
    void onShow();

    void onPause();

    void setMuted(boolean flag);

    void onResume();

    void onDestroy();
}
