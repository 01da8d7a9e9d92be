/*
 * Server-side binder stub that decodes incoming transactions and routes each code to a handler
 * method. For each code, dispatchTransaction reads the arguments from data in a fixed order and
 * turns any received binder into either a local object or a proxy. It then calls the handler,
 * writes the no-exception marker to reply and returns true. Codes it does not handle return false
 * and write nothing.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import adclient.SessionConfig;
import adclient.StatusEvent;
import app.ads.StringDecoder;

public abstract class ConfigStubService extends BinderBase2 implements SearchAdHandle {
    public ConfigStubService() {
        super(StringDecoder.decode(""));
    }

    /**
     * i is the transaction code; flags are not read here.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) {
        // Every listener local starts null, so a null binder in the parcel reaches the handler as
        // a null argument rather than as a proxy.
        AdLoadListener cb_proxy = null;
        CallbackListener callbackListener = null;
        AdServiceInterface iInterface = null;
        RemoteProxy r_proxy = null;
        EventCallback eventCallback = null;
        TemplateClickListener e_proxy = null;
        RemoteInterface2 r_listener = null;
        AdServiceCallback callbackListener_1 = null;
        AdListenerInterface adListenerInterface = null;
        // Handled codes are 1 to 10 and 13 to 15. Codes 0, 11 and 12, and anything above 15, fall
        // to default and return false.
        switch (i) {
            case 1: {
                // This is the only code that returns a result. The handler's AdInfoService is
                // written as a strong interface after the no-exception marker, so a reader must
                // consume the marker first.
                AdInfoService infoService = getInfoService();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, infoService);
                return true;
            }
            case 2: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // If the binder belongs to this process and already implements
                    // AdListenerInterface, it is used directly; otherwise calls go through an
                    // AdListenerProxy wrapping the binder. The other listener codes repeat this
                    // pattern with their own types.
                    IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface instanceof AdListenerInterface) {
                        adListenerInterface = (AdListenerInterface) queryLocalInterface;
                    } else {
                        adListenerInterface = new AdListenerProxy(binder);
                    }
                }
                // The handler runs before the marker is written, so if it throws, no success
                // marker reaches reply.
                setAdListener(adListenerInterface);
                reply.writeNoException();
                return true;
            }
            case 3: {
                IBinder binder2 = data.readStrongBinder();
                if (binder2 != null) {
                    IInterface queryLocalInterface2 = binder2.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface2 instanceof CallbackListener) {
                        callbackListener = (CallbackListener) queryLocalInterface2;
                    } else {
                        callbackListener = new ChannelProxy(binder2);
                    }
                }
                setCallback(callbackListener);
                reply.writeNoException();
                return true;
            }
            case 4: {
                IBinder binder3 = data.readStrongBinder();
                if (binder3 != null) {
                    IInterface queryLocalInterface3 = binder3.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface3 instanceof RemoteInterface2) {
                        r_listener = (RemoteInterface2) queryLocalInterface3;
                    } else {
                        r_listener = new RemoteProxy2(binder3);
                    }
                }
                setRemoteListener(r_listener);
                reply.writeNoException();
                return true;
            }
            case 5: {
                // Arguments are read in the order the caller must write them: a string, then two
                // binders. Reading out of order would misparse everything after.
                String readString = data.readString();
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder == null) {
                    iInterface = null;
                } else {
                    // Case 5 spells out the null branch, but the outcome matches the other codes:
                    // no binder means a null service argument.
                    IInterface queryLocalInterface4 = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface4 instanceof AdServiceInterface) {
                        iInterface = (AdServiceInterface) queryLocalInterface4;
                    } else {
                        iInterface = new ClientProxy3(readStrongBinder);
                    }
                }
                IBinder binder4 = data.readStrongBinder();
                if (binder4 != null) {
                    IInterface queryLocalInterface5 = binder4.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface5 instanceof TemplateClickListener) {
                        e_proxy = (TemplateClickListener) queryLocalInterface5;
                    } else {
                        e_proxy = new CallbackProxy4(binder4);
                    }
                }
                // Either binder may arrive null, and initialize then receives null for that
                // argument.
                initialize(readString, iInterface, e_proxy);
                reply.writeNoException();
                return true;
            }
            case 6: {
                setOptions(ParcelHelper.readParcelable(data, ParcelableAdOptions.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 7: {
                IBinder binder5 = data.readStrongBinder();
                if (binder5 != null) {
                    IInterface queryLocalInterface6 = binder5.queryLocalInterface(StringDecoder.decode(""));
                    // The local check and the fallback both use RemoteProxy. A local object of
                    // that type is reused as is, and any other binder gets a new RemoteProxy.
                    if (queryLocalInterface6 instanceof RemoteProxy) {
                        r_proxy = (RemoteProxy) queryLocalInterface6;
                    } else {
                        r_proxy = new RemoteProxy(binder5);
                    }
                }
                setRemoteProxy(r_proxy);
                reply.writeNoException();
                return true;
            }
            case 8: {
                IBinder binder6 = data.readStrongBinder();
                if (binder6 != null) {
                    IInterface queryLocalInterface7 = binder6.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface7 instanceof EventCallback) {
                        eventCallback = (EventCallback) queryLocalInterface7;
                    } else {
                        eventCallback = new ConnectProxy(binder6);
                    }
                }
                // The binder comes first and the AdSize parcelable second, so the caller must
                // write them in that order.
                registerEventCallback(eventCallback, ParcelHelper.readParcelable(data, AdSize.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 9: {
                // Codes 6, 9, 13 and 15 each carry a single parcelable and no binder.
                reportStatus(ParcelHelper.readParcelable(data, StatusEvent.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 10: {
                IBinder binder7 = data.readStrongBinder();
                if (binder7 != null) {
                    IInterface queryLocalInterface8 = binder7.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface8 instanceof AdLoadListener) {
                        cb_proxy = (AdLoadListener) queryLocalInterface8;
                    } else {
                        cb_proxy = new AdLoadListenerProxy(binder7);
                    }
                }
                setLoadCallback(cb_proxy);
                reply.writeNoException();
                return true;
            }
            case 13: {
                reportErrors(ParcelHelper.readParcelable(data, ErrorInfo.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 14: {
                IBinder binder8 = data.readStrongBinder();
                if (binder8 != null) {
                    IInterface queryLocalInterface9 = binder8.queryLocalInterface(StringDecoder.decode(""));
                    if (queryLocalInterface9 instanceof AdServiceCallback) {
                        callbackListener_1 = (AdServiceCallback) queryLocalInterface9;
                    } else {
                        callbackListener_1 = new ListenerProxy2(binder8);
                    }
                }
                setServiceCallback(callbackListener_1);
                reply.writeNoException();
                return true;
            }
            case 15: {
                configureSession(ParcelHelper.readParcelable(data, SessionConfig.CREATOR));
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
