/*
 * Describes an ad slot's width and height in dp, with negative sentinels for special sizes. Width
 * -1 stands for the full screen width and height -2 for the screen's maximum banner height, as in
 * SMART_BANNER. Width -3 and height -4 mark a fluid size, as in FLUID. The constructor rejects
 * every other negative value. The pixel getters convert dp using the display metrics and return -1
 * for fluid dimensions. Equality compares width, height and name, while hashing uses the name
 * alone, which keeps equal objects hashing alike.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.RecentlyNonNull;

import app.ads.AdIdentifiers;
import app.util.TextAppender;
import text.Strings;

public final class AdSize {
    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize BANNER_50X50 = new AdSize(50, 50, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize FLUID = new AdSize(-3, -4, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize INVALID = new AdSize(0, 0, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize LARGE_BANNER = new AdSize(320, 100, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, Strings.lookup(""));
    @Deprecated
    @RecentlyNonNull
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, Strings.lookup(""));
    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, Strings.lookup(""));
    public boolean primaryFlag;
    public int primaryValue;
    public boolean secondaryFlag;
    public int secondaryValue;
    public final int width;
    public final int height;
    public final String name;

    /**
     * The name is derived from the two numbers by formatName, so two custom sizes with the same
     * numbers get the same name.
     */
    public AdSize(int width, int height) {
        this(width, height, formatName(width, height));
    }

    /**
     * Width -1 and height -2 are written as looked-up text instead of digits. The initial
     * StringBuilder capacity is only a hint, so longer separator text still fits.
     */
    private static String formatName(int width, int height) {
        Object heightText;
        String widthText = width == -1 ? Strings.lookup("") : String.valueOf(width);
        if (height == -2) {
            heightText = Strings.lookup("");
        } else {
            heightText = Integer.valueOf(height);
        }
        int length = String.valueOf(widthText).length();
        int length2 = String.valueOf(heightText).length();
        StringBuilder sb = new StringBuilder(length + 4 + length2);
        sb.append(widthText);
        sb.append(Strings.lookup(""));
        sb.append(heightText);
        sb.append(Strings.lookup(""));
        return sb.toString();
    }

    public int getHeightInPixels(@RecentlyNonNull Context context) {
        int height = this.height;
        // Height -3 or -4 has no fixed pixel size, so the method returns -1.
        if (height == -4 || height == -3) {
            return -1;
        }
        if (height != -2) {
            return AdIdentifiers.instance.sessionStore.dpToPx(context.getResources().getDisplayMetrics(), height);
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The cast truncates. For example, if getMaxBannerHeight yields 50 at density 2.75, the
        // product 137.5 returns 137.
        return (int) (app.ads.AdSize.getMaxBannerHeight(displayMetrics) * displayMetrics.density);
    }

    /**
     * Width -3 returns -1. Width -1 returns the screen's full width in pixels. Any other width is
     * converted from dp.
     */
    public int getWidthInPixels(@RecentlyNonNull Context context) {
        int width = this.width;
        if (width == -3) {
            return -1;
        }
        if (width != -1) {
            return AdIdentifiers.instance.sessionStore.dpToPx(context.getResources().getDisplayMetrics(), width);
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    @RecentlyNonNull
    public String toString() {
        return this.name;
    }

    /**
     * Sizes with equal dimensions are equal only if their names also match.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdSize)) {
            return false;
        }
        AdSize adSize = (AdSize) obj;
        return this.width == adSize.width && this.height == adSize.height && this.name.equals(adSize.name);
    }

    static {
        new AdSize(-3, 0, Strings.lookup(""));
    }

    /**
     * Width must be non-negative, -1 or -3, and height must be non-negative, -2 or -4. The width
     * is checked first, so a bad width is reported even when the height is also bad.
     */
    public AdSize(int width, int height, String name) {
        if (width >= 0 || width == -1 || width == -3) {
            if (height >= 0 || height == -2 || height == -4) {
                this.width = width;
                this.height = height;
                this.name = name;
                return;
            }
            // The exception message is built from the rejected value.
            throw new IllegalArgumentException(TextAppender.appendLabelled("", new StringBuilder(38), height));
        }
        throw new IllegalArgumentException(TextAppender.appendLabelled("", new StringBuilder(37), width));
    }
}
