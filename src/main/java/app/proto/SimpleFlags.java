/*
 * Boolean flag source that always reports support and reads one flag from its store, defaulting to
 * false.
 */
package app.proto;

import r2.Strings;

public final class SimpleFlags implements FlagSourceBase {
	
	public static final Flag<Boolean> flag;
	
	@Override
	public boolean isAlwaysSupported() {
		return true;
	}
	
	@Override
	public boolean isEnabled() {
		return flag.get();
	}
	
	static {
		FlagBuilder flagFactory = new FlagBuilder(FlagStore.of(Strings.text("")));
		flag = flagFactory.booleanFlag(Strings.text(""), false);
	}
}
