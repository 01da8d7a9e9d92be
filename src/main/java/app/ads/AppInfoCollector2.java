/*
 * Builds a JSON description of the host app from its ApplicationInfo: label, package name, a
 * metadata string and the app icon. The icon is rendered to a PNG and Base64-encoded at a size
 * that the constructor reads from two feature flags. The encoded icon is cached in iconBase64
 * after the first successful buildAppInfo call, and later calls reuse it. A failed icon lookup
 * caches an empty string, so the next call tries again. Lookups that throw NameNotFoundException
 * leave their keys out of the result.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.ClientUtil;
import ads.signals.ServiceContainer;
import text.Strings;
import app.instant.PackageHelper;

/**
 * Provides data about an app's package, such as its label, package name and icon.
 */
public final class AppInfoCollector2 {

    /**
     * Empty means the icon has not been encoded yet or the last attempt failed; buildAppInfo tries
     * again while it stays empty.
     */
    public String iconBase64 = "";

    public final ApplicationInfo applicationInfo;
    public final Context context;
    /**
     * Icon size in pixels, fixed at construction. The same values feed setBounds, the bitmap size
     * and the reported dimensions.
     */
    public final int iconWidth;
    public final int iconHeight;

    public AppInfoCollector2(Context context) {
        this.context = context;
        this.applicationInfo = context.getApplicationInfo();

        Flag<Integer> widthFlag = Flags.ICON_WIDTH;
        FeatureFlags instance = FeatureFlags.instance;
        // intValue() unboxes the stored flag value, so a null from the store throws
        // NullPointerException out of the constructor.
        iconWidth = instance.store.get(widthFlag).intValue();
        Flag<Integer> heightFlag = Flags.ICON_HEIGHT;
        iconHeight = instance.store.get(heightFlag).intValue()
        ;
    }

	public final JSONObject buildAppInfo() throws JSONException {

        JSONObject info = new JSONObject();

            // If the package is not found, the label key is simply left out and the remaining keys
            // are still filled.
            try {
				String labelKey = Strings.decode("");
				PackageHelper helper = PackageHelper.get(context);
				String packageName = applicationInfo.packageName;
				info.put(labelKey,
						helper.context.getPackageManager().getApplicationLabel(
								helper.context.getPackageManager().getApplicationInfo(packageName, 0)));
            } catch (PackageManager.NameNotFoundException e) {
                // No such package
            }
        // The package name comes straight from ApplicationInfo and is put on every call.
        info.put(Strings.decode(""), applicationInfo.packageName);

        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        // The metadata string is read from the context through the static ClientUtil helper.
        info.put(Strings.decode(""), ClientUtil.getMetaStringFromContext(context));

        // Only a call that finds no cached icon does the render and encode; once the cache holds
        // an encoding, later calls skip this block.
        if (this.iconBase64.isEmpty()) {
			Drawable drawable = null;
            try {
				PackageHelper helper = PackageHelper.get(context);
				String packageName = applicationInfo.packageName;
				ApplicationInfo info1 = helper.context.getPackageManager().getApplicationInfo(packageName, 0);
				helper.context.getPackageManager().getApplicationLabel(info1);
				// The icon is taken from the same ApplicationInfo that was looked up for the
				// label.
				drawable = helper.context.getPackageManager().getApplicationIcon(info1);
            } catch (PackageManager.NameNotFoundException e) {
                // No such package.
            }

            String base64;
            if (drawable == null) {
                base64 = "";
            } else {
                // The bounds match the bitmap, so the drawable fills the whole canvas; with both
                // flags at 48, the icon is scaled into a 48 by 48 ARGB_8888 bitmap.
                drawable.setBounds(0, 0, this.iconWidth, this.iconHeight);

				// Create the bitmap with desired width and height for the icon
				Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);

				// Draw the app icon inside the bitmap
				Canvas canvas = new Canvas(bitmap);
				drawable.draw(canvas);

				// Pull apart the icon into bytes
				ByteArrayOutputStream bAOS = new ByteArrayOutputStream();
				// PNG is lossless, so the quality argument does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, /* quality */ 100, bAOS);

				// Convert those bytes into a string
                byte[] bytes = bAOS.toByteArray();
				// NO_WRAP keeps the encoding on one line, so no newline characters end up inside
				// the JSON value.
				base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
            // Stored even when empty, which keeps the retry on the next call.
            this.iconBase64 = base64;
        }

        // The icon and its two dimensions are added together or not at all.
        if (!this.iconBase64.isEmpty()) {
			info.put(Strings.decode(""), iconBase64);
			info.put(Strings.decode(""), iconWidth);
			info.put(Strings.decode(""), iconHeight);
        }

		return info;
	}
}
