/*
 * Queues media samples for one track. Sample bytes go into the segmented byte queue dataQueue
 * through readSample and appendSample. Per-sample metadata (time, byte offset, size, flags, crypto
 * info, source id) goes into parallel circular arrays through writeSampleMetadata.
 * relativeFirstIndex marks the oldest slot, length counts the held samples, and readPosition is
 * the read cursor counted from the oldest sample. sourceIdQueue maps absolute sample indexes to
 * the format they were written under. Metadata changes run under synchronized(this), but the
 * byte-writing methods take no lock.
 */
package app.ads;

import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.io.EOFException;

import drm.DrmSessionManagerImpl;
import media.CaptionReq;
import app.ads.StringDecoder;

public final class SampleQueue2 implements MediaTrackSink {
    /**
     * Absolute index of the oldest held sample. discardSamples raises it by the count discarded,
     * and clear resets it to zero; with length it forms the sourceIdQueue key for a new sample.
     */
    public int absoluteStartIndex;
    public final DrmSessionManager drmSessionManager;
    /**
     * True until a sample with flag bit 0x1 arrives, and set again by clear.
     */
    public boolean pendingFirstSample;
    public final ExtrasHolder extrasHolder;

    public long largestDiscardedTimestampUs;
    /**
     * Number of held samples; they occupy slots relativeIndex(0) through relativeIndex(length -
     * 1).
     */
    public int length;
    /**
     * When encryptionRequired, samples with earlier timestamps are dropped; seekTo sets it on
     * success.
     */
    public long lastSeekUs;
    public boolean lastSampleIsKeyframe;
    public long largestQueuedTimestampUs;
    /**
     * Offset of the next unread sample from the oldest one; equal to length when nothing is
     * unread.
     */
    public int readPosition;
    /**
     * Array slot of the oldest sample; it wraps back below capacity.
     */
    public int relativeFirstIndex;
    /**
     * True until setFormat runs, and again after clear(true); while set, getUpstreamFormat returns
     * null.
     */
    public boolean upstreamFormatRequired;
    public Format upstreamFormat;
    public QueueListener listener;
    public final SampleQueue dataQueue;
    public Format downstreamFormat;
    public KeysetHandle drmSession;
    public final IndexedQueue sourceIdQueue;
    /**
     * Shared length of all six parallel arrays; it starts at 1000 and grows by 1000 whenever
     * length reaches it.
     */
    public int capacity;
    public int[] sizes;
    public int[] flags;
    public long[] timesUs;
    public long[] offsets;
    public CacheKey[] cryptoInfos;
    public int[] sourceIds;

    public boolean encryptionRequired;
    /**
     * Limits the non-keyframe warning to once per upstream format; setFormat resets it.
     */
    public boolean warned;

    public SampleQueue2(
        Allocator allocator,
        Looper playbackLooper,
        DrmSessionManager drmSessionManager,
        EventBundle event) {
        this.drmSessionManager = drmSessionManager;
        dataQueue = new SampleQueue(allocator);
        extrasHolder = new ExtrasHolder(0);
        capacity = 1000;
        sourceIds = new int[capacity];
        offsets = new long[capacity];
        timesUs = new long[capacity];
        flags = new int[capacity];
        sizes = new int[capacity];
        cryptoInfos = new CacheKey[capacity];
        sourceIdQueue = new IndexedQueue(NoOpFactory.instance);
        // Long.MIN_VALUE lets the first Math.max take the real timestamp.
        lastSeekUs = Long.MIN_VALUE;
        largestDiscardedTimestampUs = Long.MIN_VALUE;
        largestQueuedTimestampUs = Long.MIN_VALUE;
        upstreamFormatRequired = true;
        pendingFirstSample = true;
    }

