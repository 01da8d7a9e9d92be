package app.ads;

import text.Strings;

public final class FlagConfig {
    public static final Setting<String> serverUrls = Setting.ofStrings(Strings.decode(""), Strings.decode(""));
    public static final Setting<String> fallbackUrls = Setting.ofStrings(Strings.decode(""), Strings.decode(""));
    public static final Setting<Long> timeoutMillis = Setting.ofLong(Strings.decode(""), 2000L);
    public static final Setting<Boolean> debugEnabled = Setting.ofBoolean(Strings.decode(""), false);
    public static final Setting<Boolean> loggingEnabled = Setting.ofBoolean(Strings.decode(""), true);
    public static final Setting<Boolean> cacheEnabled = Setting.ofBoolean(Strings.decode(""), false);
    public static final Setting<Boolean> retryEnabled = Setting.ofBoolean(Strings.decode(""), false);
    public static final Setting<Boolean> sandboxEnabled;

    static {
        Strings.decode("");
        Strings.decode("");
        sandboxEnabled = Setting.ofBoolean(Strings.decode(""), true);
    }
}
