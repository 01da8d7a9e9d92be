package app.ads;

import android.os.IInterface;

import wrapper.IObjectWrapper;

public interface ServiceInterface extends IInterface {
    boolean handleRequest(IObjectWrapper bundle);
}
