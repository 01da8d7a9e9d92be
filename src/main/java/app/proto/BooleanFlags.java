/*
 * Exposes two boolean flags from one shared flag store, and each accessor returns its flag's
 * current value.
 */
package app.proto;

import r2.Strings;

public final class BooleanFlags implements BooleanFlagPair {

	public static final Flag<Boolean> firstFlag;
	
	@Override
	public boolean isFirstEnabled() {
		return BooleanFlags.firstFlag.get();
	}

	public static final Flag<Boolean> secondFlag;
	
	@Override
	public boolean isSecondEnabled() {
		return secondFlag.get();
	}
	
	static {
		// Both flags come from the same store and default to false.
		FlagBuilder flagFactory = new FlagBuilder(FlagStore.of(Strings.text("")));
		firstFlag = flagFactory.booleanFlag(Strings.text(""), false);
		secondFlag = flagFactory.booleanFlag(Strings.text(""), false);
	}
}
