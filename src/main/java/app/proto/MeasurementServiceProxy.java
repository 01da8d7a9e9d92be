package app.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import strings.Strings;
import dynamic.IObjectWrapper;
import app.ads.ParcelHelper;

public final class MeasurementServiceProxy extends BinderProxy implements AdService2 {
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, Strings.decode(""));
    }

    @Override // app.proto.AdService2
    public final void beginAdUnitExposure(String adUnitId, long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeString(adUnitId);
        data.writeLong(timestamp);
        transactVoid(23, data);
    }

    @Override // app.proto.AdService2
    public final void clearConditionalUserProperty(String eventName, String origin, Bundle bundle) {
        Parcel data = newInterfaceParcel();
        data.writeString(eventName);
        data.writeString(origin);
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(9, data);
    }

    @Override // app.proto.AdService2
    public final void endAdUnitExposure(String adUnitId, long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeString(adUnitId);
        data.writeLong(timestamp);
        transactVoid(24, data);
    }

    @Override // app.proto.AdService2
    public final void generateEventId(ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(22, data);
    }

    @Override // app.proto.AdService2
    public final void getCachedAppInstanceId(ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(19, data);
    }

    @Override // app.proto.AdService2
    public final void getConditionalUserProperties(String eventName, String origin, ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        data.writeString(eventName);
        data.writeString(origin);
        ParcelHelper.writeInterface(data, callback);
        transactVoid(10, data);
    }

    @Override // app.proto.AdService2
    public final void getCurrentScreenClass(ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(17, data);
    }

    @Override // app.proto.AdService2
    public final void getCurrentScreenName(ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(16, data);
    }

    @Override // app.proto.AdService2
    public final void getGmpAppId(ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(21, data);
    }

    @Override // app.proto.AdService2
    public final void getMaxUserProperties(String appId, ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        data.writeString(appId);
        ParcelHelper.writeInterface(data, callback);
        transactVoid(6, data);
    }

    @Override // app.proto.AdService2
    public final void getUserProperties(String appId, String name, boolean includeNames, ResponseCallback callback) {
        Parcel data = newInterfaceParcel();
        data.writeString(appId);
        data.writeString(name);
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(includeNames ? 1 : 0);
        ParcelHelper.writeInterface(data, callback);
        transactVoid(5, data);
    }

    @Override // app.proto.AdService2
    public final void initialize(IObjectWrapper first, InitParams initParams, long magic) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, first);
        ParcelHelper.writeParcelable(data, initParams);
        data.writeLong(magic);
        transactVoid(1, data);
    }

    @Override // app.proto.AdService2
    public final void logEvent(String origin, String name, Bundle params, boolean callback, boolean context, long magic) {
        Parcel data = newInterfaceParcel();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, params);
        data.writeInt(callback ? 1 : 0);
        data.writeInt(context ? 1 : 0);
        data.writeLong(magic);
        transactVoid(2, data);
    }

    @Override // app.proto.AdService2
    public final void logHealthData(int priority, String message, IObjectWrapper successResponse, IObjectWrapper errorResponse, IObjectWrapper unsafeMetaData) {
        Parcel data = newInterfaceParcel();
        data.writeInt(5);
        data.writeString(message);
        ParcelHelper.writeInterface(data, successResponse);
        ParcelHelper.writeInterface(data, errorResponse);
        ParcelHelper.writeInterface(data, unsafeMetaData);
        transactVoid(33, data);
    }

    @Override // app.proto.AdService2
    public final void onActivityCreated(IObjectWrapper activity, Bundle bundle, long bundle2) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(bundle2);
        transactVoid(27, data);
    }

    @Override // app.proto.AdService2
    public final void onActivityDestroyed(IObjectWrapper activity, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        data.writeLong(bundle);
        transactVoid(28, data);
    }

    @Override // app.proto.AdService2
    public final void onActivityPaused(IObjectWrapper activity, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        data.writeLong(bundle);
        transactVoid(29, data);
    }

    @Override // app.proto.AdService2
    public final void onActivityResumed(IObjectWrapper activity, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        data.writeLong(bundle);
        transactVoid(30, data);
    }

    @Override // app.proto.AdService2
    public final void onActivitySaveInstanceState(IObjectWrapper activity, ResponseCallback callback, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        ParcelHelper.writeInterface(data, callback);
        data.writeLong(bundle);
        transactVoid(31, data);
    }

    @Override // app.proto.AdService2
    public final void onActivityStarted(IObjectWrapper activity, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        data.writeLong(bundle);
        transactVoid(25, data);
    }

    @Override // app.proto.AdService2
    public final void onActivityStopped(IObjectWrapper activity, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        data.writeLong(bundle);
        transactVoid(26, data);
    }

    @Override // app.proto.AdService2
    public final void performAction(Bundle bundle, ResponseCallback callback, long timeout) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeInterface(data, callback);
        data.writeLong(timeout);
        transactVoid(32, data);
    }

    @Override // app.proto.AdService2
    public final void registerOnMeasurementEventListener(MeasurementEventListener listener) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, listener);
        transactVoid(35, data);
    }

    @Override // app.proto.AdService2
    public final void setConditionalUserProperty(Bundle bundle, long diff) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(diff);
        transactVoid(8, data);
    }

    @Override // app.proto.AdService2
    public final void setConsent(Bundle bundle, long diff) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeParcelable(data, bundle);
        data.writeLong(diff);
        transactVoid(44, data);
    }

    @Override // app.proto.AdService2
    public final void setCurrentScreen(IObjectWrapper activity, String screenClass, String screenName, long bundle) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, activity);
        data.writeString(screenClass);
        data.writeString(screenName);
        data.writeLong(bundle);
        transactVoid(15, data);
    }

    @Override // app.proto.AdService2
    public final void setDataCollectionEnabled(boolean screenClass) {
        Parcel data = newInterfaceParcel();
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(screenClass ? 1 : 0);
        transactVoid(39, data);
    }

    @Override // app.proto.AdService2
    public final void setUserProperty(String appId, String name, IObjectWrapper first, boolean initParams, long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeString(appId);
        data.writeString(name);
        ParcelHelper.writeInterface(data, first);
        data.writeInt(initParams ? 1 : 0);
        data.writeLong(timestamp);
        transactVoid(4, data);
    }
}
