/*
 * Binder interface whose single method creates a NativeViewHolder from a wrapped object, a
 * listener and an int.
 */
package app.ads;

import android.os.IInterface;
import dynamic.IObjectWrapper;

public interface ResultProvider extends IInterface {
    NativeViewHolder create(IObjectWrapper wrapper, AdListener listener, int value);
}
