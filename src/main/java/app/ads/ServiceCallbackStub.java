/*
 * Binder interface (IInterface) whose only operation is destroy.
 */
package app.ads;

import android.os.IInterface;

public interface ServiceCallbackStub extends IInterface {
	void destroy();
}
