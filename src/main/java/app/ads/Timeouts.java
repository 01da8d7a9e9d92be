package app.ads;

import app.ads.StringDecoder;

public final class Timeouts {
    public static final ConfigValue<Long> TIMEOUT;

    static {
        StringDecoder.decode("");
        TIMEOUT = ConfigValue.ofLong(StringDecoder.decode(""),
                (long) 60000);
        StringDecoder.decode("");
    }
}
