package app.ads;

import android.os.IInterface;

import wrapper.IObjectWrapper;

public interface AdCompletionListener extends IInterface {
	void onCompleted(AdHandle adHandle, IObjectWrapper stageInfo);
}
