package app.ads;

import android.os.IInterface;

import app.ads.Listener;

public interface ResultCallback9 extends IInterface
{
    void onComplete();
    
    void onCode(final int code);
    
    void onData(final byte[] data);
    
    void onEvent(final Listener listener, final String value);
    
    void onIds(final int[] ids);
    
    void onStatus(final int status);
}
