/*
 * Getters for the measurement settings: three return strings and the rest return longs. The
 * interface fixes no defaults; each implementation supplies every value.
 */
package app.proto;

// The measurement settings: cache times, limits, intervals and texts.
public interface FlagSource {
    long getRetryDelayMs();
    long getDayMs();
    String getStringFlagA();
    String getStringFlagB();
    long getPollIntervalMs();
    long getMaxRetries();
    long getBatchSizeLimit();
    long getSampleRatePct();
    long getTimeoutMsShort();
    long getMinuteMs();
    long getIdleTimeoutMs();
    long getRetentionMs();
    long getSyncIntervalMsAlt();
    long getWeekMs();
    long getStartupDelayMs();
    long getDailyWindowMs();
    long getWeeklyWindowMs();
    long getHalfDayMs();
    long getConnectTimeoutMs();
    long getHourMs();
    long getBufferSizeBytes();
    long getQueueCapacity();
    long getReadTimeoutMs();
    long getWriteTimeoutMs();
    long getFlushIntervalMs();
    long getLargeBatchLimit();
    long getMediumBatchLimit();
    long getFourWeeksMs();
    long getSmallCountLimit();
    long getChunkSizeBytes();
    long getMaxRetriesCount();
    long getHalfHourMs();
    String getStringFlagC();
    long getOneHourMs();
    long getCacheExpiryMs();
    long getValueY();
}
