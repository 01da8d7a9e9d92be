/*
 * Receives binder transactions for the AdService2 interface and turns each one into a call on
 * abstract methods that a subclass implements. asInterface gives callers either the in-process
 * AdService2 or a MeasurementServiceProxy over a remote binder. onTransactInternal switches on the
 * transaction code and reads the arguments from the incoming parcel. It converts callback binders
 * into BundleCallback, InstanceIdProvider or EventInterceptor objects, calls the matching method,
 * and writes a bare no-exception reply once that call returns.
 */
package app.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import app.strings.Strings;
import dynamic.IObjectWrapper;
import app.ads.ParcelHelper;

public abstract class AnalyticsServiceStub extends InterfaceBinder implements AdService2 {
    /**
     * Hands a descriptor from Strings to InterfaceBinder; queryLocalInterface in asInterface also
     * uses a descriptor from Strings, and Android binders return a local object only for a
     * matching descriptor.
     */
    public AnalyticsServiceStub() {
        super(Strings.get(""));
    }

    /**
     * Gives null for a null binder, and the object itself when the binder is local to this process
     * and its local interface is an AdService2. Any other binder is wrapped in a
     * MeasurementServiceProxy, so callers get an AdService2 either way.
     */
    public static AdService2 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(Strings.get(""));
        return iInterfaceQueryLocalInterface instanceof AdService2 ? (AdService2) iInterfaceQueryLocalInterface : new MeasurementServiceProxy(iBinder);
    }

    @Override // app.proto.InterfaceBinder
    public final boolean onTransactInternal(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Declared before the switch and shared by several cases, since all cases of a switch
        // block sit in one scope.
        EventInterceptor parcelServiceProxy;
        BundleCallback responseCallbackProxy;
        InstanceIdProvider parcelServiceProxy2;
        switch (i) {
            case 1:
                // Code 1 reads a wrapped object binder, an InitParams decoded by
                // ParcelHelper.readTypedObject, then a long; Java evaluates arguments left to
                // right, so the reads happen in argument order.
                initialize(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), ParcelHelper.readTypedObject(parcel, InitParams.CREATOR), parcel.readLong());
                break;
            case 2:
                // Booleans travel as ints and any nonzero int means true, so 1 and 2 both read as
                // true and only 0 reads as false.
                logEvent(parcel.readString(), parcel.readString(), ParcelHelper.readTypedObject(parcel, Bundle.CREATOR), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong());
                break;
            case 3:
                String string = parcel.readString();
                String string2 = parcel.readString();
                Bundle bundle = ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                IBinder strongBinder = parcel.readStrongBinder();
                // A null binder gives a null callback. A binder whose local interface is already a
                // BundleCallback is used directly, and any other binder is wrapped in a
                // BundleServiceProxy; the later callback cases repeat this step.
                if (strongBinder == null) {
                    responseCallbackProxy = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy = iInterfaceQueryLocalInterface instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface : new BundleServiceProxy(strongBinder);
                }
                // The long is read last because it follows the callback binder in the parcel.
                logEventAndBundle(string, string2, bundle, responseCallbackProxy, parcel.readLong());
                break;
            case 4:
                ClassLoader classLoader = ParcelHelper.classLoader;
                // Two strings, a wrapped object binder, an int flag and a long, in that order.
                setUserProperty(parcel.readString(), parcel.readString(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt() != 0, parcel.readLong());
                break;
            case 5:
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                // Here the flag sits between the strings and the callback binder, and this call
                // takes no long.
                boolean z = parcel.readInt() != 0;
                IBinder strongBinder2 = parcel.readStrongBinder();
                BundleCallback responseCallbackProxy2;
                if (strongBinder2 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface1 = strongBinder2.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface1 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface1 : new BundleServiceProxy(strongBinder2);
                }
                // The reply holds nothing but the no-exception marker, so query methods like this
                // one receive a callback instead of returning a value.
                getUserProperties(string3, string4, z, responseCallbackProxy2);
                break;
            case 6:
                String string5 = parcel.readString();
                IBinder strongBinder3 = parcel.readStrongBinder();
                if (strongBinder3 == null) {
                    // Reuses the variable declared in the code 5 case, which stays in scope for
                    // the rest of the switch; both branches assign it, and moving the code 5 case
                    // below this one would stop the file compiling.
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface2 = strongBinder3.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface2 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface2 : new BundleServiceProxy(strongBinder3);
                }
                // Code 6 takes one string and a callback, with no long.
                getMaxUserProperties(string5, responseCallbackProxy2);
                break;
            case 7:
                // A string, then a long.
                setUserId(parcel.readString(), parcel.readLong());
                break;
            case 8:
                // A Bundle decoded through readTypedObject, then a long.
                setConditionalUserProperty(ParcelHelper.readTypedObject(parcel, Bundle.CREATOR), parcel.readLong());
                break;
            case 9:
                // Two strings and a Bundle, with no long.
                clearConditionalUserProperty(parcel.readString(), parcel.readString(), ParcelHelper.readTypedObject(parcel, Bundle.CREATOR));
                break;
            case 10:
                String string6 = parcel.readString();
                String string7 = parcel.readString();
                IBinder strongBinder4 = parcel.readStrongBinder();
                if (strongBinder4 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface3 = strongBinder4.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface3 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface3 : new BundleServiceProxy(strongBinder4);
                }
                // Two strings, then the callback binder; no long.
                getConditionalUserProperties(string6, string7, responseCallbackProxy2);
                break;
            case 11:
                ClassLoader classLoader3 = ParcelHelper.classLoader;
                // A nonzero int means enabled, followed by a long.
                setMeasurementEnabled(parcel.readInt() != 0, parcel.readLong());
                break;
            case 12:
                // Codes 12 to 14 each read only a long.
                resetAnalyticsData(parcel.readLong());
                break;
            case 13:
                setMinimumSessionDuration(parcel.readLong());
                break;
            case 14:
                setSessionTimeoutDuration(parcel.readLong());
                break;
            case 15:
                // A wrapped object binder, two strings, then a long.
                setCurrentScreen(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readString(), parcel.readString(), parcel.readLong());
                break;
            case 16:
                // Codes 16, 17 and 19 to 22 read only a callback binder and pass the converted
                // callback on.
                IBinder strongBinder5 = parcel.readStrongBinder();
                if (strongBinder5 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface4 = strongBinder5.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface4 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface4 : new BundleServiceProxy(strongBinder5);
                }
                getCurrentScreenName(responseCallbackProxy2);
                break;
            case 17:
                IBinder strongBinder6 = parcel.readStrongBinder();
                if (strongBinder6 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface5 = strongBinder6.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface5 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface5 : new BundleServiceProxy(strongBinder6);
                }
                getCurrentScreenClass(responseCallbackProxy2);
                break;
            case 18:
                IBinder strongBinder7 = parcel.readStrongBinder();
                // Same conversion as the callback cases, except that the local object must be an
                // InstanceIdProvider and remote binders get an InstanceIdProviderProxy.
                if (strongBinder7 == null) {
                    parcelServiceProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface6 = strongBinder7.queryLocalInterface(Strings.get(""));
                    parcelServiceProxy2 = iInterfaceQueryLocalInterface6 instanceof InstanceIdProvider ? (InstanceIdProvider) iInterfaceQueryLocalInterface6 : new InstanceIdProviderProxy(strongBinder7);
                }
                setInstanceIdProvider(parcelServiceProxy2);
                break;
            case 19:
                IBinder strongBinder8 = parcel.readStrongBinder();
                if (strongBinder8 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface7 = strongBinder8.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface7 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface7 : new BundleServiceProxy(strongBinder8);
                }
                getCachedAppInstanceId(responseCallbackProxy2);
                break;
            case 20:
                IBinder strongBinder9 = parcel.readStrongBinder();
                if (strongBinder9 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface8 = strongBinder9.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface8 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface8 : new BundleServiceProxy(strongBinder9);
                }
                getAppInstanceId(responseCallbackProxy2);
                break;
            case 21:
                IBinder strongBinder10 = parcel.readStrongBinder();
                if (strongBinder10 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface9 = strongBinder10.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface9 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface9 : new BundleServiceProxy(strongBinder10);
                }
                getGmpAppId(responseCallbackProxy2);
                break;
            case 22:
                IBinder strongBinder11 = parcel.readStrongBinder();
                if (strongBinder11 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface10 = strongBinder11.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface10 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface10 : new BundleServiceProxy(strongBinder11);
                }
                generateEventId(responseCallbackProxy2);
                break;
            case 23:
                // Codes 23 and 24 read a string, then a long.
                beginAdUnitExposure(parcel.readString(), parcel.readLong());
                break;
            case 24:
                endAdUnitExposure(parcel.readString(), parcel.readLong());
                break;
            case 25:
                // Lifecycle codes 25 to 30 read a wrapped object binder, then a long;
                // ActivityEventTask reaches onActivityStarted and onActivityDestroyed through the
                // same interface, with an ObjectWrapper around the activity. Only code 27 also
                // reads a Bundle, between those two values.
                onActivityStarted(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 26:
                onActivityStopped(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 27:
                onActivityCreated(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), ParcelHelper.readTypedObject(parcel, Bundle.CREATOR), parcel.readLong());
                break;
            case 28:
                onActivityDestroyed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 29:
                onActivityPaused(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 30:
                onActivityResumed(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readLong());
                break;
            case 31:
                // The wrapped binder is read first, then the callback binder, then the long.
                IObjectWrapper iObjectWrapperAsInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IBinder strongBinder12 = parcel.readStrongBinder();
                if (strongBinder12 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface11 = strongBinder12.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface11 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface11 : new BundleServiceProxy(strongBinder12);
                }
                onActivitySaveInstanceState(iObjectWrapperAsInterface, responseCallbackProxy2, parcel.readLong());
                break;
            case 32:
                // The Bundle comes before the callback binder, and the long after it.
                Bundle bundle2 = ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                IBinder strongBinder13 = parcel.readStrongBinder();
                if (strongBinder13 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface12 = strongBinder13.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface12 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface12 : new BundleServiceProxy(strongBinder13);
                }
                performAction(bundle2, responseCallbackProxy2, parcel.readLong());
                break;
            case 33:
                // An int, a string and three wrapped object binders, decoded in that order, with
                // no long.
                logHealthData(parcel.readInt(), parcel.readString(), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 34:
                IBinder strongBinder14 = parcel.readStrongBinder();
                // Codes 34 to 36 convert the binder to an EventInterceptor, using a
                // ParcelServiceProxy for remote binders, and share parcelServiceProxy across the
                // three cases.
                if (strongBinder14 == null) {
                    parcelServiceProxy = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface13 = strongBinder14.queryLocalInterface(Strings.get(""));
                    parcelServiceProxy = iInterfaceQueryLocalInterface13 instanceof EventInterceptor ? (EventInterceptor) iInterfaceQueryLocalInterface13 : new ParcelServiceProxy(strongBinder14);
                }
                setEventInterceptor(parcelServiceProxy);
                break;
            case 35:
                IBinder strongBinder15 = parcel.readStrongBinder();
                if (strongBinder15 == null) {
                    parcelServiceProxy = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface14 = strongBinder15.queryLocalInterface(Strings.get(""));
                    parcelServiceProxy = iInterfaceQueryLocalInterface14 instanceof EventInterceptor ? (EventInterceptor) iInterfaceQueryLocalInterface14 : new ParcelServiceProxy(strongBinder15);
                }
                registerOnMeasurementEventListener(parcelServiceProxy);
                break;
            case 36:
                IBinder strongBinder16 = parcel.readStrongBinder();
                if (strongBinder16 == null) {
                    parcelServiceProxy = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface15 = strongBinder16.queryLocalInterface(Strings.get(""));
                    parcelServiceProxy = iInterfaceQueryLocalInterface15 instanceof EventInterceptor ? (EventInterceptor) iInterfaceQueryLocalInterface15 : new ParcelServiceProxy(strongBinder16);
                }
                unregisterOnMeasurementEventListener(parcelServiceProxy);
                break;
            case 37:
                // Parcel uses the given class loader to load the classes of any Parcelable or
                // Serializable values in the map.
                initForTests(parcel.readHashMap(ParcelHelper.classLoader));
                break;
            case 38:
                IBinder strongBinder17 = parcel.readStrongBinder();
                if (strongBinder17 == null) {
                    responseCallbackProxy = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface16 = strongBinder17.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy = iInterfaceQueryLocalInterface16 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface16 : new BundleServiceProxy(strongBinder17);
                }
                // Reuses responseCallbackProxy from the code 3 case; the callback binder is read
                // before the int, which becomes the second argument.
                getTestFlag(responseCallbackProxy, parcel.readInt());
                break;
            case 39:
                ClassLoader classLoader4 = ParcelHelper.classLoader;
                // Only an int flag, with no long.
                setDataCollectionEnabled(parcel.readInt() != 0);
                break;
            case 40:
                IBinder strongBinder18 = parcel.readStrongBinder();
                if (strongBinder18 == null) {
                    responseCallbackProxy2 = null;
                } else {
                    IInterface iInterfaceQueryLocalInterface17 = strongBinder18.queryLocalInterface(Strings.get(""));
                    responseCallbackProxy2 = iInterfaceQueryLocalInterface17 instanceof BundleCallback ? (BundleCallback) iInterfaceQueryLocalInterface17 : new BundleServiceProxy(strongBinder18);
                }
                isDataCollectionEnabled(responseCallbackProxy2);
                break;
            case 42:
                // Only a Bundle, with no long.
                setDefaultEventParameters(ParcelHelper.readTypedObject(parcel, Bundle.CREATOR));
                break;
            case 43:
                // Only a long.
                clearMeasurementEnabled(parcel.readLong());
                break;
            case 44:
                // Codes 44 and 45 read a Bundle, then a long.
                setConsent(ParcelHelper.readTypedObject(parcel, Bundle.CREATOR), parcel.readLong());
                break;
            case 45:
                setConsentThirdParty(ParcelHelper.readTypedObject(parcel, Bundle.CREATOR), parcel.readLong());
                break;
            // Any unlisted code, such as 0, 41 or 46, is reported as unhandled.
            default:
                return false;
        }
        // Reached only after the called method returns normally; if it throws, control leaves
        // before this marker is written.
        parcel2.writeNoException();
        return true;
    }
}
