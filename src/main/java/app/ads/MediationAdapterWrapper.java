/*
 * Wraps one adapter object, fixed at construction, and turns the mediation service's generic calls
 * (initialize, load banner, interstitial, native, rewarded and interscroller ads, show, pause,
 * resume, destroy) into calls on whichever adapter interfaces that object implements, tested with
 * instanceof on every call. The load methods build their request data from an AdRequestParcel
 * through the shared helpers buildAdRequestBundle, getAdapterExtras, isTestDevice and
 * getJsonStringExtra, then give the adapter a callback object built around the caller's
 * ServiceCallbacks. initialize2 stores contextWrapper and callback, which loadRewardedAd and
 * isInitialized read later; the legacy native path of requestNativeAd stores listener, which
 * getNativeAd and getNativeAdView read. When the wrapped type does not fit, the code logs a
 * warning with the class names and, in most methods, throws RemoteException.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.zzcjx;
import com.google.android.gms.internal.ads.zzcjy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.adapter.NativeAdData;
import app.ads.callback.RewardedCallback;
import app.ads.media.MediaContent;
import app.ads.mediation.AdFormatConfig;
import app.ads.mediation.BannerRequest;
import app.ads.mediation.ContextAwareAdapter;
import app.ads.mediation.CustomAdapter;
import app.ads.mediation.ImmersiveAdapter;
import app.ads.mediation.InterstitialRequest;
import app.ads.mediation.LifecycleAdapter;
import app.ads.mediation.NativeRequest;
import app.ads.mediation.RewardedRequest;
import app.ads.mediation.VideoControllerProvider;
import ads.AdSize;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class MediationAdapterWrapper extends AdapterStub {

    /**
     * Declared as Object, so each method checks the runtime type before casting. The constructors
     * accept only a CustomAdapter or a LifecycleAdapter, but one object may also implement
     * MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter,
     * ImmersiveAdapter and the other interfaces tested below, and each method takes the first
     * matching branch.
     */
    public final Object adapter;
    /**
     * Null until initialize2 runs with a CustomAdapter. loadRewardedAd passes the stored value on
     * unchanged, so calling it before initialize2 hands null to requestRewardedAd.
     */
    public IObjectWrapper contextWrapper;
    /**
     * Written only by the MediationNativeAdapter branch of requestNativeAd, and each such request
     * replaces the previous loader. getNativeAd and getNativeAdView return null while it is unset.
     */
    public AdLoader4 listener;
    /**
     * Set by initialize2. isInitialized reports whether it is non-null, and loadRewardedAd wraps
     * it in an AdListenerAdapter.
     */
    public AdEventListener4 callback;
    /**
     * Both constructors set this to the empty string and the field is final. It is passed as the
     * last request argument for the CustomAdapter interstitial, native and banner paths.
     */
    public final String extraParam;

    public MediationAdapterWrapper(CustomAdapter customAdapter) {
        extraParam = "";
        this.adapter = customAdapter;
    }

    public MediationAdapterWrapper(LifecycleAdapter lifecycleAdapter) {
        extraParam = "";
        this.adapter = lifecycleAdapter;
    }

    /**
     * Parses str as JSON and returns the string under a key from StringDecoder.decode. Any
     * JSONException, such as text that is not JSON or a missing key, falls back to the parcel's
     * extraParams. For example, str "{}" has no such key, so the result is extraParams. The parcel
     * field is read before parsing, so a null parcel fails even when str is valid.
     */
    public static final String getJsonStringExtra(String str, AdRequestParcel adRequestParcel) {
        String defaultValue = adRequestParcel.extraParams;
        try {
            return new JSONObject(str).getString(StringDecoder.decode(""));
        } catch (JSONException ignored) {
        }
        return defaultValue;
    }

    @Override
    public final void setAppContext(IObjectWrapper contextWrapper) {
        // The context is unwrapped on every call, even when the adapter cannot take it. Adapters
        // that are not ContextAwareAdapter ignore the call.
        final Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
        if (this.adapter instanceof ContextAwareAdapter) {
            ((ContextAwareAdapter) this.adapter).setContext(context);
        }
    }

    @Override
    public final ClientProxy getAdapterVersion() {
        return null;
    }

    @Override
    public final boolean supportsRewarded() {
        return false;
    }

    /**
     * A new empty Bundle is made on each call, so a caller that fills it does not affect later
     * results.
     */
    @Override
    public final Bundle getVersionBundle() {
        return new Bundle();
    }

    /**
     * Only VideoControllerProvider adapters are asked. Any Throwable from the adapter is logged
     * and gives the same null as an unsupported type, so null does not tell the caller which case
     * occurred.
     */
    @Override
    public final VideoControllerInterface getVideoController2() {
        if (this.adapter instanceof VideoControllerProvider) {
            try {
                return ((VideoControllerProvider) this.adapter).getVideoController();
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
            }
        }
        return null;
    }

    /**
     * The result is true when the parcel's testDevice flag is set, without asking the device. When
     * the flag is clear, it is true only if DeviceUtils.isLegacyDevice() reports true. So flag
     * true gives true; flag false on a legacy device gives true; flag false otherwise gives false.
     */
    public static final boolean isTestDevice(AdRequestParcel adRequestParcel) {
        if (!adRequestParcel.testDevice) {
            DeviceUtils deviceUtils = AdClientRegistry.instance.deviceUtils;
            if (!DeviceUtils.isLegacyDevice()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void initializeAdapter(IObjectWrapper contextWrapper, ResultCallback listenerCallback,
                                        List<AdapterConfiguration> adapterConfigurations) throws RemoteException {
        // Only a CustomAdapter can be initialized. Other types fail at once, before any
        // configuration is read.
        if (!(this.adapter instanceof CustomAdapter)) {
            throw new RemoteException();
        }
        CustomAdapter customAdapter = (CustomAdapter) this.adapter;
        MultiTypeHolder listener = new MultiTypeHolder<>(listenerCallback);
        List<AdFormatConfig> configurations = new ArrayList<>();
        // Each configuration's className is compared with five strings from StringDecoder.decode
        // in turn, and the first match picks one of five a_2 constants. An unmatched name is
        // dropped without a log, so the list can be shorter than the input, or empty. For example,
        // three entries with one unknown name give two AdFormatConfig objects. A null className
        // throws NullPointerException from equals, and this method does not catch it.
        for (AdapterConfiguration conf : adapterConfigurations) {
            String className = conf.className;
            com.google.android.gms.ads.a_2 adSize = null;
            if (className.equals(StringDecoder.decode(""))) {
                adSize = com.google.android.gms.ads.a_2.f;
            } else if (className.equals(StringDecoder.decode(""))) {
                adSize = com.google.android.gms.ads.a_2.g;
            } else if (className.equals(StringDecoder.decode(""))) {
                adSize = com.google.android.gms.ads.a_2.o;
            } else if (className.equals(StringDecoder.decode(""))) {
                adSize = com.google.android.gms.ads.a_2.p;
            } else if (className.equals(StringDecoder.decode(""))) {
                adSize = com.google.android.gms.ads.a_2.q;
            }
            if (adSize != null) {
                configurations.add(new AdFormatConfig(adSize, conf.data));
            }
        }
        // The adapter receives only the recognised formats, each paired with the data from its
        // source configuration.
        customAdapter.initialize((Context) ObjectWrapper.unwrap(contextWrapper), listener, configurations);
    }

    @Override
    public final VersionInfo getSdkVersionInfo() {
        if (this.adapter instanceof CustomAdapter) {
            ((CustomAdapter) this.adapter).getSDKVersionInfo();
            throw null;
        }
        return null;
    }

    /**
     * For a CustomAdapter, this stores the context wrapper and listener for later rewarded loads
     * and for isInitialized, then at once calls onAdImpression with the adapter wrapped in an
     * ObjectWrapper. Any other type gets a warning and a RemoteException, and no state is stored.
     */
    @Override
    public final void initialize2(IObjectWrapper contextWrapper,
                                  AdRequestParcel adRequestParcel,
                                  String str,
                                  AdEventListener4 listener,
                                  String adUnit) throws RemoteException {
        Object obj = this.adapter;
        if (obj instanceof CustomAdapter) {
            this.contextWrapper = contextWrapper;
            this.callback = listener;
            listener.onAdImpression(new ObjectWrapper<>(obj));
            return;
        }
        String simpleName = CustomAdapter.class.getCanonicalName();
        String simpleName2 = this.adapter.getClass().getCanonicalName();
        // The builder capacity is the two name lengths plus 22, to fit the StringDecoder.decode
        // text between them. With names of 30 and 40 characters the capacity is 92; it is only a
        // starting size and grows if the text is longer. String.valueOf turns a null canonical
        // name, which anonymous and local classes have, into "null" rather than failing.
        LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                + 22 + String.valueOf(simpleName2).length())
                .append(simpleName)
                .append(StringDecoder.decode(""))
                .append(simpleName2).toString());
        throw new RemoteException();
    }

    /**
     * Turns the server parameter JSON in str into a Bundle, adding one string entry for each
     * top-level key. A null str gives an empty Bundle. For example, {"a":"1","b":"2"} gives
     * entries a and b. Any Throwable, including malformed JSON, is logged and rethrown as
     * RemoteException, so bad JSON fails the whole load here, while getJsonStringExtra falls back
     * instead.
     */
    public final Bundle buildAdRequestBundle(String str, AdRequestParcel adRequestParcel, String str2)
            throws RemoteException {
        LogUtils.logDebug(StringDecoder.decode("") + str);
        try {
            Bundle parsed;
            Bundle bundle;
            if (str != null) {
                JSONObject jSONObject = new JSONObject(str);
                parsed = new Bundle();
                Iterator<String> it = jSONObject.keys();
                while (it.hasNext()) {
                    String next = it.next();
                    parsed.putString(next, jSONObject.getString(next));
                }
                bundle = parsed;
            } else {
                bundle = new Bundle();
            }
            // Only AdMobAdapter instances get str2 and the parcel's contentUrlFlags under keys
            // from StringDecoder.decode. Callers that pass a null str2 store null under that key.
            // The flags are skipped when the parcel is null.
            if (this.adapter instanceof AdMobAdapter) {
                bundle.putString(StringDecoder.decode(""), str2);
                if (adRequestParcel != null) {
                    bundle.putInt(StringDecoder.decode(""), adRequestParcel.contentUrlFlags);
                }
            }
            // The removal runs after the parsed and added entries are in place, so it applies to
            // whichever of them carries this key.
            bundle.remove(StringDecoder.decode(""));
            return bundle;
        } catch (Throwable ex1) {
            LogUtils.logErrorThrowable("", ex1);
            throw new RemoteException();
        }
    }

    @Override
    public final void loadRewardedAd(AdRequestParcel adRequestParcel, String adUnit, String str2)
            throws RemoteException {
        // This relies on state from initialize2: the stored contextWrapper and callback are passed
        // on, and null is passed if initialize2 has not run. The str2 argument is not forwarded.
        Object obj = this.adapter;
        if (obj instanceof CustomAdapter) {
            requestRewardedAd(this.contextWrapper, adRequestParcel, adUnit,
                    new AdListenerAdapter((CustomAdapter) obj, this.callback));
            return;
        }
        String simpleName = CustomAdapter.class.getCanonicalName();
        String simpleName2 = this.adapter.getClass().getCanonicalName();
        LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                + 22 + String.valueOf(simpleName2).length())
                .append(simpleName)
                .append(StringDecoder.decode(""))
                .append(simpleName2).toString());
        throw new RemoteException();
    }

    @Override
    public final void showRewarded() throws RemoteException {
        // Both branches end in RemoteException. A CustomAdapter gets an error log, and any other
        // type gets the usual type-mismatch warning.
        if (adapter instanceof CustomAdapter) {
            LogUtils.logError(StringDecoder.decode(""));
            throw new RemoteException();
        }
        String simpleName = CustomAdapter.class.getCanonicalName();
        String simpleName2 = adapter.getClass().getCanonicalName();
        LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                + 22 + String.valueOf(simpleName2).length())
                .append(simpleName).append(StringDecoder.decode(""))
                .append(simpleName2).toString());
        throw new RemoteException();
    }

    @Override
    public final void loadRewardedAdNoPayload(AdRequestParcel adRequestParcel, String str) throws RemoteException {
        // Delegates with a null str2, the same as loadRewardedAd without the extra argument.
        loadRewardedAd(adRequestParcel, str, null);
    }

    @Override
    public final void requestRewardedAd(IObjectWrapper contextWrapper,
                                        AdRequestParcel adRequestParcel,
                                        String str,
                                        ServiceCallbacks cb) throws RemoteException {
        // The type check comes first, so unsupported adapters fail before any request data is
        // built.
        if (!(this.adapter instanceof CustomAdapter)) {
            String simpleName = CustomAdapter.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            CustomAdapter customAdapter = (CustomAdapter) this.adapter;
            // RewardedCallback gets this wrapper and the caller's callbacks, and the adapter
            // reports its load result to it.
            RewardedCallback handler = new RewardedCallback(this, cb);
            Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
            String emptyString = "";
            // buildAdRequestBundle is called with a null str2, so an AdMobAdapter receives null
            // under its extra key. A failure there is logged inside it, caught again by the catch
            // below, logged a second time and rethrown as a new RemoteException.
            Bundle adRequestBundle = buildAdRequestBundle(str, adRequestParcel, null);
            Bundle adapterExtras = getAdapterExtras(adRequestParcel);
            boolean testDevice = isTestDevice(adRequestParcel);
            Location location = adRequestParcel.location;
            int contentUrlFlags = adRequestParcel.contentUrlFlags;
            int adUnitMode = adRequestParcel.adUnitMode;
            String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
            // The empty string fills both the second and the last request argument. Location,
            // content URL flags and ad unit mode are copied unchanged from the parcel.
            RewardedRequest rewardedRequest = new RewardedRequest(context, emptyString, adRequestBundle,
                    adapterExtras, testDevice, location,
                    contentUrlFlags, adUnitMode, jsonStringExtra, emptyString);
            customAdapter.loadRewardedAd(rewardedRequest, handler);
        } catch (Exception ex) {
            LogUtils.logErrorThrowable("", ex);
            throw new RemoteException();
        }
    }

    /**
     * Looks up a nested Bundle in the parcel's customTargeting, keyed by the adapter's runtime
     * binary class name from getName(), which writes nested classes as Outer$Inner. It never
     * returns null: a missing customTargeting or a missing entry gives a new empty Bundle. The
     * MediationInterstitialAdapter, MediationNativeAdapter and MediationBannerAdapter branches do
     * the same lookup inline and can pass null.
     */
    public final Bundle getAdapterExtras(AdRequestParcel adRequestParcel) {
        Bundle extras;
        if (adRequestParcel.customTargeting != null) {
            extras = adRequestParcel.customTargeting.getBundle(adapter.getClass().getName());
        } else {
            extras = null;
        }
        if (extras != null) {
            return extras;
        }
        return new Bundle();
    }

    @Override
    public final ServiceInterface2 getNativeAd() {
        // Null until a MediationNativeAdapter native request has stored a loader. Only an extra
        // that is a MediationContentWrapper yields its serviceInterface; a null extra passes the
        // cast and fails the instanceof check, so the result is null.
        AdLoader4 adLoader4 = this.listener;
        if (adLoader4 != null) {
            MediaContent mediaContent = (MediaContent) adLoader4.extra;
            if (mediaContent instanceof MediaContentWrapper) {
                return ((MediaContentWrapper) mediaContent).serviceInterface;
            }
        }
        return null;
    }

    @Override
    public final AdMapper getAdMapper() {
        return null;
    }

    @Override
    public final AdInfoService2 getNativeAdView() {
        Object obj = this.adapter;
        // Only MediationNativeAdapter adapters give a view service, and only once the stored
        // loader has non-null aux data. A new NativeAdService is built on each call. Every other
        // case returns null.
        if (obj instanceof MediationNativeAdapter) {
            AdLoader4 adLoader4 = this.listener;
            if (adLoader4 != null) {
                NativeAdData nativeAdData = (NativeAdData) adLoader4.aux;
                if (nativeAdData != null) {
                    return new NativeAdService(nativeAdData);
                }
            }
        } else {
            boolean isCustomAdapter = obj instanceof CustomAdapter;
        }
        return null;
    }

    @Override
    public final void requestRewardedInterstitialAd(IObjectWrapper contextWrapper,
                                                    AdRequestParcel adRequestParcel,
                                                    String str, ServiceCallbacks cb) throws RemoteException {
        // Builds the same RewardedRequest as requestRewardedAd, but calls
        // loadRewardedInterstitialAd on the adapter. The supported case is tested first here, and
        // the mismatch warning sits in the else branch.
        if (adapter instanceof CustomAdapter) {
            LogUtils.logDebug(StringDecoder.decode(""));
            try {
                CustomAdapter customAdapter = (CustomAdapter) this.adapter;
                RewardedCallback handler = new RewardedCallback(this, cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                String emptyString = "";
                Bundle adRequestBundle = buildAdRequestBundle(str, adRequestParcel, null);
                Bundle adapterExtras = getAdapterExtras(adRequestParcel);
                boolean testDevice = isTestDevice(adRequestParcel);
                Location location = adRequestParcel.location;
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                int adUnitMode = adRequestParcel.adUnitMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                RewardedRequest rewardedRequest = new RewardedRequest(context, emptyString, adRequestBundle,
                        adapterExtras, testDevice, location,
                        contentUrlFlags, adUnitMode, jsonStringExtra, emptyString);
                customAdapter.loadRewardedInterstitialAd(rewardedRequest, handler);
            } catch (Exception ex1) {
                LogUtils.logErrorThrowable("", ex1);
                throw new RemoteException();
            }
        } else {
            String simpleName = CustomAdapter.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length() + 22
                    + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            throw new RemoteException();
        }
    }

    @Override
    public final void requestBannerAdDefault(IObjectWrapper contextWrapper,
                                             app.ads.AdSize adSize,
                                             AdRequestParcel adRequestParcel,
                                             String str,
                                             ServiceCallbacks callbacks) throws RemoteException {
        // Delegates with a null str2, so an AdMobAdapter request carries null under its extra key.
        requestBannerAd(contextWrapper, adSize, adRequestParcel, str, null, callbacks);
    }

    @Override
    public final void requestInterscrollerAd(IObjectWrapper contextWrapper,
                                             app.ads.AdSize adSize,
                                             AdRequestParcel adRequestParcel,
                                             String str,
                                             String str2,
                                             ServiceCallbacks cb) throws RemoteException {
        if (!(this.adapter instanceof CustomAdapter)) {
            String simpleName = CustomAdapter.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            // TaskHandler gets the adapter as well as this wrapper and the callbacks. The str2
            // argument goes into the request bundle.
            CustomAdapter adapterHoldingView = (CustomAdapter) this.adapter;
            TaskHandler taskHandler = new TaskHandler(this, cb, adapterHoldingView);
            Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
            Bundle bundleAdTag = buildAdRequestBundle(str, adRequestParcel, str2);
            Bundle pkgSpecificBundle = getAdapterExtras(adRequestParcel);
            boolean testDevice = isTestDevice(adRequestParcel);
            Location location = adRequestParcel.location;
            int contentUrlFlags = adRequestParcel.contentUrlFlags;
            int adUnitMode = adRequestParcel.adUnitMode;
            String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
            // The interscroller size copies width and height, then sets the secondary flag and
            // value to the height; isAnchored and adUnit are not read. For example, a 320 by 50
            // size becomes AdSize(320, 50) with secondaryFlag true and secondaryValue 50.
            // requestBannerAd uses the primary fields instead.
            AdSize adSize2 = new AdSize(adSize.width, adSize.height);
            adSize2.secondaryFlag = true;
            adSize2.secondaryValue = adSize.height;
            String emptyString = "";
            BannerRequest bannerRequest = new BannerRequest(context, emptyString,
                    bundleAdTag, pkgSpecificBundle, testDevice, location,
                    contentUrlFlags, adUnitMode, jsonStringExtra, adSize2, emptyString);
            adapterHoldingView.loadInterscrollerAd(bannerRequest, taskHandler);
        } catch (Exception e) {
            LogUtils.logErrorThrowable("", e);
            throw new RemoteException();
        }
    }

    @Override
    public final void requestInterstitialAd(IObjectWrapper contextWrapper,
                                            AdRequestParcel adRequestParcel,
                                            String str,
                                            String str2,
                                            ServiceCallbacks cb) throws RemoteException {
        // Accepts legacy MediationInterstitialAdapter or CustomAdapter. The legacy type is checked
        // first below, so an object that implements both always takes the legacy path.
        if (!(this.adapter instanceof MediationInterstitialAdapter) && !(this.adapter instanceof CustomAdapter)) {
            String simpleName = MediationInterstitialAdapter.class.getCanonicalName();
            String simpleName2 = CustomAdapter.class.getCanonicalName();
            String simpleName3 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(androidx.appcompat.widget.d_2.a(String.valueOf(simpleName).length(),
                    26, String.valueOf(simpleName2).length(), String.valueOf(simpleName3).length()))
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).append(StringDecoder.decode(""))
                    .append(simpleName3).toString());
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        if (this.adapter instanceof MediationInterstitialAdapter) {
            try {
                MediationInterstitialAdapter mediationAdapter = (MediationInterstitialAdapter) this.adapter;
                // A timestamp of -1 means no date is given, so the adapter receives null. Any
                // other value is read as milliseconds since the epoch, so 0 gives a Date at the
                // epoch, not null.
                Date date = adRequestParcel.timestamp == -1L ?
                        null : new Date(adRequestParcel.timestamp);
                int taggedAudience = adRequestParcel.tagForChildDirectedTreatment;
                // Keywords are copied into a new HashSet, which merges duplicates. A null list
                // stays null instead of becoming an empty set.
                HashSet<String> set = adRequestParcel.keywords != null ?
                        new HashSet<>(adRequestParcel.keywords) : null;
                Location location = adRequestParcel.location;
                boolean testDevice = isTestDevice(adRequestParcel);
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                boolean immersiveMode = adRequestParcel.immersiveMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                AdRequestConfig adRequestConfig = new AdRequestConfig(date, taggedAudience, set,
                        location, testDevice, contentUrlFlags, immersiveMode, jsonStringExtra);
                Bundle customTargeting = adRequestParcel.customTargeting;
                // Unlike getAdapterExtras, this lookup can give null when customTargeting or the
                // entry for this class is missing, and that null reaches the adapter.
                Bundle adapterExtras =
                        customTargeting != null ? customTargeting.getBundle(mediationAdapter.getClass().getName()) : null;
                // This loader is local and is not stored in the listener field, so getNativeAd and
                // getNativeAdView do not read interstitial results.
                AdLoader4 listener = new AdLoader4(cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                Bundle customInfo = buildAdRequestBundle(str, adRequestParcel, str2);
                mediationAdapter.requestInterstitialAd(context, listener, customInfo, adRequestConfig, adapterExtras);
                return;
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
                throw new RemoteException();
            }
        } else if (this.adapter instanceof CustomAdapter) {
            try {
                CustomAdapter customAdapter = (CustomAdapter) this.adapter;
                // The CustomAdapter path reports through a DispatchTask. Its request carries
                // extraParam, which is empty, as the last argument, and the empty string as the
                // second.
                DispatchTask taskHandler = new DispatchTask(this, cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                String emptyString = "";
                Bundle bundleAdTag = buildAdRequestBundle(str, adRequestParcel, str2);
                Bundle pkgSpecificBundle = getAdapterExtras(adRequestParcel);
                boolean testDevice = isTestDevice(adRequestParcel);
                Location location = adRequestParcel.location;
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                int adUnitMode = adRequestParcel.adUnitMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                InterstitialRequest interstitialRequest = new InterstitialRequest(context, emptyString,
                        bundleAdTag, pkgSpecificBundle, testDevice, location,
                        contentUrlFlags, adUnitMode, jsonStringExtra, this.extraParam);
                customAdapter.loadInterstitialAd(interstitialRequest, taskHandler);
            } catch (Throwable ex1) {
                LogUtils.logErrorThrowable("", ex1);
                throw new RemoteException();
            }
        }
    }

    @Override
    public final AppEventAdapter getAppEventAdapter() {
        return null;
    }

    @Override
    public final void showInterstitialIfReady(IObjectWrapper contextWrapper) throws RemoteException {
        // A legacy interstitial adapter is shown through showInterstitial3. A CustomAdapter has no
        // show path here, so it logs an error and throws. Any other type fails the first check
        // with the three-name warning.
        if (!(this.adapter instanceof CustomAdapter) && !(this.adapter instanceof MediationInterstitialAdapter)) {
            String simpleName = MediationInterstitialAdapter.class.getCanonicalName();
            String simpleName2 = CustomAdapter.class.getCanonicalName();
            String simpleName3 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(androidx.appcompat.widget.d_2.a(String.valueOf(simpleName).length(),
                    26, String.valueOf(simpleName2).length(), String.valueOf(simpleName3).length()))
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).append(StringDecoder.decode(""))
                    .append(simpleName3).toString());
            throw new RemoteException();
        } else if (this.adapter instanceof MediationInterstitialAdapter) {
            showInterstitial3();
        } else {
            LogUtils.logDebug(StringDecoder.decode(""));
            LogUtils.logError(StringDecoder.decode(""));
            throw new RemoteException();
        }
    }

    @Override
    public final void showInterstitial3() throws RemoteException {
        // Calls showInterstitial on legacy adapters and turns any Throwable from it into
        // RemoteException. Other types get a warning and RemoteException.
        if (adapter instanceof MediationInterstitialAdapter) {
            LogUtils.logDebug(StringDecoder.decode(""));
            try {
                ((MediationInterstitialAdapter) this.adapter).showInterstitial();
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
                throw new RemoteException();
            }
        } else {
            String simpleName = MediationInterstitialAdapter.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            throw new RemoteException();
        }
    }

    @Override
    public final void loadAppOpenAd(IObjectWrapper contextWrapper, AdEventListener4 listener, List<String> list)
            throws RemoteException {
        // Every adapter type gets the same warning and RemoteException; no adapter is asked to
        // load an app open ad.
        LogUtils.logWarning(StringDecoder.decode(""));
        throw new RemoteException();
    }

    @Override
    public final void setImmersiveMode(boolean immersive) {
        // Failures are only logged. A Throwable from the adapter is swallowed, and an unsupported
        // type is logged at debug level without an exception, so the caller never learns that the
        // mode was not applied.
        if (this.adapter instanceof ImmersiveAdapter) {
            try {
                ((ImmersiveAdapter) this.adapter).onImmersiveModeUpdated(immersive);
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
            }
        } else {
            String simpleName = ImmersiveAdapter.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logDebug(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
        }
    }

    @Override
    public final void requestInterstitialAdSimple(IObjectWrapper contextWrapper,
                                                  AdRequestParcel adRequestParcel,
                                                  String str, ServiceCallbacks cb) throws RemoteException {
        // Delegates with a null str2, which reaches buildAdRequestBundle for both adapter paths.
        requestInterstitialAd(contextWrapper, adRequestParcel, str, null, cb);
    }

    @Override
    public final void showAd(IObjectWrapper contextWrapper) throws RemoteException {
        // Both branches end in RemoteException, with an error log for CustomAdapter and the
        // type-mismatch warning otherwise.
        if (adapter instanceof CustomAdapter) {
            LogUtils.logDebug(StringDecoder.decode(""));
            LogUtils.logError(StringDecoder.decode(""));
            throw new RemoteException();
        } else {
            String simpleName = CustomAdapter.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            throw new RemoteException();
        }
    }

    @Override
    public final void destroy() throws RemoteException {
        // Adapters that are not LifecycleAdapter return without doing anything. A Throwable from
        // onDestroy is logged and rethrown as RemoteException. pause and resume follow the same
        // pattern.
        if (!(this.adapter instanceof LifecycleAdapter)) {
            return;
        }
        try {
            ((LifecycleAdapter) this.adapter).onDestroy();
        } catch (Throwable ex) {
            LogUtils.logErrorThrowable("", ex);
            throw new RemoteException();
        }
    }

    @Override
    public final boolean isInitialized() throws RemoteException {
        // True only after initialize2 has stored a non-null listener. A non-CustomAdapter throws
        // rather than returning false, so callers must handle the exception as well as a false
        // result.
        if (adapter instanceof CustomAdapter) {
            return this.callback != null;
        }
        String simpleName = CustomAdapter.class.getCanonicalName();
        String simpleName2 = adapter.getClass().getCanonicalName();
        LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                + 22 + String.valueOf(simpleName2).length())
                .append(simpleName).append(StringDecoder.decode(""))
                .append(simpleName2).toString());
        throw new RemoteException();
    }

    @Override
    public final void requestNativeAd(IObjectWrapper contextWrapper,
                                      AdRequestParcel adRequestParcel,
                                      String str,
                                      String str2,
                                      ServiceCallbacks cb,
                                      ParcelableAdOptions options,
                                      List<String> list) throws RemoteException {
        // The legacy MediationNativeAdapter is preferred when an object implements both. Only that
        // path passes list to the adapter, through AdRequestOptions together with the native
        // options. The CustomAdapter path passes options but not list.
        if (!(this.adapter instanceof MediationNativeAdapter) && !(this.adapter instanceof CustomAdapter)) {
            String simpleName = MediationNativeAdapter.class.getCanonicalName();
            String simpleName2 = CustomAdapter.class.getCanonicalName();
            String simpleName3 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(androidx.appcompat.widget.d_2.a(String.valueOf(simpleName).length(),
                    26, String.valueOf(simpleName2).length(), String.valueOf(simpleName3).length()))
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).append(StringDecoder.decode(""))
                    .append(simpleName3).toString());
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        if (this.adapter instanceof MediationNativeAdapter) {
            try {
                MediationNativeAdapter mediationNativeAdapter = (MediationNativeAdapter) this.adapter;
                // The same conventions as the interstitial path: -1 gives no date, keywords are
                // copied into a set, and the extras lookup may give null.
                Date date = adRequestParcel.timestamp == -1L ?
                        null : new Date(adRequestParcel.timestamp);
                int taggedAudience = adRequestParcel.tagForChildDirectedTreatment;
                HashSet<String> set = adRequestParcel.keywords != null ?
                        new HashSet<>(adRequestParcel.keywords) : null;
                Location location = adRequestParcel.location;
                boolean testDevice = isTestDevice(adRequestParcel);
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                boolean immersiveMode = adRequestParcel.immersiveMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                AdRequestOptions options2 = new AdRequestOptions(date, taggedAudience, set, location,
                        testDevice, contentUrlFlags, options, list, immersiveMode, jsonStringExtra);
                Bundle customTargeting = adRequestParcel.customTargeting;
                Bundle adapterExtras =
                        customTargeting != null ? customTargeting.getBundle(mediationNativeAdapter.getClass().getName()) : null;
                // kept so the loaded native ad can be read back later
                this.listener = new AdLoader4(cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                Bundle customInfo = buildAdRequestBundle(str, adRequestParcel, str2);
                // The adapter reports through the stored loader. getNativeAd and getNativeAdView
                // later read its extra and aux fields, so a newer request replaces what they
                // return.
                mediationNativeAdapter.requestNativeAd(context, this.listener, customInfo, options2, adapterExtras);
                return;
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
                throw new RemoteException();
            }
        } else if (this.adapter instanceof CustomAdapter) {
            try {
                CustomAdapter customAdapter = (CustomAdapter) this.adapter;
                // The CustomAdapter path reports through a TwoDataHolder built around this wrapper
                // and the callbacks, so this.listener is left unchanged.
                TwoDataHolder bound = new TwoDataHolder(this, cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                String emptyString = "";
                Bundle customInfo = buildAdRequestBundle(str, adRequestParcel, str2);
                Bundle adapterExtras = getAdapterExtras(adRequestParcel);
                boolean testDevice = isTestDevice(adRequestParcel);
                Location location = adRequestParcel.location;
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                int adUnitMode = adRequestParcel.adUnitMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                NativeRequest nativeRequest = new NativeRequest(context, emptyString, customInfo,
                        adapterExtras, testDevice, location, contentUrlFlags, adUnitMode, jsonStringExtra,
                        this.extraParam, options);
                customAdapter.loadNativeAd(nativeRequest, bound);
            } catch (Throwable ex1) {
                LogUtils.logErrorThrowable("", ex1);
                throw new RemoteException();
            }
        }
    }

    @Override
    public final Bundle getInterstitialInfo() {
        // This is not fatal: a non-zzcjy adapter gets a warning and a new empty Bundle instead of
        // an exception.
        if (!(this.adapter instanceof zzcjy)) {
            String simpleName = zzcjy.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            return new Bundle();
        }
        return ((zzcjy) this.adapter).getInterstitialAdapterInfo();
    }

    @Override
    public final Bundle getBannerInfo() {
        // Same as getInterstitialInfo, but for zzcjx. A mismatch gives a new empty Bundle;
        // otherwise the result of zza() is returned.
        if (!(this.adapter instanceof zzcjx)) {
            String simpleName = zzcjx.class.getCanonicalName();
            String simpleName2 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(String.valueOf(simpleName).length()
                    + 22 + String.valueOf(simpleName2).length())
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).toString());
            return new Bundle();
        }
        return ((zzcjx) this.adapter).zza();
    }

    @Override
    public final void requestBannerAd(IObjectWrapper contextWrapper,
                                      app.ads.AdSize adSize2,
                                      AdRequestParcel adRequestParcel,
                                      String str,
                                      String str2,
                                      ServiceCallbacks cb) throws RemoteException {
        if (!(this.adapter instanceof MediationBannerAdapter) && !(this.adapter instanceof CustomAdapter)) {
            String simpleName = MediationBannerAdapter.class.getCanonicalName();
            String simpleName2 = CustomAdapter.class.getCanonicalName();
            String simpleName3 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(androidx.appcompat.widget.d_2.a(String.valueOf(simpleName).length(),
                    26, String.valueOf(simpleName2).length(), String.valueOf(simpleName3).length()))
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).append(StringDecoder.decode(""))
                    .append(simpleName3).toString());
            throw new RemoteException();
        }
        LogUtils.logDebug(StringDecoder.decode(""));
        // The size is converted before the branch, so both adapter paths get the same AdSize. An
        // anchored size keeps width and height and sets the primary flag and value to the height;
        // for example, anchored 360 by 60 gives primaryValue 60. A size that is not anchored uses
        // the three-argument constructor with adUnit.
        AdSize size;
        if (adSize2.isAnchored) {
            size = new AdSize(adSize2.width, adSize2.height);
            size.primaryFlag = true;
            size.primaryValue = adSize2.height;
        } else {
            size = new AdSize(adSize2.width, adSize2.height, adSize2.adUnit);
        }
        // The legacy banner adapter takes priority and receives the converted size next to the
        // config built from the parcel. Its loader is local, like the interstitial one.
        if (adapter instanceof MediationBannerAdapter) {
            try {
                MediationBannerAdapter mediationAdapter = (MediationBannerAdapter) this.adapter;
                Date date = adRequestParcel.timestamp == -1L ?
                        null : new Date(adRequestParcel.timestamp);
                int taggedAudience = adRequestParcel.tagForChildDirectedTreatment;
                HashSet<String> set = adRequestParcel.keywords != null ?
                        new HashSet<>(adRequestParcel.keywords) : null;
                Location location = adRequestParcel.location;
                boolean testDevice = isTestDevice(adRequestParcel);
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                boolean immersiveMode = adRequestParcel.immersiveMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                AdRequestConfig adRequestConfig = new AdRequestConfig(date, taggedAudience, set,
                        location, testDevice, contentUrlFlags, immersiveMode, jsonStringExtra);
                Bundle customTargeting = adRequestParcel.customTargeting;
                Bundle adapterExtras =
                        customTargeting != null ? customTargeting.getBundle(mediationAdapter.getClass().getName()) : null;
                AdLoader4 listener = new AdLoader4(cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                Bundle customInfo = buildAdRequestBundle(str, adRequestParcel, str2);
                mediationAdapter.requestBannerAd(context, listener, customInfo, size, adRequestConfig, adapterExtras);
                return;
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
                throw new RemoteException();
            }
        } else if (this.adapter instanceof CustomAdapter) {
            try {
                CustomAdapter customAdapter = (CustomAdapter) this.adapter;
                androidx.appcompat.widget.z_2 bannerCallback = new androidx.appcompat.widget.z_2(this, cb);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                String emptyString = "";
                Bundle customInfo = buildAdRequestBundle(str, adRequestParcel, str2);
                Bundle adapterExtras = getAdapterExtras(adRequestParcel);
                boolean testDevice = isTestDevice(adRequestParcel);
                Location location = adRequestParcel.location;
                int contentUrlFlags = adRequestParcel.contentUrlFlags;
                int adUnitMode = adRequestParcel.adUnitMode;
                String jsonStringExtra = getJsonStringExtra(str, adRequestParcel);
                // The CustomAdapter banner request passes the converted size and extraParam as its
                // last two arguments.
                BannerRequest bannerRequest = new BannerRequest(context, emptyString, customInfo,
                        adapterExtras, testDevice, location, contentUrlFlags, adUnitMode, jsonStringExtra,
                        size, this.extraParam);
                customAdapter.loadBannerAd(bannerRequest, bannerCallback);
            } catch (Throwable ex1) {
                LogUtils.logErrorThrowable("", ex1);
                throw new RemoteException();
            }
        }
    }

    @Override
    public final IObjectWrapper getBannerView3() throws RemoteException {
        // A legacy banner adapter's view is wrapped as returned. A CustomAdapter gets a wrapper
        // around null, so callers must handle an empty wrapper. Other types throw after the
        // three-name warning.
        if (adapter instanceof MediationBannerAdapter) {
            try {
                View bannerView = ((MediationBannerAdapter) this.adapter).getBannerView();
                return new ObjectWrapper<>(bannerView);
            } catch (Throwable ex) {
                LogUtils.logErrorThrowable("", ex);
                throw new RemoteException();
            }
        } else if (adapter instanceof CustomAdapter) {
            return new ObjectWrapper<>(null);
        } else {
            String simpleName = MediationBannerAdapter.class.getCanonicalName();
            String simpleName2 = CustomAdapter.class.getCanonicalName();
            String simpleName3 = this.adapter.getClass().getCanonicalName();
            LogUtils.logWarning(new StringBuilder(androidx.appcompat.widget.d_2.a(String.valueOf(simpleName).length(),
                    26, String.valueOf(simpleName2).length(), String.valueOf(simpleName3).length()))
                    .append(simpleName).append(StringDecoder.decode(""))
                    .append(simpleName2).append(StringDecoder.decode(""))
                    .append(simpleName3).toString());
            throw new RemoteException();
        }
    }

    @Override
    public final VersionInfo getVersionInfo2() {
        if (adapter instanceof CustomAdapter) {
            ((CustomAdapter) this.adapter).getVersionInfo();
            throw null;
        }
        return null;
    }

    @Override
    public final void resume() throws RemoteException {
        // Does nothing for adapters that are not LifecycleAdapter. A Throwable from onResume is
        // logged and rethrown as RemoteException.
        if (!(this.adapter instanceof LifecycleAdapter)) {
            return;
        }
        try {
            ((LifecycleAdapter) this.adapter).onResume();
        } catch (Throwable ex) {
            LogUtils.logErrorThrowable("", ex);
            throw new RemoteException();
        }
    }

    @Override
    public final void pause() throws RemoteException {
        // Does nothing for adapters that are not LifecycleAdapter. A Throwable from onPause is
        // logged and rethrown as RemoteException.
        if (!(this.adapter instanceof LifecycleAdapter)) {
            return;
        }
        try {
            ((LifecycleAdapter) this.adapter).onPause();
        } catch (Throwable ex) {
            LogUtils.logErrorThrowable("", ex);
            throw new RemoteException();
        }
    }
}
