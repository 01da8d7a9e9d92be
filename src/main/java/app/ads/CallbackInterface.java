/*
 * Binder interface that delivers a text message and a finished signal.
 */
package app.ads;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {

  public void notifyMessage(String message);

  public void notifyFinished();
}
