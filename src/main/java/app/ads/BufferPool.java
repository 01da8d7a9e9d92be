/*
 * Hands out and takes back byte arrays under the pool's lock. getBuffer removes the smallest kept
 * array that fits from both lists, and releaseBuffer files a returned array in both, then evicts
 * the oldest returns until currentSize, the sum of kept lengths, is within sizeLimit.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Byte arrays kept for reuse, up to sizeLimit bytes in all; the least recently returned go first when over it.
public final class BufferPool {
    public static final Comparator<byte[]> BY_LENGTH = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] a, byte[] b) {
            return a.length - b.length;
        }
    };

    public final List<byte[]> byLastUse = new ArrayList<>();
    public final List<byte[]> bySize = new ArrayList<>(64);
    public final int sizeLimit;
    public int currentSize;

    public BufferPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    // A kept array of at least len bytes, or a new one.
    public final synchronized byte[] getBuffer(int len) {
        // bySize is ascending, so with kept lengths 100 and 400 a request for 300 gets the 400.
        for (int i = 0; i < this.bySize.size(); i++) {
            byte[] buf = this.bySize.get(i);
            if (buf.length >= len) {
                this.currentSize -= buf.length;
                this.bySize.remove(i);
                this.byLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public final synchronized void releaseBuffer(byte[] buf) {
        if (buf == null || buf.length > this.sizeLimit) {
            return;
        }
        this.byLastUse.add(buf);
        int pos = Collections.binarySearch(this.bySize, buf, BY_LENGTH);
        if (pos < 0) {
            // A length not found gives minus the insertion point minus one; this recovers the
            // insertion point, keeping bySize sorted.
            pos = -pos - 1;
        }
        this.bySize.add(pos, buf);
        this.currentSize += buf.length;
        // The loop ends, since the array just added never exceeds sizeLimit on its own.
        while (this.currentSize > this.sizeLimit) {
            byte[] oldest = this.byLastUse.remove(0);
            this.bySize.remove(oldest);
            this.currentSize -= oldest.length;
        }
    }
}
