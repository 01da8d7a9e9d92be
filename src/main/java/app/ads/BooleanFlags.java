/*
 * Declares two boolean feature flags under encoded names, both defaulting to false.
 */
package app.ads;

import text.Strings;

/**
 * Boolean flags.
 */
public final class BooleanFlags {
	public static final Flag<Boolean> enabledFlag =
			Flag.ofBoolean(Strings.decode(""), false);
	public static final Flag<Boolean> debugFlag =
			Flag.ofBoolean(Strings.decode(""), false);
}
