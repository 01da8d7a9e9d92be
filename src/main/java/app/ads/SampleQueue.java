/*
 * Holds sample bytes in a linked chain of 65536-byte allocations drawn from a shared Allocator and
 * reads samples back out of it. Writers call preAllocate so the last segment has memory, then
 * advanceReadPosition to record the bytes written. discardTo returns segments that have been read
 * to the allocator. readSampleData walks the chain from a given segment, decodes crypto info first
 * when its first branch applies, and then copies the sample out. All positions are absolute
 * offsets in the stream, not offsets within a segment.
 */
package app.ads;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleQueue {

    public final Allocator allocator;

    public final ByteArrayReader scratch;

    /**
     * Oldest segment still linked in the chain; discardTo moves it forward.
     */
    public Segment readSegment;

    public Segment writeSegment;

    /**
     * Segment that takes the next written bytes; its end limits what preAllocate grants.
     */
    public Segment lastSegment;

    public long totalBytesWritten;

    public SampleQueue(Allocator allocator) {
        this.allocator = allocator;
        this.scratch = new ByteArrayReader(32, 0);
        // One empty segment at offset 0 starts the chain, so all three pointers begin on it.
        Segment first = new Segment(0L, 0);
        this.readSegment = first;
        this.writeSegment = first;
        this.lastSegment = first;
    }

    /**
     * Reads one sample from readCursor.position, advancing the position and shrinking remaining
     * for every byte consumed. It returns the segment where reading stopped, so the next read can
     * start there.
     */
    public static Segment readSampleData(Segment segment, com.google.android.gms.internal.ads.j2_2 inputBuffer, ReadCursor readCursor, ByteArrayReader byteArrayReader) {
        if (inputBuffer.g(1073741824)) {
            long j2 = readCursor.position;
            int subsampleCount = 1;
            byteArrayReader.ensureCapacity(1);
            // The first byte is a signal byte: its high bit says a subsample table follows, and
            // its low 7 bits give the IV size. For 0x88, a table is present and 8 IV bytes follow.
            Segment current = copyOutBytes(segment, j2, (byte[]) byteArrayReader.buffer, 1);
            long j3 = j2 + 1L;
            byte signalByte = ((byte[]) byteArrayReader.buffer)[0];
            boolean z = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            CryptoInfoHolder2 cryptoInfoHolder = inputBuffer.o;
            if (cryptoInfoHolder.iv == null) {
                // The 16-byte IV array is reused and zeroed first, so an 8-byte IV leaves the last
                // 8 bytes zero.
                cryptoInfoHolder.iv = new byte[16];
            } else {
                Arrays.fill(cryptoInfoHolder.iv, (byte) 0);
            }
            current = copyOutBytes(current, j3, cryptoInfoHolder.iv, ivSize);
            long j4 = j3 + ((long) ivSize);
            if (z) {
                byteArrayReader.ensureCapacity(2);
                current = copyOutBytes(current, j4, (byte[]) byteArrayReader.buffer, 2);
                j4 += 2L;
                // The subsample count is a 2-byte big-endian value; without a table, one subsample
                // is assumed.
                subsampleCount = byteArrayReader.readUnsignedShortBe();
            }
            int[] clearBytes = cryptoInfoHolder.numBytesOfClearData;
            // Existing size arrays are reused when large enough, so they can be longer than
            // subsampleCount; numSubSamples tells the codec how many entries count.
            if (clearBytes == null || clearBytes.length < subsampleCount) {
                clearBytes = new int[subsampleCount];
            }
            int[] encryptedBytes = cryptoInfoHolder.numBytesOfEncryptedData;
            if (encryptedBytes == null || encryptedBytes.length < subsampleCount) {
                encryptedBytes = new int[subsampleCount];
            }
            if (z) {
                // Each table entry takes 6 bytes, a 2-byte clear count and a 4-byte encrypted
                // count, so 3 subsamples take 18 bytes.
                int i5 = subsampleCount * 6;
                byteArrayReader.ensureCapacity(i5);
                current = copyOutBytes(current, j4, (byte[]) byteArrayReader.buffer, i5);
                j4 += (long) i5;
                byteArrayReader.setPosition(0);
                for (int i6 = 0; i6 < subsampleCount; i6++) {
                    clearBytes[i6] = byteArrayReader.readUnsignedShortBe();
                    encryptedBytes[i6] = byteArrayReader.readNonNegativeInt();
                }
            } else {
                clearBytes[0] = 0;
                // Without a table, the rest of the sample counts as encrypted. With remaining 1000
                // and 9 bytes used (the signal byte plus an 8-byte IV), that gives 991.
                encryptedBytes[0] = readCursor.remaining - ((int) (j4 - readCursor.position));
            }
            // The key, the mode and the two pattern block counts come from the cursor's CacheKey
            // metadata.
            CacheKey metadata = (CacheKey) readCursor.metadata;
            int sdkInt = DeviceUtils2.sdkVersion;
            byte[] key = metadata.data;
            byte[] iv = cryptoInfoHolder.iv;
            int mode = metadata.type;
            int encryptedBlocks = metadata.offset;
            int clearBlocks = metadata.length;
            cryptoInfoHolder.numBytesOfClearData = clearBytes;
            cryptoInfoHolder.numBytesOfEncryptedData = encryptedBytes;
            cryptoInfoHolder.iv = iv;
            segment = current;
            MediaCodec.CryptoInfo cryptoInfo = cryptoInfoHolder.cryptoInfo;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearBytes;
            cryptoInfo.numBytesOfEncryptedData = encryptedBytes;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            // Encryption patterns are only supported from API 24.
            if (sdkInt >= 24) {
                CryptoInfoHolder patternHolder = cryptoInfoHolder.cryptoInfoWrapper;
                patternHolder.pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.cryptoInfo.setPattern(patternHolder.pattern);
            }
            long position = readCursor.position;
            // The cursor moves past the signal byte, the IV and the table in one step, so the
            // payload reads below start after them.
            int i11 = (int) (j4 - position);
            readCursor.position = position + i11;
            readCursor.remaining -= i11;
        }
        Segment result;
        // When g returns true for 268435456, a 4-byte length is read, that many bytes are copied
        // into p and the rest into s; otherwise everything left goes into p.
        if (inputBuffer.g(268435456)) {
            byteArrayReader.ensureCapacity(4);
            Segment afterSize = copyOutBytes(segment, readCursor.position, (byte[]) byteArrayReader.buffer, 4);
            int readNonNegativeInt = byteArrayReader.readNonNegativeInt();
            readCursor.position += 4L;
            readCursor.remaining -= 4;
            inputBuffer.i(readNonNegativeInt);
            Segment afterData = copyOut(afterSize, readCursor.position, inputBuffer.p, readNonNegativeInt);
            readCursor.position += (long) readNonNegativeInt;
            int remaining = readCursor.remaining - readNonNegativeInt;
            readCursor.remaining = remaining;
            ByteBuffer byteBuffer = inputBuffer.s;
            // s is reused when it can hold the rest; otherwise it is replaced by a buffer of
            // exactly that size.
            if (byteBuffer != null && byteBuffer.capacity() >= remaining) {
                ((Buffer) inputBuffer.s).clear();
            } else {
                inputBuffer.s = ByteBuffer.allocate(remaining);
            }
            result = copyOut(afterData, readCursor.position, inputBuffer.s, readCursor.remaining);
        } else {
            inputBuffer.i(readCursor.remaining);
            result = copyOut(segment, readCursor.position, inputBuffer.p, readCursor.remaining);
        }
        return result;
    }

    /**
     * Copies i bytes from absolute position j into the buffer. It first skips segments that end at
     * or before j, then crosses boundaries as needed. It returns the segment holding the next
     * byte, which is the following segment when the copy ends exactly on a boundary. The chain
     * must already hold every requested byte.
     */
    public static Segment copyOut(Segment segment, long j, ByteBuffer byteBuffer, int i) {
        while (j >= segment.end) {
            segment = (Segment) segment.next;
        }
        while (i > 0) {
            int min = Math.min(i, (int) (segment.end - j));
            byteBuffer.put(((Allocation) segment.allocation).data, segment.offsetOf(j), min);
            i -= min;
            j += (long) min;
            if (j == segment.end) {
                segment = (Segment) segment.next;
            }
        }
        return segment;
    }

    /**
     * Same walk as copyOut, but into a byte array from index 0, where i - i3 is the count already
     * filled. For example, 10 bytes starting in a segment with 4 left copy 4 and then 6.
     */
    public static Segment copyOutBytes(Segment segment, long j, byte[] bArr, int i) {
        while (j >= segment.end) {
            segment = (Segment) segment.next;
        }
        int i3 = i;
        while (i3 > 0) {
            int min = Math.min(i3, (int) (segment.end - j));
            System.arraycopy(((Allocation) segment.allocation).data, segment.offsetOf(j), bArr, i - i3, min);
            i3 -= min;
            j += (long) min;
            if (j == segment.end) {
                segment = (Segment) segment.next;
            }
        }
        return segment;
    }

    /**
     * Frees every segment that ends at or before j, and a j of -1 discards nothing. Freed segments
     * lose their allocation and next link. writeSegment is moved up to readSegment if it fell
     * behind.
     */
    public final void discardTo(long j) {
        if (j != -1L) {
            Segment segment;
            while (true) {
                segment = this.readSegment;
                if (j < segment.end) {
                    break;
                }
                Allocator allocator = this.allocator;
                Allocation allocation = (Allocation) segment.allocation;
                synchronized (allocator) {
                    // The allocator's shared one-element array carries the single allocation being
                    // released, which is why this runs under the allocator's lock.
                    Allocation[] single = (Allocation[]) allocator.singleAllocation;
                    single[0] = allocation;
                    allocator.release(single);
                }
                Segment released = this.readSegment;
                released.allocation = null;
                Segment next = (Segment) released.next;
                released.next = null;
                this.readSegment = next;
            }
            if (this.writeSegment.start < segment.start) {
                this.writeSegment = segment;
            }
        }
    }

    /**
     * Gives lastSegment memory if it has none, reusing a pooled allocation when one is available.
     * It returns how many of the i requested bytes fit before that segment's end. For example,
     * with the end at 65536 and 65000 bytes written, a request of 1000 returns 536.
     */
    public final int preAllocate(int i) {
        Segment segment = this.lastSegment;
        if (!segment.allocated) {
            Allocator allocator = this.allocator;
            Allocation allocation;
            synchronized (allocator) {
                // allocatedCount counts every allocation handed out, whether pooled or new.
                allocator.allocatedCount++;
                int available = allocator.availableCount;
                if (available > 0) {
                    // Reuse a pooled allocation.
                    Allocation[] pool = (Allocation[]) allocator.availableAllocations;
                    available--;
                    allocator.availableCount = available;
                    allocation = pool[available];
                    pool[available] = null;
                } else {
                    allocation = new Allocation(new byte[65536]);
                }
            }
            // The next segment starts where this one ends, which keeps absolute positions
            // continuous along the chain.
            Segment next = new Segment(this.lastSegment.end, 0);
            segment.allocation = allocation;
            segment.next = next;
            segment.allocated = true;
        }
        return Math.min(i, (int) (this.lastSegment.end - this.totalBytesWritten));
    }

    /**
     * Records i bytes written into lastSegment and moves on once that segment is exactly full.
     * Callers must pass no more than preAllocate granted, because the equality check only advances
     * on an exact match.
     */
    public final void advanceReadPosition(int i) {
        this.totalBytesWritten += (long) i;
        Segment segment = this.lastSegment;
        long j = this.totalBytesWritten;
        if (j == segment.end) {
            this.lastSegment = (Segment) segment.next;
        }
    }
}
