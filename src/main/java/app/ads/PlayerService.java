/*
 * Binder interface for setting a player's mode, pausing, stopping and releasing it, and
 * registering a listener and callbacks.
 */
package app.ads;

import android.os.IInterface;

public interface PlayerService extends IInterface {
  void setMode(int mode);

  void release();

  void stop();

  void pause();

  void setListener(AdParcelable listener);

  void addCallback(PlayerCallback callback);
}
