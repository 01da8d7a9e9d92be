/*
 * Declares the measurement service's calls as an Android binder interface, so every method returns
 * void and any answer comes back through a BundleCallback argument instead. Many calls carry a
 * long timestamp supplied by the caller, and Android objects such as activities and contexts cross
 * the interface as IObjectWrapper handles rather than as their own types.
 */
package app.proto;

import android.os.Bundle;
import android.os.IInterface;
import dynamic.IObjectWrapper;
import java.util.Map;

// The measurement service as the client reaches it: events, user properties, consent, screens, activities.
public interface AdService2 extends IInterface {
    void initialize(IObjectWrapper context, InitParams initParams, long timestamp);

    /**
     * autoLogged and interceptable are independent flags passed along with the event; no callback
     * is taken, so the caller gets no answer.
     */
    void logEvent(String origin, String name, Bundle params, boolean autoLogged, boolean interceptable, long timestamp);

    /**
     * Takes the same event inputs as logEvent, without the two flags, plus a BundleCallback
     * through which the result comes back.
     */
    void logEventAndBundle(String origin, String name, Bundle params, BundleCallback callback, long timestamp);

    /**
     * The value travels as an IObjectWrapper, so this signature does not fix the value's type.
     */
    void setUserProperty(String origin, String name, IObjectWrapper value, boolean autoLogged, long timestamp);

    /**
     * Matching properties come back only through the callback, not as a return value.
     */
    void getUserProperties(String origin, String name, boolean includeInternal, BundleCallback callback);

    void getMaxUserProperties(String origin, BundleCallback callback);

    void setUserId(String userId, long timestamp);

    void setConditionalUserProperty(Bundle property, long timestamp);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void getConditionalUserProperties(String origin, String prefix, BundleCallback callback);

    void setMeasurementEnabled(boolean enabled, long timestamp);

    void resetAnalyticsData(long timestamp);

    /**
     * Takes a duration in milliseconds, unlike the timestamp arguments elsewhere in this
     * interface.
     */
    void setMinimumSessionDuration(long millis);

    void setSessionTimeoutDuration(long millis);

    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp);

    void getCurrentScreenName(BundleCallback callback);

    void getCurrentScreenClass(BundleCallback callback);

    void setInstanceIdProvider(InstanceIdProvider provider);

    void getCachedAppInstanceId(BundleCallback callback);

    void getAppInstanceId(BundleCallback callback);

    void getGmpAppId(BundleCallback callback);

    void generateEventId(BundleCallback callback);

    void beginAdUnitExposure(String adUnitId, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);

    void onActivityStarted(IObjectWrapper activity, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp);

    void onActivityDestroyed(IObjectWrapper activity, long timestamp);

    void onActivityPaused(IObjectWrapper activity, long timestamp);

    void onActivityResumed(IObjectWrapper activity, long timestamp);

    void onActivitySaveInstanceState(IObjectWrapper activity, BundleCallback callback, long timestamp);

    void performAction(Bundle action, BundleCallback callback, long timestamp);

    void logHealthData(int level, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);

    void setEventInterceptor(EventInterceptor interceptor);

    /**
     * Takes the same EventInterceptor type as setEventInterceptor;
     * unregisterOnMeasurementEventListener below takes that type too.
     */
    void registerOnMeasurementEventListener(EventInterceptor listener);

    void unregisterOnMeasurementEventListener(EventInterceptor listener);

    void initForTests(Map flags);

    /**
     * The int type is the only selector passed; the answer arrives through the callback.
     */
    void getTestFlag(BundleCallback callback, int type);

    void setDataCollectionEnabled(boolean enabled);

    void isDataCollectionEnabled(BundleCallback callback);

    void setDefaultEventParameters(Bundle params);

    /**
     * Takes only a timestamp, unlike setMeasurementEnabled, which also takes the boolean.
     */
    void clearMeasurementEnabled(long timestamp);

    void setConsent(Bundle consent, long timestamp);

    void setConsentThirdParty(Bundle consent, long timestamp);
}
