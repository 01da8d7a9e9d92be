/*
 * Binder interface with one callback, which receives an ad handle and wrapped stage information.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface AdCompletionListener extends IInterface {
	void onCompleted(AdHandle adHandle, IObjectWrapper stageInfo);
}
