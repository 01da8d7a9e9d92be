/*
 * Exposes one static boolean flag, created at class initialization, and reads its current value on
 * each getValue call.
 */
package app.proto;

import text.Strings;

public final class FlagValue2 implements BooleanFlagSource {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.decode(""))).booleanFlag(Strings.decode(""), true);
    
    @Override
    public final boolean getValue() {
        return FLAG.get();
    }
}
