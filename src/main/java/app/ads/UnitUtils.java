package app.ads;

import android.util.DisplayMetrics;

import text.Strings;

/** Utility methods. */
public final class UnitUtils {
	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
		Strings.decode("").toCharArray();
	}

	/**
	 * Checks whether the given String is null or empty.
	 *
	 * @param str String to check.
	 * @return {@code true} if {@code str} matches one of the conditions,
	 *         {@code false} otherwise.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static long pixelsToDp(double d, DisplayMetrics displayMetrics) {
		return Math.round(d / ((double) displayMetrics.density));
	}
}
