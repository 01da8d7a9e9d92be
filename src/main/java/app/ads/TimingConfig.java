/*
 * Message type for timing settings, mostly millisecond values, with a presence bit per settable
 * field in bitField0. Static setters write a field and set its bit, while clearTimeoutMs clears
 * the bit and restores the default value. A default instance is registered at class load,
 * newBuilder derives builders from it, and dynamicMethod answers GeneratedMessage by operation
 * code.
 */
package app.ads;

import app.ads.StringDecoder;

public final class TimingConfig extends GeneratedMessage<TimingConfig, TimingConfigBuilder> implements AdSignalProvider {
    private static final TimingConfig DEFAULT_INSTANCE = new TimingConfig();
    /**
     * Each setter ORs in its own power-of-two bit, from 1 through 262144 across the nineteen
     * setters. Setting startDelayMs and then timeoutMs leaves bitField0 at 1 | 8 = 9.
     */
    public static void setStartDelayMs(TimingConfig msg, long value) { msg.bitField0 |= 1; msg.startDelayMs = value; }
    public static void setPollIntervalMs(TimingConfig msg, long value) { msg.bitField0 |= 2; msg.pollIntervalMs = value; }
    public static void setRetryDelayMs(TimingConfig msg, long value) { msg.bitField0 |= 4; msg.retryDelayMs = value; }
    public static void setTimeoutMs(TimingConfig msg, long v) { msg.bitField0 |= 8; msg.timeoutMs = v; }
    /**
     * Clearing uses &= ~8, which turns 9 back into 1, and resets the value to -1, the same value
     * the constructor assigns. A cleared message therefore matches a fresh one for this field.
     */
    public static void clearTimeoutMs(TimingConfig msg) { msg.bitField0 &= ~8; msg.timeoutMs = -1L; }
    public static void setConnectTimeoutMs(TimingConfig msg, long value) { msg.bitField0 |= 16; msg.connectTimeoutMs = value; }
    public static void setReadTimeoutMs(TimingConfig msg, long value) { msg.bitField0 |= 32; msg.readTimeoutMs = value; }
    /**
     * The two enum-typed setters store an int read from the argument rather than the argument
     * itself; setMaxConcurrency does the same under bit 1024.
     */
    public static void setMaxRetries(TimingConfig msg, com.google.android.gms.internal.ads.a0_2 value) { msg.bitField0 |= 64; msg.maxRetries = value.f; }
    public static void setBackoffMs(TimingConfig msg, long value) { msg.bitField0 |= 128; msg.backoffMs = value; }
    public static void setMaxBackoffMs(TimingConfig msg, long value) { msg.bitField0 |= 256; msg.maxBackoffMs = value; }
    public static void setJitterMs(TimingConfig msg, long value) { msg.bitField0 |= 512; msg.jitterMs = value; }
    public static void setMaxConcurrency(TimingConfig msg, com.google.android.gms.internal.ads.a0_2 value) { msg.bitField0 |= 1024; msg.maxConcurrency = value.f; }
    public static void setCacheTtlMs(TimingConfig msg, long value) { msg.bitField0 |= 2048; msg.cacheTtlMs = value; }
    public static void setStaleTtlMs(TimingConfig msg, long value) { msg.bitField0 |= 4096; msg.staleTtlMs = value; }
    public static void setIdleTimeoutMs(TimingConfig msg, long value) { msg.bitField0 |= 8192; msg.idleTimeoutMs = value; }
    public static void setKeepAliveMs(TimingConfig msg, long value) { msg.bitField0 |= 16384; msg.keepAliveMs = value; }
    public static void setSessionTimeoutMs(TimingConfig msg, long value) { msg.bitField0 |= 32768; msg.sessionTimeoutMs = value; }
    public static void setHandshakeTimeoutMs(TimingConfig msg, long value) { msg.bitField0 |= 65536; msg.handshakeTimeoutMs = value; }
    public static void setWarmupMs(TimingConfig msg, long value) { msg.bitField0 |= 131072; msg.warmupMs = value; }
    public static void setDrainMs(TimingConfig msg, long value) { msg.bitField0 |= 262144; msg.drainMs = value; }