    /**
     * Marks the upstream format as known. Only when the format differs from the current one does
     * it recompute encryptionRequired, clear warned and notify the listener.
     */
    @Override
    public final void setFormat(Format unadjustedFormat) {
        Format adjustedUpstreamFormat;
        boolean upstreamFormatChanged;
        synchronized(this) {
            upstreamFormatRequired = false;
            if (DeviceUtils2.equalsNullSafe(unadjustedFormat, upstreamFormat)) {
                upstreamFormatChanged = false;
            } else {
                // When the last tagged format equals the new one, that existing instance is
                // reused. hasNextSample compares formats with != by reference, so reuse keeps
                // equal formats from looking changed.
                if (((SparseArray) sourceIdQueue.entries).size() == 0 || !((TrackPair) sourceIdQueue.last()).format.equals(unadjustedFormat)) {
                    upstreamFormat = unadjustedFormat;
                } else {
                    upstreamFormat = ((TrackPair) sourceIdQueue.last()).format;
                }

                adjustedUpstreamFormat = upstreamFormat;
                encryptionRequired = TypeNormalizer.requiresDrm(adjustedUpstreamFormat.rotationDegrees, adjustedUpstreamFormat.projectionData);
                warned = false;
                upstreamFormatChanged = true;
            }
        }
        // The listener is read and posted to outside the lock.
        QueueListener listener = this.listener;
        if (listener != null && upstreamFormatChanged) {
            com.google.android.gms.internal.ads.b_2 formatRequester = (com.google.android.gms.internal.ads.b_2) listener;
            formatRequester.y.post(formatRequester.w);
        }
    }

