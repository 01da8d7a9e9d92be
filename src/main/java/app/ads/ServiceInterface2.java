/*
 * Binder-style interface: handle takes an IObjectWrapper, and the other two return a name and a
 * wrapped value.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface ServiceInterface2 extends IInterface
{
    boolean handle(final IObjectWrapper p0);
    
    String getName();
    
    IObjectWrapper getValue();
}
