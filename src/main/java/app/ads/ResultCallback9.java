/*
 * Binder callback interface through which the remote side reports completion, a code, raw bytes,
 * an event, ids or a status.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface ResultCallback9 extends IInterface
{
    void onComplete();
    
    void onCode(final int code);
    
    void onData(final byte[] data);
    
    void onEvent(final IObjectWrapper listener, final String value);
    
    void onIds(final int[] ids);
    
    void onStatus(final int status);
}
