/*
 * Steps through samples using two tables that are read in parallel. Each advance reads the next
 * entry of sizeTable into timestamp. When the index reaches nextSyncSample, it also reads a
 * syncFlag and the next sync position from syncTable. variant records which constructor ran and
 * chooses between the strict reader methods (variant 0) and the plain ones (variant 1). is64Bit
 * decides whether timestamp is read as a long or as an int.
 */
package app.ads;

import app.ads.StringDecoder;
import app.util.Checks;

public final class SampleIterator {

    public SampleIterator(
      ByteArrayReader syncBuffer, ByteArrayReader sizeBuffer, boolean longOffsets) {
        this.variant = 0;
        this.syncTable = syncBuffer;
        this.sizeTable = sizeBuffer;
        this.is64Bit = longOffsets;

        // Both tables are positioned at offset 12 before their entry counts are read.
        sizeBuffer.setPositionStrict(12);
        sampleCount = sizeBuffer.readPositiveMedium();
        syncBuffer.setPositionStrict(12);
        remainingSyncs = syncBuffer.readPositiveMedium();
        // The value that follows the sync count must be 1; otherwise the check fails with the
        // decoded message.
        Checks.checkStateWithMessage(syncBuffer.readUnsignedMedium() == 1, StringDecoder.decode(""));
        // Starting at -1 means the first advance moves to sample 0.
        currentIndex = -1;
      }
    public SampleIterator(
      ByteArrayReader syncBuffer, ByteArrayReader sizeBuffer, boolean longOffsets,
      BufferSource context) {
        this.variant = 1;
        this.syncTable = syncBuffer;
        this.sizeTable = sizeBuffer;
        this.is64Bit = longOffsets;
        sizeBuffer.setPosition(12);
        this.sampleCount = sizeBuffer.readNonNegativeInt();

        syncBuffer.setPosition(12);
        this.remainingSyncs = syncBuffer.readNonNegativeInt();
        // Same requirement as in the other constructor, checked through the plain reader method.
        com.google.android.gms.internal.ads.c_2.d(syncBuffer.readInt() == 1, StringDecoder.decode(""));
        this.currentIndex = -1;
      }

    /** Moves to the next sample; returns false once all samples are read. */
    public boolean advance() {
        switch(variant) {
            case 0:
                {
                    // The index moves before the end check. After the last sample, advance returns
                    // false and leaves currentIndex equal to sampleCount.
                    currentIndex++;
                    if (currentIndex == sampleCount) {
                        return false;
                    }
                    timestamp = is64Bit ? ((ByteArrayReader)sizeTable).readNonNegativeLongBe()
                        : ((ByteArrayReader)sizeTable).readIntMixedEndian();
                    // The stored position has 1 subtracted from it. For example, a stored value of
                    // 5 gives nextSyncSample 4, which is matched on the fifth call to advance.
                    if (currentIndex == nextSyncSample) {
                        // Reads the flag for the matched sample, then skips the 4 bytes that
                        // follow it without reading them.
                        syncFlag = ((ByteArrayReader)syncTable).readPositiveMedium();
                        ((ByteArrayReader)syncTable).skipChecked(4);
                        remainingSyncs--;
                        // Once remainingSyncs reaches 0, nextSyncSample becomes -1. currentIndex
                        // is never -1 after the increment, so no further sync entries are read.
                        nextSyncSample = remainingSyncs > 0 ? ((ByteArrayReader)syncTable).readPositiveMedium() - 1
                            : -1;
                    }
                    return true;
                }
            // Follows the same steps as variant 0, but with the plain reader methods.
            default:
                {
                    currentIndex++;
                    if (currentIndex == this.sampleCount) {
                        return false;
                    }
                    timestamp = is64Bit ? ((ByteArrayReader)sizeTable).readNonNegativeLong()
                        : ((ByteArrayReader)sizeTable).readIntMixedEndian();
                    if (currentIndex == nextSyncSample) {
                        syncFlag = ((ByteArrayReader)syncTable).readNonNegativeInt();
                        ((ByteArrayReader)syncTable).skip(4);
                        remainingSyncs--;
                        nextSyncSample = remainingSyncs > 0 ? ((ByteArrayReader)syncTable).readNonNegativeInt() - 1
                            : -1;
                    }
                    return true;
                }
        }
    }

    /** Selects which set of reader methods is used. */
    public final int variant;
    public final Object syncTable;
    public final Object sizeTable;
    public final boolean is64Bit;
    public final int sampleCount;
    /**
     * Sync entries not yet consumed; starts at the count read from syncTable and drops by one at
     * each match.
     */
    public int remainingSyncs;
    public int currentIndex;
    public int nextSyncSample;
    /**
     * Value read from sizeTable for the current sample.
     */
    public long timestamp;
    /**
     * Last value read from syncTable at a matched index; it stays the same across samples until
     * the next match.
     */
    public int syncFlag;
}
