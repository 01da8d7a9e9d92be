package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

/**
 * The remote measurement service of the ads module (viewability sessions of ad web views): its version, whether it
 * is on, sessions made for a web view and the calls on them; {@link ServiceProxy9} is its proxy.
 */
public interface ServiceApi extends IInterface {
    void dispatchEvent(IObjectWrapper listener);

    IObjectWrapper fetchFromRemote(String s, IObjectWrapper listener, String s2, String s3, String s4, String s5);

    IObjectWrapper getDynamicUrl(String s, IObjectWrapper listener, String s2, String s3, String s4, String s5, String s6,
                                 String s7, String s8);

    String getVersion();

    IObjectWrapper getSignedUrl(String s, IObjectWrapper listener, String s2, String s3, String s4, String s5, String s6,
                                String s7, String s8);

    boolean isEnabled(IObjectWrapper listener);

    void sendRemove(IObjectWrapper listener);

    void setCallbacks(IObjectWrapper listener, IObjectWrapper listener2);

    void registerPair(IObjectWrapper listener, IObjectWrapper listener2);
}
