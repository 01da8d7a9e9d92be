/*
 * Binder interface exposing a result's URI, type, priority, wrapped extras and score.
 */
package app.ads;

import android.net.Uri;
import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface ResultInfo extends IInterface {
	Uri getUri();

	int getType();

	int getPriority();

	IObjectWrapper getExtras();

	double getScore();
}
