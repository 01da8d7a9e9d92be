package app.ads;

import android.os.IInterface;

/**
 * The remote builder of an ad loader: takes the listeners of each ad format and the options, then gives the loader
 * ({@link AdInfoService}). {@link ConfigStubService} is its stub, {@link ServiceProxy10} its proxy.
 */
public interface SearchAdHandle extends IInterface {
    AdInfoService getInfoService();

    void setAdListener(AdListenerInterface listener);

    void setCallback(CallbackListener listener);

    void setRemoteListener(RemoteInterface2 listener);

    void initialize(String templateId, AdServiceInterface loadedListener, TemplateClickListener clickListener);

    void setOptions(ParcelableAdOptions options);

    void setRemoteProxy(RemoteProxy listener);

    void registerEventCallback(EventCallback listener, AdSize adSize);

    void setLoadCallback(AdLoadListener listener);

    void setServiceCallback(AdServiceCallback listener);
}
