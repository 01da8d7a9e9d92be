/*
 * Declares configurable values with defaults, all registered during class initialization on one
 * FlagBuilder bound to one FlagStore, and exposes them through FlagSource getters. Most are long
 * flags; three stored fields are string flags. Each getter calls get on its Flag when invoked, so
 * it returns what the flag yields at that moment rather than a value captured at load.
 */
package app.proto;

import app.text.Strings;

public final class FlagValues implements FlagSource {
    /**
     * Each static final field is assigned exactly once in the static block below; the compiler
     * rejects a missing or repeated assignment, so a new flag needs both a field here and a
     * registration there.
     */
    public static final Flag<Long> cacheExpiryMs;
    public static final Flag<Long> retryDelayMs;
    public static final Flag<Long> dayMs;
    public static final Flag<String> stringFlagA;
    public static final Flag<String> stringFlagB;
    public static final Flag<Long> pollIntervalMs;
    public static final Flag<Long> maxRetries;
    public static final Flag<Long> batchSizeLimit;
    public static final Flag<Long> sampleRatePct;
    public static final Flag<Long> timeoutMsShort;
    public static final Flag<Long> minuteMs;
    public static final Flag<Long> idleTimeoutMs;
    public static final Flag<Long> retentionMs;
    public static final Flag<Long> syncIntervalMs;
    public static final Flag<Long> weekMs;
    public static final Flag<Long> startupDelayMs;
    public static final Flag<Long> dailyWindowMs;
    public static final Flag<Long> weeklyWindowMs;
    public static final Flag<Long> halfDayMs;
    public static final Flag<Long> connectTimeoutMs;
    public static final Flag<Long> hourMs;
    public static final Flag<Long> bufferSizeBytes;
    public static final Flag<Long> queueCapacity;
    public static final Flag<Long> readTimeoutMs;
    public static final Flag<Long> writeTimeoutMs;
    public static final Flag<Long> flushIntervalMs;
    public static final Flag<Long> largeBatchLimit;
    public static final Flag<Long> mediumBatchLimit;
    public static final Flag<Long> fourWeeksMs;
    public static final Flag<Long> smallCountLimit;
    public static final Flag<Long> chunkSizeBytes;
    public static final Flag<Long> maxAttempts;
    public static final Flag<Long> halfHourMs;
    public static final Flag<String> stringFlagC;
    public static final Flag<Long> oneHourMs;
    public static final Flag<Long> valueY;

    @Override
    public long getRetryDelayMs() { return retryDelayMs.get(); }
    @Override
    public long getDayMs() { return dayMs.get(); }
    @Override
    public String getStringFlagA() { return stringFlagA.get(); }
    @Override
    public String getStringFlagB() { return stringFlagB.get(); }
    @Override
    public long getPollIntervalMs() { return pollIntervalMs.get(); }
    @Override
    public long getMaxRetries() { return maxRetries.get(); }
    @Override
    public long getBatchSizeLimit() { return batchSizeLimit.get(); }
    @Override
    public long getSampleRatePct() { return sampleRatePct.get(); }
    @Override
    public long getTimeoutMsShort() { return timeoutMsShort.get(); }
    @Override
    public long getMinuteMs() { return minuteMs.get(); }
    @Override
    public long getIdleTimeoutMs() { return idleTimeoutMs.get(); }
    @Override
    public long getRetentionMs() { return retentionMs.get(); }
    @Override
    public long getSyncIntervalMsAlt() { return syncIntervalMs.get(); }
    @Override
    public long getWeekMs() { return weekMs.get(); }
    @Override
    public long getStartupDelayMs() { return startupDelayMs.get(); }
    @Override
    public long getDailyWindowMs() { return dailyWindowMs.get(); }
    @Override
    public long getWeeklyWindowMs() { return weeklyWindowMs.get(); }
    @Override
    public long getHalfDayMs() { return halfDayMs.get(); }
    @Override
    public long getConnectTimeoutMs() { return connectTimeoutMs.get(); }
    @Override
    public long getHourMs() { return hourMs.get(); }
    @Override
    public long getBufferSizeBytes() { return bufferSizeBytes.get(); }
    @Override
    public long getQueueCapacity() { return queueCapacity.get(); }
    @Override
    public long getReadTimeoutMs() { return readTimeoutMs.get(); }
    @Override
    public long getWriteTimeoutMs() { return writeTimeoutMs.get(); }
    @Override
    public long getFlushIntervalMs() { return flushIntervalMs.get(); }
    @Override
    public long getLargeBatchLimit() { return largeBatchLimit.get(); }
    @Override
    public long getMediumBatchLimit() { return mediumBatchLimit.get(); }
    @Override
    public long getFourWeeksMs() { return fourWeeksMs.get(); }
    @Override
    public long getSmallCountLimit() { return smallCountLimit.get(); }
    @Override
    public long getChunkSizeBytes() { return chunkSizeBytes.get(); }
    @Override
    public long getMaxRetriesCount() { return maxAttempts.get(); }
    @Override
    public long getHalfHourMs() { return halfHourMs.get(); }
    @Override
    public String getStringFlagC() { return stringFlagC.get(); }
    @Override
    public long getOneHourMs() { return oneHourMs.get(); }
    @Override
    public long getCacheExpiryMs() { return cacheExpiryMs.get(); }
    @Override
    public long getValueY() { return valueY.get(); }

