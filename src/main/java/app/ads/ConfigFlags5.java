/*
 * Declares six shared flags, five Long and one Boolean, each created once at class load with the
 * default value given as its second argument.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigFlags5 {

    public static final Flag<Long> retryDelayMs = Flag.ofLong(StringDecoder.decode(""), 1L);

    public static final Flag<Boolean> enableLogging = Flag.ofBoolean(StringDecoder.decode(""), true);

    public static final Flag<Long> maxRetries = Flag.ofLong(StringDecoder.decode(""), 10L);

    public static final Flag<Long> pollIntervalMs = Flag.ofLong(StringDecoder.decode(""), 1L);

    public static final Flag<Long> batchWindowMs = Flag.ofLong(StringDecoder.decode(""), 11L);

    public static final Flag<Long> maxBatchSize = Flag.ofLong(StringDecoder.decode(""), 10L);
}
