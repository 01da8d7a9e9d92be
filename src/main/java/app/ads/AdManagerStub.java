/*
 * Unmarshals incoming binder transactions for an ad manager and routes each numeric code to one of
 * the abstract AdManager methods that a subclass implements. For each handled code, the arguments
 * are read from the data parcel in a fixed order and the method runs. An empty exception header is
 * then written to the reply, and any result follows it as an int, string, parcelable or binder.
 * Callback arguments arrive as binders and become local objects or proxies before they are passed
 * on. Codes with no case are reported back as unhandled by returning false.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.text.Strings;
import dynamic.IObjectWrapper;

public abstract class AdManagerStub extends BaseBinder implements AdManager {
    public AdManagerStub() {
        super(Strings.decode(""));
    }

    /**
     * Returns true once a code has been dispatched and its reply written. Each case must read data
     * in exactly the order the calling side wrote it. A Parcel is a sequential stream, so a
     * misordered read shifts every later value.
     */
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes are sparse. 16, 17, 27 and 28, along with anything below 1 or above 45, fall
        // through to the default branch.
        switch (code) {
            case 1: {
                IObjectWrapper handle = getHandle();
                // writeNoException comes before the payload in every case, so the caller can read
                // the exception header first and then the result. Writing the result first would
                // make the caller misread the header.
                reply.writeNoException();
                // The handle is sent as a binder via ParcelHelper rather than as a parcelable
                // value.
                ParcelHelper.writeBinder(reply, handle);
                break;
            }
            case 2:
                destroy();
                reply.writeNoException();
                break;
            case 3: {
                // Booleans travel as ints: true becomes 1 and false becomes 0, so a ready manager
                // replies with the int 1.
                int ready = isReady() ? 1 : 0;
                reply.writeNoException();
                ClassLoader loader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(ready);
                break;
            }
            case 4: {
                // The request is rebuilt from the data parcel with AdRequestParcel.CREATOR before
                // loadAd runs, and the boolean result is sent back as 1 or 0.
                int loaded = loadAd(ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR)) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(loaded);
                break;
            }
            case 5:
                pause();
                reply.writeNoException();
                break;
            case 6:
                resume();
                reply.writeNoException();
                break;
            case 7: {
                // Listener arguments follow one pattern. A null binder yields a null listener
                // handed to the setter. A non-null binder is first asked for a local interface, so
                // an object in the same process is used directly; otherwise it is wrapped in a
                // proxy that forwards calls over the binder.
                AdEventsListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof AdEventsListener ? (AdEventsListener) iface : new AdEventsListenerProxy(binder);
                }
                setAdListener(listener);
                reply.writeNoException();
                break;
            }
            case 8: {
                AppEventListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof AppEventListener ? (AppEventListener) iface : new AppEventListenerProxy(binder);
                }
                setAppEventListener(listener);
                reply.writeNoException();
                break;
            }
            case 9:
                showAd();
                reply.writeNoException();
                break;
            case 10:
                reply.writeNoException();
                break;
            case 11:
                stopLoading();
                reply.writeNoException();
                break;
            case 12: {
                AdSizeParcel size = getAdSize();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, size);
                break;
            }
            case 13:
                // The new size is read with AdSizeParcel.CREATOR; only the header is written back.
                setAdSize(ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR));
                reply.writeNoException();
                break;
            case 14: {
                PurchaseObserver observer = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    observer = iface instanceof PurchaseObserver ? (PurchaseObserver) iface : new PurchaseObserverProxy(binder);
                }
                setPurchaseObserver(observer);
                reply.writeNoException();
                break;
            }
            case 15: {
                StorePurchaseObserver observer = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    observer = iface instanceof StorePurchaseObserver ? (StorePurchaseObserver) iface : new StorePurchaseObserverProxy(binder);
                }
                // The observer binder is read before the string, matching the order the caller
                // wrote them. Swapping these reads would treat binder data as text.
                setStorePurchaseObserver(observer, data.readString());
                reply.writeNoException();
                break;
            }
            case 18: {
                String name = getAdapterClassName();
                reply.writeNoException();
                reply.writeString(name);
                break;
            }
            case 19: {
                RenderingListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof RenderingListener ? (RenderingListener) iface : new RenderingListenerProxy(binder);
                }
                setRenderingListener(listener);
                reply.writeNoException();
                break;
            }
            case 20: {
                ClickListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof ClickListener ? (ClickListener) iface : new ClickListenerProxy(binder);
                }
                setClickListener(listener);
                reply.writeNoException();
                break;
            }
            case 21: {
                CorrelatorHolder correlator = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    // Unlike the other callback cases, the fallback wrapper here is
                    // CorrelatorHolder itself, built around the raw binder.
                    correlator = iface instanceof CorrelatorHolder ? (CorrelatorHolder) iface : new CorrelatorHolder(binder);
                }
                setCorrelator(correlator);
                reply.writeNoException();
                break;
            }
            case 22: {
                ClassLoader loader = ParcelHelper.CLASS_LOADER;
                // Any nonzero int counts as true, so 1, 2 or -1 all enable manual impressions and
                // only 0 disables them.
                setManualImpressions(data.readInt() != 0);
                reply.writeNoException();
                break;
            }
            case 23: {
                int active = isActive() ? 1 : 0;
                reply.writeNoException();
                ClassLoader loader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(active);
                break;
            }
            case 24: {
                RewardListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof RewardListener ? (RewardListener) iface : new RewardListenerProxy(binder);
                }
                setRewardListener(listener);
                reply.writeNoException();
                break;
            }
            case 25:
                // The user id is read as a string, which is null if the caller wrote a null
                // string.
                setUserId(data.readString());
                reply.writeNoException();
                break;
            case 26: {
                VideoControllerHandle controller = getVideoController();
                reply.writeNoException();
                // Getters that return handle or callback objects (codes 1, 26, 32, 33 and 41) send
                // them back as binders through ParcelHelper.writeBinder.
                ParcelHelper.writeBinder(reply, controller);
                break;
            }
            case 29:
                setVideoOptions(ParcelHelper.readParcelable(data, VideoOptionsParcel.CREATOR));
                reply.writeNoException();
                break;
            case 30:
                setConfig(ParcelHelper.readParcelable(data, ConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 31: {
                String responseId = getResponseId();
                reply.writeNoException();
                reply.writeString(responseId);
                break;
            }
            case 32: {
                AppEventListener listener = getAppEventListener();
                reply.writeNoException();
                ParcelHelper.writeBinder(reply, listener);
                break;
            }
            case 33: {
                AdEventsListener listener = getAdListener();
                reply.writeNoException();
                ParcelHelper.writeBinder(reply, listener);
                break;
            }
            case 34: {
                ClassLoader loader = ParcelHelper.CLASS_LOADER;
                setImmersiveMode(data.readInt() != 0);
                reply.writeNoException();
                break;
            }
            case 35: {
                String adUnitId = getAdUnitId();
                reply.writeNoException();
                reply.writeString(adUnitId);
                break;
            }
            case 36: {
                MetadataListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof MetadataListener ? (MetadataListener) iface : new MetadataListenerProxy(binder);
                }
                setMetadataListener(listener);
                reply.writeNoException();
                break;
            }
            case 37: {
                // The extras Bundle goes back as a parcelable after the header.
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, extras);
                break;
            }
            case 38:
                // Custom data is a plain string; code 39 instead reads a ContentParcel with its
                // CREATOR.
                setCustomData(data.readString());
                reply.writeNoException();
                break;
            case 39:
                setContent(ParcelHelper.readParcelable(data, ContentParcel.CREATOR));
                reply.writeNoException();
                break;
            case 40: {
                OpenListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof OpenListener ? (OpenListener) iface : new OpenListenerProxy(binder);
                }
                setOpenListener(listener);
                reply.writeNoException();
                break;
            }
            case 41: {
                ResponseInfoHandle info = getResponseInfo();
                reply.writeNoException();
                ParcelHelper.writeBinder(reply, info);
                break;
            }
            case 42: {
                ResultListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof ResultListener ? (ResultListener) iface : new ResultListenerProxy(binder);
                }
                setResultListener(listener);
                reply.writeNoException();
                break;
            }
            case 43: {
                // Code 43 reads the request parcelable first and the callback binder second, then
                // passes both to loadAdWithCallback in a single call.
                AdRequestParcel request = ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR);
                LoadCallback callback = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    callback = iface instanceof LoadCallback ? (LoadCallback) iface : new LoadCallbackProxy(binder);
                }
                loadAdWithCallback(request, callback);
                reply.writeNoException();
                break;
            }
            case 44:
                // The handle binder is converted with IObjectWrapper.Stub.asInterface rather than
                // the local-interface-or-proxy sequence used for listeners.
                setHandle(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 45: {
                FullScreenListener listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    listener = iface instanceof FullScreenListener ? (FullScreenListener) iface : new FullScreenListenerProxy(binder);
                }
                setFullScreenListener(listener);
                reply.writeNoException();
                break;
            }
            // Returning false marks the code as not handled by this stub, and nothing is written
            // to the reply.
            default:
                return false;
        }
        return true;
    }
}
