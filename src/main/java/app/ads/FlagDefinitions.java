package app.ads;

import app.strings.Strings;

public final class FlagDefinitions {

    public static final FlagValue<Boolean> flagBoolean = FlagValue
            .createBoolean(Strings.decode(""), true);

    public static final FlagValue<String> flagStringFirst = FlagValue
            .createString(Strings.decode(""), Strings.decode(""));

    public static final FlagValue<String> flagStringSecond = FlagValue
            .createString(Strings.decode(""), Strings.decode(""));

    public static final FlagValue<String> flagStringThird = FlagValue
            .createString(Strings.decode(""), Strings.decode(""));

}
