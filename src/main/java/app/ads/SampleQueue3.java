/*
 * Growable ring buffer of sample metadata kept in parallel arrays that share one index.
 * appendSample writes a sample's time, offset, size, flags, encryption info and current format at
 * endIndex, synchronized on the queue. Samples are dropped until one carries flag bit 0, and
 * storing requires flushed to be false.
 */
package app.ads;

import app.util.Checks;

public final class SampleQueue3 {
    public TrackFormat currentFormat;
    public int count;
    public int pendingIndex;
    public int[] sampleFlags;
    public CacheKey[] encryptionInfos;
    public int[] sizes;
    public int[] flags;
    public long[] timestamps;
    public long[] durations;
    public TrackFormat[] trackFormats;
    /**
     * Starts at 1000 slots and grows in steps of 1000.
     */
    public int capacity = 1000;
    public int startIndex;
    public int endIndex;
    public long lastTimeUs = Long.MIN_VALUE;
    /**
     * Long.MIN_VALUE means no sample has been seen yet, so the first Math.max takes any time.
     */
    public long maxTimeUs = Long.MIN_VALUE;
    /**
     * Starts true, and appendSample fails checkState while it stays set, so it must be cleared
     * before samples are stored.
     */
    public boolean flushed = true;
    /**
     * While set, samples without flag bit 0 (value 1) are discarded; the first one that has it
     * clears this flag and is stored.
     */
    public boolean acceptingFirst = true;

    public SampleQueue3() {
        int initialCapacity = this.capacity;
        this.flags = new int[initialCapacity];
        this.timestamps = new long[initialCapacity];
        this.durations = new long[initialCapacity];
        this.sampleFlags = new int[initialCapacity];
        this.sizes = new int[initialCapacity];
        this.encryptionInfos = new CacheKey[initialCapacity];
        this.trackFormats = new TrackFormat[initialCapacity];
    }

    /**
     * True when at least one stored sample remains.
     */
    public synchronized boolean hasData() {
        return this.count != 0;
    }

    public final void appendSample(long timeUs, int sampleFlag, long offset, int size, CacheKey encryptionInfo) {
        synchronized (this) {
            if (this.acceptingFirst) {
                if ((sampleFlag & 1) == 0) {
                    return;
                }
                this.acceptingFirst = false;
            }
            Checks.checkState(!this.flushed);
            // The nested block locks the same monitor, which Java allows reentrantly, so it adds
            // no extra wait.
            synchronized (this) {
                this.maxTimeUs = Math.max(this.maxTimeUs, timeUs);
            }
            // The time goes into durations and the byte offset into timestamps, and readers must
            // use the same pairing.
            this.durations[this.endIndex] = timeUs;
            long[] currentTimestamps = this.timestamps;
            int index = this.endIndex;
            currentTimestamps[index] = offset;
            this.sizes[index] = size;
            this.sampleFlags[index] = sampleFlag;
            this.encryptionInfos[index] = encryptionInfo;
            this.trackFormats[index] = this.currentFormat;
            // Each newly written slot starts with its flags cleared to 0.
            this.flags[index] = 0;
            int newCount = this.count + 1;
            this.count = newCount;
            int oldCapacity = this.capacity;
            // Growth happens when count reaches capacity, meaning the slot just written was the
            // last free one and the ring is full.
            if (newCount == oldCapacity) {
                // Full ring buffer: grow by 1000 and unwrap so the oldest sample is at index 0.
                int newCapacity = oldCapacity + 1000;
                int[] newFlags = new int[newCapacity];
                long[] newTimestamps = new long[newCapacity];
                long[] newDurations = new long[newCapacity];
                int[] newSampleFlags = new int[newCapacity];
                int[] newSizes = new int[newCapacity];
                CacheKey[] newEncryptionInfos = new CacheKey[newCapacity];
                TrackFormat[] newTrackFormats = new TrackFormat[newCapacity];
                int start = this.startIndex;
                // Two copy passes unwrap the ring. The first copies the run from startIndex to the
                // old end, and the second copies the wrapped run from 0 up to startIndex. Example:
                // capacity 1000 with startIndex 300 moves 700 entries to 0..699, then 300 entries
                // to 700..999.
                int beforeWrap = oldCapacity - start;
                System.arraycopy(currentTimestamps, start, newTimestamps, 0, beforeWrap);
                System.arraycopy(this.durations, this.startIndex, newDurations, 0, beforeWrap);
                System.arraycopy(this.sampleFlags, this.startIndex, newSampleFlags, 0, beforeWrap);
                System.arraycopy(this.sizes, this.startIndex, newSizes, 0, beforeWrap);
                System.arraycopy(this.encryptionInfos, this.startIndex, newEncryptionInfos, 0, beforeWrap);
                System.arraycopy(this.trackFormats, this.startIndex, newTrackFormats, 0, beforeWrap);
                System.arraycopy(this.flags, this.startIndex, newFlags, 0, beforeWrap);
                int wrapped = this.startIndex;
                System.arraycopy(this.timestamps, 0, newTimestamps, beforeWrap, wrapped);
                System.arraycopy(this.durations, 0, newDurations, beforeWrap, wrapped);
                System.arraycopy(this.sampleFlags, 0, newSampleFlags, beforeWrap, wrapped);
                System.arraycopy(this.sizes, 0, newSizes, beforeWrap, wrapped);
                System.arraycopy(this.encryptionInfos, 0, newEncryptionInfos, beforeWrap, wrapped);
                System.arraycopy(this.trackFormats, 0, newTrackFormats, beforeWrap, wrapped);
                System.arraycopy(this.flags, 0, newFlags, beforeWrap, wrapped);
                this.timestamps = newTimestamps;
                this.durations = newDurations;
                this.sampleFlags = newSampleFlags;
                this.sizes = newSizes;
                this.encryptionInfos = newEncryptionInfos;
                this.trackFormats = newTrackFormats;
                this.flags = newFlags;
                this.startIndex = 0;
                // capacity still holds the old size here, so endIndex points at the first free
                // slot after the unwrapped entries.
                this.endIndex = this.capacity;
                this.count = oldCapacity;
                this.capacity = newCapacity;
                return;
            }
            // Without growth, the write index advances and wraps to 0 at the end of the arrays.
            this.endIndex = index + 1;
            if (this.endIndex == oldCapacity) {
                this.endIndex = 0;
            }
        }
    }
}
