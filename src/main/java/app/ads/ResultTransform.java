/*
 * Applies one of five transforms chosen by the constructor. Kind 0 reports a Throwable and returns
 * a fallback string. Kind 1 writes a JSON config into SharedPreferences. Kind 2 derives ad size
 * signals from the session and display metrics. Kind 3 builds an AdIdSignal from a secure setting,
 * and kind 4 passes the input through. payload holds the constructor argument, and apply casts it
 * and the input to the types its kind expects, so an input of the wrong type throws
 * ClassCastException.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import java.util.Iterator;

import app.util.LogUtils;
import app.ads.StringDecoder;
import ads.signals.ServiceContainer;
import app.ads2.SettingsStore;

public final class ResultTransform implements Transformer {
    public final int kind;
    public final Object payload;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                // Returns the payload string no matter what the Throwable is, and reports the
                // Throwable first only when FeatureSwitches.reportExceptions is on.
                String obj = (String) this.payload;
                Throwable th = (Throwable) input;
                ParameterizedHandler<HandlerTarget> handler = HandlerRegistry.defaultHandler;
                if (((Boolean) FeatureSwitches.reportExceptions.get()).booleanValue()) {
                    ServiceContainer.INSTANCE.cache.reportException(th, StringDecoder.decode(""));
                }
                return obj;
            }
            case 1: {
                DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) this.payload;
                JSONObject jSONObject = (JSONObject) input;
                Context context = deviceInfoProvider.appContext;
                Flag<String> typedKey = Flags.textSetting1;
                FeatureFlags featureFlags = FeatureFlags.instance;
                EmptyHolder2 holder = featureFlags.holder;
                SharedPreferences.Editor edit = context.getSharedPreferences(StringDecoder.decode(""), 0).edit();
                SignalCollector3 signalCollector3 = featureFlags.collector;
                Flag<Boolean> flag = ConfigFlags4.flag;
                // Copies only rules whose source is 1 from the JSON, reading and writing each one
                // through its own Flag methods.
                Iterator iterator = signalCollector3.rules.iterator();
                while (iterator.hasNext()) {
                    Flag key = (Flag) iterator.next();
                    if (key.source == 1) {
                        key.writeToEditor(edit, key.readFromJson(jSONObject));
                    }
                }
                // The raw JSON text is stored only when it is present. A null object is logged
                // instead, although the rules above were still handed that null.
                if (jSONObject != null) {
                    edit.putString(StringDecoder.decode(""), jSONObject.toString());
                } else {
                    LogUtils.logError(StringDecoder.decode(""));
                }
                EmptyHolder2 currentHolder = FeatureFlags.instance.holder;
                // commit writes synchronously, so the config is saved before the update time is
                // stored with apply on the separate prefs object.
                edit.commit();
                deviceInfoProvider.prefs.edit().putLong(StringDecoder.decode(""), ServiceContainer.INSTANCE.idProvider.currentTimeMillis()).apply();
                return null;
            }
            case 2: {
                AdInfoSource adInfoSource = (AdInfoSource) this.payload;
                SignalInput signalInput = (SignalInput) input;
                AdSize adSize = ((AdSession2) adInfoSource.session).adSize;
                AdSize[] adSizeArr = adSize.multiSizes;
                String str;
                boolean isFluid;
                // For multi-size ads, adUnit comes from the first non-fluid size and isFluid is
                // true if any size is fluid. For example, sizes [fluid, 320x50, 300x250] give the
                // 320x50 entry's adUnit, and the loop stops after the second entry.
                if (adSizeArr != null) {
                    str = null;
                    boolean foundAdUnit = false;
                    boolean foundFluid = false;
                    isFluid = false;
                    for (AdSize size : adSizeArr) {
                        boolean fluid = size.isFluid;
                        if (!fluid && !foundAdUnit) {
                            str = size.adUnit;
                            foundAdUnit = true;
                        }
                        if (fluid && !foundFluid) {
                            foundFluid = true;
                            isFluid = true;
                        }
                        if (foundAdUnit && foundFluid) {
                            break;
                        }
                    }
                } else {
                    str = adSize.adUnit;
                    isFluid = adSize.isFluid;
                }
                String adUnit = str;
                Resources resources = ((Context) adInfoSource.context).getResources();
                DisplayMetrics displayMetrics;
                float density;
                int widthPixels;
                int heightPixels;
                String userId;
                // Without resources or display metrics, density and the pixel sizes stay 0 and
                // userId stays null; userId is fetched only when the metrics exist.
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null) {
                    density = displayMetrics.density;
                    widthPixels = displayMetrics.widthPixels;
                    heightPixels = displayMetrics.heightPixels;
                    userId = ((SettingsStore) ((ErrorReporter) adInfoSource.reporter).get()).getUserId();
                } else {
                    userId = null;
                    density = 0.0f;
                    widthPixels = 0;
                    heightPixels = 0;
                }
                // Builds the width and height pairs of the non-fluid sizes, joined by a decoded
                // separator; a single-size ad leaves this string empty.
                StringBuilder sb = new StringBuilder();
                AdSize[] sizes = adSize.multiSizes;
                if (sizes != null) {
                    boolean hasFluid = false;
                    for (AdSize size : sizes) {
                        if (size.isFluid) {
                            hasFluid = true;
                        } else {
                            if (sb.length() != 0) {
                                sb.append(StringDecoder.decode(""));
                            }
                            int width = size.width;
                            // A width of -1 is converted from pixels to density units and
                            // truncated: 1080 px at density 2.625 gives 411. When density is 0 it
                            // stays -1.
                            if (width == -1) {
                                width = density != 0.0f ? (int) (size.widthPixels / density) : -1;
                            }
                            sb.append(width);
                            sb.append(StringDecoder.decode(""));
                            int height = size.height;
                            if (height == -2) {
                                // A height of -2 is converted the same way, or stays -2 when
                                // density is 0.
                                height = density != 0.0f ? (int) (size.heightPixels / density) : -2;
                            }
                            sb.append(height);
                        }
                    }
                    // A fluid size adds a decoded token at the front. The separator is inserted
                    // first, so the token ends up before it.
                    if (hasFluid) {
                        if (sb.length() != 0) {
                            sb.insert(0, StringDecoder.decode(""));
                        }
                        sb.insert(0, StringDecoder.decode(""));
                    }
                }
                return new AdSizeSignals(adSize, adUnit, isFluid, sb.toString(), density, widthPixels, heightPixels, userId, ((AdSession2) adInfoSource.session).options);
            }
            case 3: {
                SignalProviderFactory factory = (SignalProviderFactory) this.payload;
                Throwable th2 = (Throwable) input;
                AdClientUtil util = AdClient.INSTANCE.util;
                ContentResolver contentResolver = factory.context.getContentResolver();
                // The Throwable is not used. The signal is built from a Settings.Secure string, or
                // from null when there is no ContentResolver.
                String string = contentResolver == null ? null : Settings.Secure.getString(contentResolver, StringDecoder.decode(""));
                return new AdIdSignal(null, string);
            }
            default: {
                // Kind 4 returns the input itself once the cast to LoadedResult succeeds.
                return (LoadedResult) input;
            }
        }
    }

    public ResultTransform(DeviceInfoProvider deviceInfoProvider) {
        this.kind = 1;
        this.payload = deviceInfoProvider;
    }

    public ResultTransform(String str) {
        this.kind = 0;
        this.payload = str;
    }

    public ResultTransform(ResultProvider resultProvider) {
        this.kind = 4;
        this.payload = resultProvider;
    }

    public ResultTransform(SignalProviderFactory signalProviderFactory) {
        this.kind = 3;
        this.payload = signalProviderFactory;
    }

    public ResultTransform(AdInfoSource adInfoSource) {
        this.kind = 2;
        this.payload = adInfoSource;
    }
}
