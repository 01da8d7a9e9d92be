/*
 * Binder interface whose one call takes a wrapped object and returns a boolean.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface ServiceInterface extends IInterface {
    boolean handleRequest(IObjectWrapper bundle);
}
