/*
 * Static helpers that convert between dp and pixels, check the calling thread and Play services
 * availability, hash strings, and build a query URL from device details. Only pxToDpCached uses
 * instance state: it caches screen density in the density field after its first successful lookup.
 * appendDeviceInfo first writes device values into the caller's Bundle and then turns every key of
 * that Bundle into a query parameter, so entries the caller already put there reach the URL too.
 * hash supports getSecureSettingHash, which may therefore return null.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import ads.AdLoaderHolder;
import ads.PublisherAdView;
import ads.banner.BannerAdView;
import consent.ConsentHandler;
import consent.ConsentProvider;
import app.ads.StringDecoder;
import app.events.ActivityListener;
import check.Checks;
import app.playservices.GoogleApiAvailabilityLight;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class DeviceUtils {

    /**
     * Fully qualified names of the referenced classes, resolved once when this class initializes.
     */
    public static final String PRIMARY_CLASS = PublisherAdView.class.getName();
    public static final String DENSITY_CLASS = ActivityListener.class.getName();
    public static final String CONSENT_CLASS = ConsentHandler.class.getName();
    public static final String PROVIDER_CLASS = ConsentProvider.class.getName();
    public static final String AD_CLASS = BannerAdView.class.getName();
    public static final String SERVICE_CLASS = AdLoaderHolder.class.getName();

    /**
     * False for a null or empty pattern; otherwise true only when the pattern begins with the
     * string currently held by io.secondaryKey.
     */
    public static boolean hasKnownPrefix(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            String cachedPrefix = (String) io.secondaryKey.get();
            return pattern.startsWith(cachedPrefix);
        }
        return false;
    }

    /**
     * Digests the platform-default bytes of str and formats the digest as a number using a decoded
     * pattern under Locale.US. A null str throws NullPointerException from getBytes, which is not
     * caught here.
     */
    public static String hash(String str) {
        // A NoSuchAlgorithmException gets one more attempt; after two failures the method falls
        // through and returns null.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest algo = MessageDigest.getInstance(StringDecoder.decode(""));
                algo.update(str.getBytes());
                // Signum 1 makes BigInteger treat the digest as unsigned, so a digest with its top
                // bit set still formats as a positive value.
                return String.format(Locale.US, StringDecoder.decode(""), new BigInteger(1, algo.digest()));
            } catch (NoSuchAlgorithmException e) {
                // try once more
            } catch (ArithmeticException e2) {
                return null;
            }
        }
        return null;
    }

    /**
     * Negative means not yet looked up; pxToDpCached fills it in on first successful use and never
     * clears it.
     */
    public float density = -1.0f;

    /**
     * Multiplies by the display density and truncates toward zero, e.g. 3 dp at density 1.5 gives
     * 4.5, returned as 4.
     */
    public static final int dpToPx(DisplayMetrics displayMetrics, int baseSize) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseSize, displayMetrics);
    }

    /**
     * Mutates b0 by adding OS release, SDK level, package name and a version string, then builds a
     * URI with a decoded scheme, path and one fixed parameter and passes it to proxyCallback.
     */
    public static final void appendDeviceInfo(Context key, String v, String i, Bundle b0, UrlCallback proxyCallback) {
        // Prefers the application context for the package name, falling back to the given context
        // when none is returned.
        Context context = key.getApplicationContext();
        if (context == null) {
            context = key;
        }
        b0.putString(StringDecoder.decode(""), Build.VERSION.RELEASE);
        b0.putString(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
        b0.putString(StringDecoder.decode(""), context.getPackageName());
        // Without a caller-supplied version, the installed Play services version is read and
        // passed through Checks.build.
        if (v == null) {
            int version = GoogleApiAvailabilityLight.INSTANCE.getInstalledVersion(key);
            v = Checks.build("", new StringBuilder(23).append(version));
        }

        b0.putString(StringDecoder.decode(""), v);

        Uri.Builder builder = new Uri.Builder()
                .scheme(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        // Each Bundle key becomes a parameter; Bundle.getString yields null for values that are
        // not strings.
        for (String key1 : b0.keySet()) {
            String value = b0.getString(key1);
            builder.appendQueryParameter(key1, value);
        }
        proxyCallback.onUrl(builder.toString());
    }

    /**
     * Hashes a Secure setting value, but substitutes a fixed decoded string when the resolver or
     * value is null or deviceHasPrefix is true, so those devices all share one hash.
     */
    public static final String getSecureSettingHash(Context context) {
        ContentResolver cr = context.getContentResolver();
        String settingValue = (cr == null ? null : Settings.Secure.getString(cr, StringDecoder.decode("")));
        return hash(settingValue == null || deviceHasPrefix() ? StringDecoder.decode("") : settingValue);
    }

    /**
     * Divides by density and rounds half up, e.g. 15 px at density 2.0 gives 7.5, rounded to 8.
     */
    public static final int pxToDpWithMetrics(DisplayMetrics displayMetrics, int baseSize) {
        return Math.round(((float) baseSize) / displayMetrics.density);
    }

    /**
     * Double-checked lookup: the unsynchronized test skips the lock once density is known, and the
     * second test inside the lock stops two threads from both querying the display.
     */
    public final int pxToDpCached(Context context, int baseSize) {
        if (density < 0.0f) {
            synchronized (this) {
                if (density < 0.0f) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
                    if (windowManager == null) {
                        // Returns 0 without caching anything, so a later call retries the lookup.
                        return 0;
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        display.getMetrics(displayMetrics);
                        density = displayMetrics.density;
                    }
                }
            }
        }
        return Math.round(((float) baseSize) / density);
    }

    public static final int dpToPxFromContext(Context context, int baseSize) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dpToPx(dm, baseSize);
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Checks against the fixed minimum 12451000 and accepts status 0 or 2, whereas
     * isPlayServicesAvailable below accepts only 0.
     */
    public static final boolean isPlayServicesOk(Context context) {
        int status = GoogleApiAvailabilityLight.INSTANCE.isAvailable(context, 12451000);
        return status == 0 || status == 2;
    }

    public static final boolean isPlayServicesAvailable(Context context, int version) {
        return GoogleApiAvailabilityLight.INSTANCE.isAvailable(context, version) == 0;
    }

    /**
     * Compares Build.DEVICE against a decoded prefix.
     */
    public static final boolean deviceHasPrefix() {
        return Build.DEVICE.startsWith(StringDecoder.decode(""));
    }

    /**
     * Handler bound to the main Looper, created when the class initializes.
     */
    public static final Handler MAIN_HANDLER = new LooperHandler(Looper.getMainLooper());

}
