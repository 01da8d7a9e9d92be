package app.ads;

public final class AdPolicy {
        public static final ConfigFlag<String> BLOCKED_KEYWORDS = ConfigFlag.createString(Strings.StringDecoder.decode(""), "");
}