    /**
     * Presence bits run from 1 for startDelayMs up to 262144 for drainMs, following the setter
     * order.
     */
    private int bitField0;
    private long startDelayMs;
    private long pollIntervalMs;
    private long retryDelayMs;
    private long timeoutMs;
    private long connectTimeoutMs;
    private long readTimeoutMs;
    private int maxRetries;
    private long backoffMs;
    private long maxBackoffMs;
    private long jitterMs;
    private int maxConcurrency;
    private long cacheTtlMs;
    private long staleTtlMs;
    private long idleTimeoutMs;
    private long keepAliveMs;
    private long sessionTimeoutMs;
    private long handshakeTimeoutMs;
    private long warmupMs;
    private long drainMs;
    private long windowMs;
    private long burstMs;

    static {
        // DEFAULT_INSTANCE is initialized before this block because static initializers run in
        // textual order.
        GeneratedMessage.registerDefaultInstance(TimingConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Most long fields start at -1 and both int fields at 1000. Fields not assigned here keep
     * Java's zero default.
     */
    public TimingConfig() {
        this.maxRetries = 1000;
        this.startDelayMs = -1;
        this.pollIntervalMs = -1;
        this.retryDelayMs = -1;
        this.timeoutMs = -1;
        this.connectTimeoutMs = -1;
        this.readTimeoutMs = -1;
        this.backoffMs = -1;
        this.maxBackoffMs = -1;
        this.jitterMs = -1;
        this.maxConcurrency = 1000;
        this.cacheTtlMs = -1;
        this.staleTtlMs = -1;
        this.idleTimeoutMs = -1;
        this.keepAliveMs = -1;
        this.warmupMs = -1;
        this.drainMs = -1;
        this.windowMs = -1;
        this.burstMs = -1;
    }

    public static TimingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builders start from the shared default instance, and the cast relies on createBuilder
     * returning a TimingConfigBuilder.
     */
    public static TimingConfigBuilder newBuilder() {
        return (TimingConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg1, Object arg2) {
        // Codes shift down by one. Operation 1 gives the byte 1, 3 the RawMessageInfo, 4 a new
        // TimingConfig, 5 a builder and 6 the default. Operation 2 and any other code give null.
        switch (operation - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                // Entries 8 and 13 hold the verifier; every other entry is a decoded string.
                Object[] objects = new Object[24];
                objects[0] = StringDecoder.decode("");
                objects[1] = StringDecoder.decode("");
                objects[2] = StringDecoder.decode("");
                objects[3] = StringDecoder.decode("");
                objects[4] = StringDecoder.decode("");
                objects[5] = StringDecoder.decode("");
                objects[6] = StringDecoder.decode("");
                objects[7] = StringDecoder.decode("");
                com.google.android.gms.internal.ads.a0_2 defaultValue = com.google.android.gms.internal.ads.a0_2.g;
                // The same verifier object serves both enum-valued fields.
                Object verifier = SupportChecker.INSTANCE;
                objects[8] = verifier;
                objects[9] = StringDecoder.decode("");
                objects[10] = StringDecoder.decode("");
                objects[11] = StringDecoder.decode("");
                objects[12] = StringDecoder.decode("");
                objects[13] = verifier;
                objects[14] = StringDecoder.decode("");
                objects[15] = StringDecoder.decode("");
                objects[16] = StringDecoder.decode("");
                objects[17] = StringDecoder.decode("");
                objects[18] = StringDecoder.decode("");
                objects[19] = StringDecoder.decode("");
                objects[20] = StringDecoder.decode("");
                objects[21] = StringDecoder.decode("");
                objects[22] = StringDecoder.decode("");
                objects[23] = StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
            }
            case 3: {
                return new TimingConfig();
            }
            case 4: {
                return new TimingConfigBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
