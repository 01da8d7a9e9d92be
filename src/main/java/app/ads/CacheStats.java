/*
 * Holds two unrelated groups of values: counters with a flags object and a state slot, and an
 * audio format's fields, which only the six-argument constructor sets.
 */
package app.ads;

public final class CacheStats {
    public int createdCount;
    public int insertCount;
    public int evictCount;
    public int acquireCount;
    public final Object flags = new ToggleFlags();
    public Object state;

    public int formatType;
    public int channels;
    public int sampleRate;
    public int blockAlign;
    public int bitsPerSample;
    public byte[] extraData;

    /**
     * Every counter and format field stays zero, and extraData and state stay null.
     */
    public CacheStats() {}

    public CacheStats(int formatType, int channels, int sampleRate, int blockAlign, int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
