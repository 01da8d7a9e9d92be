/*
 * A Callable whose constructor picks one of nine jobs by setting kind and storing a single source
 * object. call switches on kind, casts source to the type that job needs and returns the result.
 * The jobs read cached preferences, a cookie, audio state, stored preferences with app versions,
 * or device and module facts, or they wrap JSON data. kind 8, and any value not matched, builds a
 * RemoteModuleLoader from a Context. Only the constructors keep source matched to kind, so a
 * mismatch would fail with ClassCastException inside call.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.instant.InstantAppChecker;
import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import app.ads2.WebSettingsHelper;

public final class TaskCallable implements Callable {
    /**
     * Set by the constructor: 0 CachingDataSource, 1 CookieManager, 2 and 4 ValueHolder, 3
     * PrefsRequest, 5, 6 and 7 PairHolder, 8 Context.
     */
    public final int kind;

    public final Object source;

    /**
     * The only constructor that produces kind 8, which call handles in its default branch.
     */
    public TaskCallable(Context context) {
        this.kind = 8;
        this.source = context;
    }

    @Override
    public final Object call() {
        // bundle stays null unless kind 3 builds one, and cookie doubles as the empty default
        // string for kinds 1 and 3.
        Bundle bundle = null;
        String cookie = "";

        switch (kind) {
            case 0: {
                CachingDataSource targetView = (CachingDataSource) this.source;
                targetView.getClass();
                return ServiceContainer.INSTANCE.preferences.read(targetView.cacheEntry);
            }
            case 1: {
                CookieManager cookieManager = (CookieManager) source;
                // A null CookieManager yields the empty string; otherwise the cookie comes from a
                // URL held in a text feature flag, and CookieManager returns null when it has
                // none.
                if (cookieManager != null) {
                    Flag<String> key = Flags.textSetting74;
                    cookie = cookieManager.getCookie(FeatureFlags.instance.store.get(key));
                    return cookie;
                }
                return cookie;
            }
            case 2: {
                // Gets an AudioManager through getSystemService and reads its mode, music-active
                // and speakerphone states, ringer mode, and streams 3 and 2. In Android's
                // AudioManager constants these are the music and ring streams. Volume and looping
                // come from the shared event bus.
                AudioManager audioManager =
                        (AudioManager)
                        ((Context) ((ValueHolder) source).value)
                                .getSystemService(
                                        app.ads.StringDecoder.decode(""));
                int mode = audioManager.getMode();
                boolean musicActive = audioManager.isMusicActive();
                boolean speakerphoneOn = audioManager.isSpeakerphoneOn();
                int streamVolume = audioManager.getStreamVolume(3);
                int ringerMode = audioManager.getRingerMode();
                int streamVolume2 = audioManager.getStreamVolume(2);
                ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
                return new VideoSettingsBundle(
                        mode,
                        musicActive,
                        speakerphoneOn,
                        streamVolume,
                        ringerMode,
                        streamVolume2,
                        serviceContainer.eventBus.getVolume(),
                        serviceContainer.eventBus.isLooping());
            }
            case 3: {
                PrefsRequest prefsRequest = (PrefsRequest) source;
                prefsRequest.getClass();
                ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                Context context = prefsRequest.context;
                String lastAppVersion = "";
                // 0 is Context.MODE_PRIVATE for both getSharedPreferences calls.
                int requestType = 0;
                // Three feature flags each gate one read: flag 242 the last app version, flag 244
                // the app version, flag 243 the extra bundle. With all three off the result holds
                // two empty strings and a null bundle.
                if (FeatureFlags.instance.store.get(Flags.flagSetting242)
                        .booleanValue()) {
                    lastAppVersion =
                            context
                                    .getSharedPreferences(
                                            app.ads.StringDecoder.decode(""),
                                            requestType)
                                    .getString(app.ads.StringDecoder.decode(""), cookie);
                }
                String appVersion = cookie;
                if (FeatureFlags.instance.store.get(Flags.flagSetting244)
                        .booleanValue()) {
                    appVersion =
                            prefsRequest
                                    .context
                                    .getSharedPreferences(
                                            app.ads.StringDecoder.decode(""),
                                            requestType)
                                    .getString(app.ads.StringDecoder.decode(""), cookie);
                }
                Context context2 = prefsRequest.context;
                if (!FeatureFlags.instance.store.get(
                                        Flags.flagSetting243)
                        .booleanValue()) {
                    return new RunningTaskBundleWriter(lastAppVersion, appVersion, bundle);
                }
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context2);
                Bundle bundle2 = new Bundle();
                // Only keys present in the default preferences are copied, so a missing key is
                // absent from the bundle rather than stored as a default. The boolean key comes
                // first, then the four string keys.
                if (sharedPreferences.contains(app.ads.StringDecoder.decode(""))) {
                    bundle2.putBoolean(
                            app.ads.StringDecoder.decode(""),
                            sharedPreferences.getBoolean(app.ads.StringDecoder.decode(""), false));
                }
                String[] strArr = {
                    app.ads.StringDecoder.decode(""),
                    app.ads.StringDecoder.decode(""),
                    app.ads.StringDecoder.decode(""),
                    app.ads.StringDecoder.decode("")
                };
                for (int i2 = 0; i2 < 4; i2++) {
                    String str = strArr[i2];
                    if (sharedPreferences.contains(str)) {
                        bundle2.putString(str, sharedPreferences.getString(str, null));
                    }
                }
                bundle = bundle2;
                return new RunningTaskBundleWriter(lastAppVersion, appVersion, bundle);
            }
            case 4: {
                Bundle bundle3 = (Bundle) ((ValueHolder) source).value;
                return new BundleAppender(bundle3, 1);
            }
            case 5: {
                PairHolder pairHolder = (PairHolder) source;
                boolean isInstantApp = InstantAppChecker.of((Context) pairHolder.first).isInstant();
                ClientUtil clientUtil2 = ServiceContainer.INSTANCE.deviceInfo;
                boolean classAbsent = ClientUtil.isClassAbsent((Context) pairHolder.first);
                String sessionId = ((AdSession3) pairHolder.third).sessionId;
                boolean systemProcess = WebSettingsHelper.isSystemProcess();
                ApplicationInfo applicationInfo = ((Context) pairHolder.first).getApplicationInfo();
                // A null application info gives targetSdkVersion 0.
                int targetSdkVersion = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
                // DynamiteModule supplies the remote and local versions of the same module name,
                // next to instant-app, class-presence, session and process facts.
                return new ConfigSnapshot(
                        isInstantApp,
                        classAbsent,
                        sessionId,
                        systemProcess,
                        targetSdkVersion,
                        DynamiteModule.getRemoteVersion((Context) pairHolder.first, app.ads.StringDecoder.decode("")),
                        DynamiteModule.getLocalVersion((Context) pairHolder.first, app.ads.StringDecoder.decode("")));
            }
            case 6: {
                // Ignores its source and always wraps a new empty JSONObject.
                JSONObject object = new JSONObject();
                return new JsonContainer(object);
            }
            case 7: {
                // Wraps the list held in the pair's first slot.
                List list = (List) ((PairHolder) source).first;
                return new JsonContainer(list);
            }
            // Covers kind 8 and any other value; source must be a Context here.
            default: {
                return new RemoteModuleLoader(
                        (Context) source, app.ads.StringDecoder.decode(""), null);
            }
        }
    }

    public TaskCallable(CookieManager cookieManager) {
        this.kind = 1;
        this.source = cookieManager;
    }

    public TaskCallable(CachingDataSource targetView) {
        this.kind = 0;
        this.source = targetView;
    }

    public TaskCallable(ValueHolder settingsPayloadDeliverer) {
        this.kind = 2;
        this.source = settingsPayloadDeliverer;
    }

    public TaskCallable(ValueHolder context, BufferSource bufferSource) {
        this.kind = 4;
        this.source = context;
    }

    public TaskCallable(PrefsRequest prefsRequest) {
        this.kind = 3;
        this.source = prefsRequest;
    }

    public TaskCallable(PairHolder deviceInfo) {
        this.kind = 5;
        this.source = deviceInfo;
    }

    public TaskCallable(PairHolder params, BufferSource bufferSource) {
        this.kind = 6;
        this.source = params;
    }

    public TaskCallable(PairHolder request, StreamSource hubRequestDeliverer) {
        this.kind = 7;
        this.source = request;
    }
}
