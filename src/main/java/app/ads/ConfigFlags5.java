package app.ads;

import app.ads.StringDecoder;

public final class ConfigFlags5 {

    public static final ConfigValue<Long> retryDelayMs = ConfigValue.ofLong(StringDecoder.decode(""), 1L);

    public static final ConfigValue<Boolean> enableLogging = ConfigValue.ofBoolean(StringDecoder.decode(""), true);

    public static final ConfigValue<Long> maxRetries = ConfigValue.ofLong(StringDecoder.decode(""), 10L);

    public static final ConfigValue<Long> pollIntervalMs = ConfigValue.ofLong(StringDecoder.decode(""), 1L);

    public static final ConfigValue<Long> batchWindowMs = ConfigValue.ofLong(StringDecoder.decode(""), 11L);

    public static final ConfigValue<Long> maxBatchSize = ConfigValue.ofLong(StringDecoder.decode(""), 10L);
}
