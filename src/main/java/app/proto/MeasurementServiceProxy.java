/*
 * Client-side binder proxy for AdService2. Each method gets an interface parcel from
 * newInterfaceParcel, writes its arguments in a fixed order, and sends it with transactVoid under
 * a method-specific transaction code. The remote side reads fields in that same order under that
 * code, so reordering writes or changing a code breaks the call. Booleans go as int 1 or 0,
 * callbacks and wrappers through ParcelHelper.writeInterface, and Bundles and other parcelables
 * through writeParcelable. No method returns a value; results come back through the callback
 * objects passed in.
 */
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
    public final void generateEventId(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(22, data);
    }

    @Override // app.proto.AdService2
    public final void getCachedAppInstanceId(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(19, data);
    }

    @Override // app.proto.AdService2
    public final void getConditionalUserProperties(String eventName, String origin, BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        data.writeString(eventName);
        data.writeString(origin);
        ParcelHelper.writeInterface(data, callback);
        transactVoid(10, data);
    }

    @Override // app.proto.AdService2
    public final void getCurrentScreenClass(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(17, data);
    }

    @Override // app.proto.AdService2
    public final void getCurrentScreenName(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(16, data);
    }

    @Override // app.proto.AdService2
    public final void getGmpAppId(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(21, data);
    }

    @Override // app.proto.AdService2
    public final void getMaxUserProperties(String appId, BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        data.writeString(appId);
        ParcelHelper.writeInterface(data, callback);
        transactVoid(6, data);
    }

    @Override // app.proto.AdService2
    public final void getUserProperties(String appId, String name, boolean includeNames, BundleCallback callback) {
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
    public final void onActivitySaveInstanceState(IObjectWrapper activity, BundleCallback callback, long bundle) {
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
    public final void performAction(Bundle bundle, BundleCallback callback, long timeout) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeInterface(data, callback);
        data.writeLong(timeout);
        transactVoid(32, data);
    }

    @Override // app.proto.AdService2
    public final void registerOnMeasurementEventListener(EventInterceptor listener) {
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

    @Override // app.proto.AdService2
    public final void logEventAndBundle(String origin, String name, Bundle params, BundleCallback callback, long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, params);
        ParcelHelper.writeInterface(data, callback);
        data.writeLong(timestamp);
        transactVoid(3, data);
    }

    @Override // app.proto.AdService2
    public final void setUserId(String userId, long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeString(userId);
        data.writeLong(timestamp);
        transactVoid(7, data);
    }

    @Override // app.proto.AdService2
    public final void setMeasurementEnabled(boolean enabled, long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeInt(enabled ? 1 : 0);
        data.writeLong(timestamp);
        transactVoid(11, data);
    }

    @Override // app.proto.AdService2
    public final void resetAnalyticsData(long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeLong(timestamp);
        transactVoid(12, data);
    }

    @Override // app.proto.AdService2
    public final void setMinimumSessionDuration(long millis) {
        Parcel data = newInterfaceParcel();
        data.writeLong(millis);
        transactVoid(13, data);
    }

    @Override // app.proto.AdService2
    public final void setSessionTimeoutDuration(long millis) {
        Parcel data = newInterfaceParcel();
        data.writeLong(millis);
        transactVoid(14, data);
    }

    @Override // app.proto.AdService2
    public final void setInstanceIdProvider(InstanceIdProvider provider) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, provider);
        transactVoid(18, data);
    }

    @Override // app.proto.AdService2
    public final void getAppInstanceId(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(20, data);
    }

    @Override // app.proto.AdService2
    public final void setEventInterceptor(EventInterceptor interceptor) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, interceptor);
        transactVoid(34, data);
    }

    @Override // app.proto.AdService2
    public final void unregisterOnMeasurementEventListener(EventInterceptor listener) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, listener);
        transactVoid(36, data);
    }

    @Override // app.proto.AdService2
    public final void initForTests(java.util.Map flags) {
        Parcel data = newInterfaceParcel();
        data.writeMap(flags);
        transactVoid(37, data);
    }

    @Override // app.proto.AdService2
    public final void getTestFlag(BundleCallback callback, int type) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        data.writeInt(type);
        transactVoid(38, data);
    }

    @Override // app.proto.AdService2
    public final void isDataCollectionEnabled(BundleCallback callback) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeInterface(data, callback);
        transactVoid(40, data);
    }

    @Override // app.proto.AdService2
    public final void setDefaultEventParameters(Bundle params) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeParcelable(data, params);
        transactVoid(42, data);
    }

    @Override // app.proto.AdService2
    public final void clearMeasurementEnabled(long timestamp) {
        Parcel data = newInterfaceParcel();
        data.writeLong(timestamp);
        transactVoid(43, data);
    }

    @Override // app.proto.AdService2
    public final void setConsentThirdParty(Bundle consent, long timestamp) {
        Parcel data = newInterfaceParcel();
        ParcelHelper.writeParcelable(data, consent);
        data.writeLong(timestamp);
        transactVoid(45, data);
    }
}