    /**
     * Reads at most the room preAllocate reports, so one call may consume fewer than length bytes;
     * the return value is the count actually read.
     */
    @Override
    public final int readSample(
            ByteReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
        try {
            SampleQueue buffer = dataQueue;
            int thisAppendSize = buffer.preAllocate(length);
            Segment lastSegment = buffer.lastSegment;
            int bytesRead =
                    input.read(
                            ((Allocation) lastSegment.allocation).data,
                            lastSegment.offsetOf(buffer.totalBytesWritten),
                            thisAppendSize);
            // A read result of -1 means end of input: it returns -1 when allowEndOfInput is set,
            // and throws EOFException otherwise.
            if (bytesRead == -1) {
                if (!allowEndOfInput) {
                    throw new EOFException();
                }
                return -1;
            }
            buffer.advanceReadPosition(bytesRead);
            return bytesRead;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unwrapped, so an IOException from the
            // input reaches the caller even though the method does not declare it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int readSampleData(ByteReader input, int length, boolean allowEndOfInput) {
        return readSample(input, length, true, 0);
    }

    @Override
    public final void appendSample(ByteArrayReader input, int length, int sampleDataPart) {
        SampleQueue buffer = dataQueue;
        // Each pass copies only what preAllocate allows. If 20000 bytes fit and length is 50000,
        // the first pass copies 20000 and the loop continues with 30000.
        while (length > 0) {
            int thisAppendSize = buffer.preAllocate(length);
            Segment lastSegment = buffer.lastSegment;
            input.readBytes(
                    ((Allocation) lastSegment.allocation).data,
                    lastSegment.offsetOf(buffer.totalBytesWritten),
                    thisAppendSize);
            length -= thisAppendSize;
            buffer.advanceReadPosition(thisAppendSize);
        }
    }

    @Override
    public final void appendBytes(ByteArrayReader input, int length) {
        appendSample(input, length, 0);
    }

    @Override
    public final void writeSampleMetadata(
            long timeUs,
            int unmaskedFlags,
            int sampleSize,
            int offset,
            CacheKey cryptoInfo) {
        // Samples are dropped until the first keyframe arrives.
        if (this.pendingFirstSample) {
            // While pendingFirstSample is set, a sample without flag bit 0x1 is dropped without
            // recording anything.
            if ((unmaskedFlags & 1) == 0) {
                return;
            }
            this.pendingFirstSample = false;
        }
        int flags;
        // When encryption is required, samples before lastSeekUs are dropped. A sample lacking bit
        // 0x1 gets that bit added, and a warning is logged once.
        if (this.encryptionRequired) {
            if (timeUs < this.lastSeekUs) {
                return;
            }

            flags = unmaskedFlags;
            if ((unmaskedFlags & 1) == 0) {
                if (!this.warned) {
                    String format = String.valueOf(this.upstreamFormat);
                    StringBuilder message = new StringBuilder(format.length() + 50)
                            .append(StringDecoder.decode(""))
                            .append(format);
                    Log.w(StringDecoder.decode(""), message.toString());
                    this.warned = true;
                }

                flags = unmaskedFlags | 1;
            }
        } else flags = unmaskedFlags;

        // The sample's bytes end offset bytes before the current write total. For example,
        // totalBytesWritten 5000, sampleSize 1200 and offset 300 give a start of 3500.
        long absoluteOffset = this.dataQueue.totalBytesWritten - (long)sampleSize - (long)offset;
        synchronized(this) {
            if (this.length > 0) {
                int lastIndex = this.relativeIndex(this.length - 1);
                // The argument is whether the previous sample ends at or before this sample's
                // start.
                com.google.android.gms.internal.ads.c_2.a(this.offsets[lastIndex] + (long)this.sizes[lastIndex] <= absoluteOffset);
            }

            // Records whether the newest sample carries bit 0x20000000; hasNextSample reads this
            // when nothing is unread.
            this.lastSampleIsKeyframe = (0x20000000 & flags) != 0;
            this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, timeUs);
            // Slot just after the newest sample, wrapped by relativeIndex.
            int relativeEndIndex = this.relativeIndex(this.length);
            this.timesUs[relativeEndIndex] = timeUs;
            this.offsets[relativeEndIndex] = absoluteOffset;
            this.sizes[relativeEndIndex] = sampleSize;
            this.flags[relativeEndIndex] = flags;
            this.cryptoInfos[relativeEndIndex] = cryptoInfo;
            this.sourceIds[relativeEndIndex] = 0;
            // A new entry is added only when the format differs from the last entry's, keyed by
            // this sample's absolute index. Each entry therefore covers samples from its key up to
            // the next key.
            if (((SparseArray) this.sourceIdQueue.entries).size() == 0 || !((TrackPair) this.sourceIdQueue.last()).format.equals(this.upstreamFormat)) {
                int tag = EmptyHolder.tag;
                EmptyHolder trackOutput = Holder.INSTANCE;
                IndexedQueue sourceIdQueue = this.sourceIdQueue;
                int i = this.absoluteStartIndex + this.length;
                Format format = this.upstreamFormat;
                if(format == null){
                    throw new NullPointerException();
                }
                sourceIdQueue.put(i, new TrackPair(format, trackOutput));
            }

            ++this.length;
            // Grows when full by unrolling the ring into new arrays. With capacity 1000 and
            // relativeFirstIndex 600, slots 600..999 move to 0..399 and slots 0..599 move to
            // 400..999. The oldest sample then sits at slot 0 of a 2000-slot array.
            if (this.length == this.capacity) {
                int newCapacity = this.capacity + 1000;
                int[] newSourceIds = new int[newCapacity];
                long[] newOffsets = new long[newCapacity];
                long[] newTimesUs = new long[newCapacity];
                int[] newFlags = new int[newCapacity];
                int[] newSizes = new int[newCapacity];
                CacheKey[] newCryptoInfos = new CacheKey[newCapacity];
                int beforeWrap = this.capacity - this.relativeFirstIndex;
                System.arraycopy(this.offsets, this.relativeFirstIndex, newOffsets, 0, beforeWrap);
                System.arraycopy(this.timesUs, this.relativeFirstIndex, newTimesUs, 0, beforeWrap);
                System.arraycopy(this.flags, this.relativeFirstIndex, newFlags, 0, beforeWrap);
                System.arraycopy(this.sizes, this.relativeFirstIndex, newSizes, 0, beforeWrap);
                System.arraycopy(this.cryptoInfos, this.relativeFirstIndex, newCryptoInfos, 0, beforeWrap);
                System.arraycopy(this.sourceIds, this.relativeFirstIndex, newSourceIds, 0, beforeWrap);
                int afterWrap = this.relativeFirstIndex;
                System.arraycopy(this.offsets, 0, newOffsets, beforeWrap, afterWrap);
                System.arraycopy(this.timesUs, 0, newTimesUs, beforeWrap, afterWrap);
                System.arraycopy(this.flags, 0, newFlags, beforeWrap, afterWrap);
                System.arraycopy(this.sizes, 0, newSizes, beforeWrap, afterWrap);
                System.arraycopy(this.cryptoInfos, 0, newCryptoInfos, beforeWrap, afterWrap);
                System.arraycopy(this.sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
                this.offsets = newOffsets;
                this.timesUs = newTimesUs;
                this.flags = newFlags;
                this.sizes = newSizes;
                this.cryptoInfos = newCryptoInfos;
                this.sourceIds = newSourceIds;
                this.relativeFirstIndex = 0;
                this.capacity = newCapacity;
            }
        }
    }

    /**
     * First rewinds readPosition to the oldest sample and sets dataQueue's write segment to its
     * read segment, so a failed seek still leaves readPosition at 0. A target succeeds only when
     * unread samples exist, timeUs is at or after the sample at readPosition, and timeUs is within
     * largestQueuedTimestampUs or allowTimeBeyondBuffer is set.
     */
    public final boolean seekTo(long timeUs, boolean allowTimeBeyondBuffer) {
        synchronized(this) {
            synchronized(this) {
                this.readPosition = 0;
                SampleQueue dataQueue = this.dataQueue;
                dataQueue.writeSegment = dataQueue.readSegment;
            }
            int relativeReadIndex = this.relativeIndex(this.readPosition);
            if (this.hasUnreadSamples() && timeUs >= this.timesUs[relativeReadIndex] && (timeUs <= this.largestQueuedTimestampUs || allowTimeBeyondBuffer)) {
                // Passes true, so only samples with flag bit 0x1 are accepted. The result is a
                // count from readPosition, added to the cursor on success.
                int offset = this.findSampleBefore(relativeReadIndex, this.length - this.readPosition, timeUs, true);
                if (offset == -1) {
                    return false;
                } else {
                    this.lastSeekUs = timeUs;
                    this.readPosition += offset;
                    return true;
                }
            } else

                    return false;
        }
    }

    /**
     * Discards every held sample, not only read ones, then tells dataQueue where data must be
     * kept, passing -1 when nothing was held.
     */
    public final void discardToRead() {
        long nextOffsetToKeep;
        SampleQueue dataQueue = this.dataQueue;
        synchronized(this) {
            int length = this.length;
            if (length == 0) {
                nextOffsetToKeep = -1;
            } else {
                nextOffsetToKeep = this.discardSamples(length);
            }
        }
        dataQueue.discardTo(nextOffsetToKeep);
    }

    public final boolean hasUnreadSamples() {
        return this.readPosition != this.length;
    }

    /**
     * Drops discardCount samples from the front and returns the byte offset from which data must
     * be kept; the shown caller passes the full length. It wraps relativeFirstIndex: with capacity
     * 1000, first slot 995 and a count of 10, the new first slot is 5.
     */
    public final long discardSamples(int discardCount) {
        long previousLargestDiscardedTimestampUs = this.largestDiscardedTimestampUs;
        long largestTimestampUs = Long.MIN_VALUE;
        int i = 0;
        if (discardCount != 0) {
            int relativeDiscardIndex = this.relativeIndex(discardCount - 1);
            // Scans backward from the last discarded sample and stops at the first one with bit
            // 0x1, inclusive. Only that tail feeds largestDiscardedTimestampUs.
            for (int index = 0; index < discardCount; ++index) {
                largestTimestampUs = Math.max(largestTimestampUs, this.timesUs[relativeDiscardIndex]);
                if ((this.flags[relativeDiscardIndex] & 1) != 0) {
                    break;
                }
                if (--relativeDiscardIndex == -1) {
                    relativeDiscardIndex = this.capacity - 1;
                }
            }
        }
        this.largestDiscardedTimestampUs = Math.max(previousLargestDiscardedTimestampUs, largestTimestampUs);
        length -= discardCount;
        absoluteStartIndex += discardCount;
        int absoluteStartIndex = this.absoluteStartIndex;
        int newRelativeFirstIndex = relativeFirstIndex + discardCount;
        this.relativeFirstIndex = newRelativeFirstIndex;
        if (newRelativeFirstIndex >= this.capacity) {
            this.relativeFirstIndex = newRelativeFirstIndex - this.capacity;
        }

        // The read cursor moves with the front and is clamped at 0 when unread samples were
        // discarded.
        readPosition -= discardCount;
        if (readPosition < 0) {
            this.readPosition = 0;
        }

        IndexedQueue sourceIdQueue = this.sourceIdQueue;
        // Removes the entry before index i when the key at i is at or below the new
        // absoluteStartIndex. The loop bound keeps at least one entry.
        while (i < ((SparseArray) sourceIdQueue.entries).size() - 1) {
            ++i;
            if (absoluteStartIndex < ((SparseArray) sourceIdQueue.entries).keyAt(i)) {
                break;
            }

            EmptyHolder notifyReset = ((TrackPair) ((SparseArray) sourceIdQueue.entries).valueAt(i - 1)).trackOutput;
            ((SparseArray) sourceIdQueue.entries).removeAt(i - 1);
            if (sourceIdQueue.lastIndex > 0) {
                --sourceIdQueue.lastIndex;
            }
        }

        // With nothing left, it returns the end of the last discarded sample, found in the slot
        // before relativeFirstIndex; when relativeFirstIndex is 0 that is slot capacity - 1.
        // Otherwise it returns the new oldest sample's offset.
        if (length == 0) {
            int firstIndex = relativeFirstIndex;
            int lastIndex = (firstIndex == 0 ? capacity : firstIndex) - 1;

            return offsets[lastIndex] + (long) sizes[lastIndex];
        } else {
            return offsets[relativeFirstIndex];
        }
    }

    /**
     * Releases every allocation from the read segment through the last segment back to the
     * allocator. It then starts a fresh empty segment and resets all indexes, timestamps and
     * format tags. The upstream format is forgotten only when resetUpstreamFormat is true.
     */
    public final void clear(boolean resetUpstreamFormat) {
        SampleQueue dataQueue = this.dataQueue;
        Segment segment = dataQueue.readSegment;
        int i;
        if (segment.allocated) {
            Segment lastSegment = dataQueue.lastSegment;
            int allocationCount;
            allocationCount = lastSegment.allocated ? 1 : 0;
            // For example, a read segment starting at 0 and an allocated last segment starting at
            // 131072 give 131072 / 65536 + 1 = 3 allocations.
            int count = (int) (lastSegment.start - segment.start) / 65536 + allocationCount;
            Allocation[] allocationsToRelease = new Allocation[count];

            Segment next;
            for(int index = 0; index < count; ++index) {
                allocationsToRelease[index] = (Allocation) segment.allocation;
                segment.allocation = null;
                next = (Segment) segment.next;
                segment.next = null;
                segment = next;
            }

            dataQueue.allocator.release(allocationsToRelease);
        }

        segment = new Segment(0L, 0);
        dataQueue.readSegment = segment;
        dataQueue.writeSegment = segment;
        dataQueue.lastSegment = segment;
        dataQueue.totalBytesWritten = 0L;
        dataQueue.allocator.trim();
        this.length = 0;
        this.absoluteStartIndex = 0;
        this.relativeFirstIndex = 0;
        this.readPosition = 0;
        this.pendingFirstSample = true;
        this.lastSeekUs = Long.MIN_VALUE;
        this.largestDiscardedTimestampUs = Long.MIN_VALUE;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.lastSampleIsKeyframe = false;

        for(i = 0; i < ((SparseArray) this.sourceIdQueue.entries).size(); ++i) {
            EmptyHolder notifyReset = ((TrackPair) ((SparseArray) this.sourceIdQueue.entries).valueAt(i)).trackOutput;
        }

        this.sourceIdQueue.lastIndex = -1;
        ((SparseArray) this.sourceIdQueue.entries).clear();
        if (resetUpstreamFormat) {
            this.upstreamFormat = null;
            this.upstreamFormatRequired = true;
        }
    }

    /**
     * With nothing unread, it returns true for loadOnly or when the last sample has bit
     * 0x20000000. It returns false when no upstream format is known, or when that format is
     * already the downstream one, and true otherwise. With unread samples, it returns true when
     * the next sample's tagged format differs by reference from downstreamFormat. Otherwise the
     * result comes from isSampleEncrypted.
     */
    public final synchronized boolean hasNextSample(boolean loadOnly) {
        if (!this.hasUnreadSamples()) {
            boolean ready = true;
            if (!loadOnly && !this.lastSampleIsKeyframe) {
                Format upstreamFormat = this.upstreamFormat;
                if (upstreamFormat != null) {
                    if (upstreamFormat == this.downstreamFormat) {
                        return false;
                    }
                } else ready = false;
            }

            return ready;
        } else if (((TrackPair)this.sourceIdQueue.get(this.absoluteStartIndex + this.readPosition)).format != this.downstreamFormat) {
            return true;
        } else {
            return this.isSampleEncrypted(this.relativeIndex(this.readPosition));
        }
    }

    /**
     * Returns true only when drmSession is null; with a session set it returns false.
     */
    public final boolean isSampleEncrypted(int relativeSampleIndex) {
        KeysetHandle session = this.drmSession;
        boolean readable = false;
        if (session != null) {
            if ((this.flags[relativeSampleIndex] & 0x40000000) == 0) {
                return false;
            }
        } else {
            readable = true;
        }
        return readable;
    }

    /**
     * Makes format the downstream format and fills the holder with a copy whose decoderClass is
     * UnsupportedCrypto when drmInitData is present. The current session is kept when the previous
     * format's drmInitData equals the new one. Otherwise the session is replaced by a fresh
     * KeysetHandle, or by null when the format has no drmInitData.
     */
    public final void updateDrmFormat(Format format, CaptionReq dstFormatHolder) {
        Format currentFormat = this.downstreamFormat;
        KeysetHandle newSession = null;
        com.google.android.gms.internal.ads.k2_2 currentSchemeDatas = currentFormat == null ? null : currentFormat.drmInitData;

        this.downstreamFormat = format;
        com.google.android.gms.internal.ads.k2_2 schemeDatas = format.drmInitData;

        ((DrmSessionManagerImpl)this.drmSessionManager).getClass();
        Builder builder = new Builder(format);
        builder.decoderClass = format.drmInitData != null ? UnsupportedCrypto.class : null;
        dstFormatHolder.format = new Format(builder);
        dstFormatHolder.drmSession = this.drmSession;
        if (currentFormat != null && DeviceUtils2.equalsNullSafe(currentSchemeDatas, schemeDatas)) {
            return;
        }

        if (format.drmInitData != null) {
            newSession = new KeysetHandle(new KeyManagerWrapper(new DefaultKeyManager()));
        }
        this.drmSession = newSession;
        dstFormatHolder.drmSession = newSession;
    }

    /**
     * Walks length samples from relativeStartIndex, wrapping at capacity, and stops at the first
     * timestamp after timeUs. It returns the count to an exact match at once, else the last
     * qualifying count, or -1 when none qualifies. For example, times 0, 33, 66, 100 with bit 0x1
     * on 0 and 66, a timeUs of 80 and the flag filter on return 2.
     */
    public final int findSampleBefore(int relativeStartIndex, int length, long timeUs, boolean allowTimeBeyondBuffer) {
        int sampleCountToTarget = -1;

        int relativeIndex = relativeStartIndex;
        for (int i = 0; i < length; ++i) {
            long sampleTimeUs = this.timesUs[relativeIndex];
            if (sampleTimeUs > timeUs) {
                break;
            }

            // When allowTimeBeyondBuffer is true, only samples with flag bit 0x1 qualify; when
            // false, every sample does.
            if (!allowTimeBeyondBuffer || (this.flags[relativeIndex] & 1) != 0) {
                if (sampleTimeUs == timeUs) {
                    return i;
                }
                sampleCountToTarget = i;
            }

            ++relativeIndex;
            if (relativeIndex == this.capacity) {
                relativeIndex = 0;
            }
        }

        return sampleCountToTarget;
    }

    /**
     * Wraps with a single subtraction, so relativeFirstIndex + offset must stay below twice
     * capacity. With capacity 1000, a first slot of 900 and offset 250, it returns 150.
     */
    public final int relativeIndex(int offset) {
        int relativeIndex = this.relativeFirstIndex + offset;
        if (relativeIndex < this.capacity) {
            return relativeIndex;
        } else {
            relativeIndex -= this.capacity;
            return relativeIndex;
        }
    }

    public final synchronized Format getUpstreamFormat() {
        return this.upstreamFormatRequired ? null : this.upstreamFormat;
    }

    /** Rethrows a checked exception that the implemented method does not declare. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the compiler lets any Throwable through. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
