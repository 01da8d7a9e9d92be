/*
 * Binder interface for a remote service. It offers transport commands such as play, pause, stop,
 * rewind, skip and volume, plus callbacks that report items, errors, progress, session events and
 * named values.
 */
package app.ads;

import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
    void onItemChanged(ResponseInfo2 item);

    void onCallback(AdParcelable info);

    void onNamedValue(String action, String value);

    void onError(int code, String message);

    void setRepeatMode(int mode);

    void onInfo(ParcelableItem3 info);

    void setVolume(int volume);

    void pause();

    void onSessionEvent(ServiceInterface2 event, String extra);

    void skipNext();

    void seekToStart();

    void resume();

    void release();

    void play();

    void prepare();

    void setTitle(String title);

    void fastForward();

    void rewind();

    void skipPrevious();

    void stop();

    void onProgress(AdParcelable progress);
}
