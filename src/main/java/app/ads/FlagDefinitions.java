/*
 * Declares static flags: one boolean defaulting to true, three string flags, and one boolean
 * defaulting to false built through an overload that also takes 1.
 */
package app.ads;

import app.strings.Strings;

public final class FlagDefinitions {

    public static final Flag<Boolean> flagBoolean = Flag
            .ofBoolean(Strings.decode(""), true);

    public static final Flag<String> flagStringFirst = Flag
            .ofString(Strings.decode(""), Strings.decode(""));

    public static final Flag<String> flagStringSecond = Flag
            .ofString(Strings.decode(""), Strings.decode(""));

    public static final Flag<String> flagStringThird = Flag
            .ofString(Strings.decode(""), Strings.decode(""));

    /** Whether {@link RemoteConfigCache} keeps the global part of the settings JSON. */
    public static final Flag<Boolean> globalConfigEnabled = Flag
            .ofBoolean(1, Strings.decode(""), Boolean.valueOf(false));

}
