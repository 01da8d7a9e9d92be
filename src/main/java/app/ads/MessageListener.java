/*
 * Binder interface through which a single string message reaches a listener.
 */
package app.ads;

import android.os.IInterface;

public interface MessageListener extends IInterface {
	public void notifyMessage(String message);
}
