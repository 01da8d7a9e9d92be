package app.ads;

import text.Strings;

/**
 * Boolean flags.
 */
public final class BooleanFlags {
	public static final Setting<Boolean> enabledFlag =
			Setting.create(Strings.decode(""), false);
	public static final Setting<Boolean> debugFlag =
			Setting.create(Strings.decode(""), false);
}