    static {
        FlagBuilder builder;
        String sa;

        sa = Strings.decode("");
        // The builder must exist before any flag is created; every flag below goes through this
        // one builder and so shares its store.
        builder = new FlagBuilder(FlagStore.of(sa));

        sa = Strings.decode("");
        cacheExpiryMs = builder.longFlag(sa, 10000L); // 0x2710

        sa = Strings.decode("");
        retryDelayMs = builder.longFlag(sa, 100L); // 0x64

        sa = Strings.decode("");
        // 86400000 ms = 24 × 60 × 60 × 1000, which is 24 hours; retentionMs and dailyWindowMs use
        // the same default.
        dayMs = builder.longFlag(sa, 86400000L);

        {
            String key = Strings.decode("");
            String defaultVal = Strings.decode("");
            new StringFlag(builder, key, defaultVal);
        }

        {
            String key = Strings.decode("");
            String defaultVal = Strings.decode("");
            // String flags are made by constructing a StringFlag around the shared builder instead
            // of calling a builder method; its key and default are both decoded strings.
            stringFlagA = new StringFlag(builder, key, defaultVal);
        }

        {
            String key = Strings.decode("");
            String defaultVal = Strings.decode("");
            stringFlagB = new StringFlag(builder, key, defaultVal);
        }

        sa = Strings.decode("");
        // 1000 ms is one second; writeTimeoutMs and flushIntervalMs share this default.
        pollIntervalMs = builder.longFlag(sa, 1000L); // 0x3E8

        sa = Strings.decode("");
        maxRetries = builder.longFlag(sa, 4L);

        sa = Strings.decode("");
        // Same default as largeBatchLimit; mediumBatchLimit is half of it, 50000.
        batchSizeLimit = builder.longFlag(sa, 100000L);

        sa = Strings.decode("");
        sampleRatePct = builder.longFlag(sa, 50L); // 0x32

        sa = Strings.decode("");
        timeoutMsShort = builder.longFlag(sa, 200L); // 0xC8

        sa = Strings.decode("");
        // 60000 ms = 60 × 1000, one minute.
        minuteMs = builder.longFlag(sa, 60000L);

        sa = Strings.decode("");
        idleTimeoutMs = builder.longFlag(sa, 500L); // 0x1F4

        sa = Strings.decode("");
        retentionMs = builder.longFlag(sa, 86400000L);

        sa = Strings.decode("");
        // Shares cacheExpiryMs's default of 10000 ms, ten seconds.
        syncIntervalMs = builder.longFlag(sa, 10000L);

        sa = Strings.decode("");
        // 604800000 ms = 7 × 86400000, seven days; weeklyWindowMs uses the same value.
        weekMs = builder.longFlag(sa, 604800000L);

        sa = Strings.decode("");
        builder.longFlag(sa, 3600000L);

        sa = Strings.decode("");
        // 5000 ms is five seconds.
        startupDelayMs = builder.longFlag(sa, 5000L); // 0x1388

        {
            String key = Strings.decode("");
            String defaultVal = Strings.decode("");
            new StringFlag(builder, key, defaultVal);
        }

        sa = Strings.decode("");
        dailyWindowMs = builder.longFlag(sa, 86400000L);

        sa = Strings.decode("");
        weeklyWindowMs = builder.longFlag(sa, 604800000L);

        sa = Strings.decode("");
        // 43200000 ms = 12 × 3600000, twelve hours.
        halfDayMs = builder.longFlag(sa, 43200000L);

        sa = Strings.decode("");
        // 15000 ms is fifteen seconds.
        connectTimeoutMs = builder.longFlag(sa, 15000L); // 0x3A98

        sa = Strings.decode("");
        // 3600000 ms = 60 × 60000, one hour; oneHourMs has the same default.
        hourMs = builder.longFlag(sa, 3600000L);

        sa = Strings.decode("");
        // 65536 = 2^16 bytes, 64 KiB; chunkSizeBytes has the same default.
        bufferSizeBytes = builder.longFlag(sa, 65536L);

        sa = Strings.decode("");
        // Same default of 100 as retryDelayMs.
        queueCapacity = builder.longFlag(sa, 100L); // 0x64

        sa = Strings.decode("");
        // Shares the 500 ms default of idleTimeoutMs, half a second.
        readTimeoutMs = builder.longFlag(sa, 500L); // 0x1F4

        sa = Strings.decode("");
        writeTimeoutMs = builder.longFlag(sa, 1000L); // 0x3E8

        sa = Strings.decode("");
        flushIntervalMs = builder.longFlag(sa, 1000L); // 0x3E8

        sa = Strings.decode("");
        largeBatchLimit = builder.longFlag(sa, 100000L);

        sa = Strings.decode("");
        mediumBatchLimit = builder.longFlag(sa, 50000L);

        sa = Strings.decode("");
        // 2419200000 ms = 28 × 86400000, four weeks; it exceeds Integer.MAX_VALUE (2147483647), so
        // the literal needs its L suffix to compile.
        fourWeeksMs = builder.longFlag(sa, 2419200000L);

        sa = Strings.decode("");
        smallCountLimit = builder.longFlag(sa, 10L); // 0xA

        sa = Strings.decode("");
        chunkSizeBytes = builder.longFlag(sa, 65536L);

        sa = Strings.decode("");
        // maxAttempts, read by getMaxRetriesCount, defaults to 6, while maxRetries defaults to 4.
        maxAttempts = builder.longFlag(sa, 6L);

        sa = Strings.decode("");
        // 1800000 ms = 30 × 60000, thirty minutes.
        halfHourMs = builder.longFlag(sa, 1800000L);

        {
            String key = Strings.decode("");
            String defaultVal = Strings.decode("");
            stringFlagC = new StringFlag(builder, key, defaultVal);
        }

        sa = Strings.decode("");
        oneHourMs = builder.longFlag(sa, 3600000L); // 0x36EE80

        // Registered last, with its key decoded inline instead of going through sa.
        valueY = builder.longFlag(Strings.decode(""), 203600L);
    }
}
