/*
 * Presents a sequence of ByteBuffers as one InputStream, reading each buffer from its position up
 * to its limit before moving on. The constructor counts the buffers and loads the first one.
 * advancePosition switches buffers as soon as the current one is used up, and bufferIndex reaching
 * bufferCount marks the end of the stream. Buffers with a backing array are read from the array,
 * and the rest are read through a memory address.
 */
package app.ads;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

/**
 * A class that combines a group of {@link ByteBuffer}s to act like one big
 * {@link InputStream}.
 */
public final class ByteBufferInputStream extends InputStream {
    public ByteBuffer currentBuffer;
    public Iterator<ByteBuffer> bufferIterator;
    public int bufferCount;
    /**
     * Starts at -1 so the first advanceBuffer brings it to 0. It equals bufferCount once every
     * buffer has been consumed.
     */
    public int bufferIndex;
    /**
     * Absolute index into currentBuffer rather than an offset from its start. Reads leave the
     * buffer's own position as it was.
     */
    public int position;
    public byte[] array;
    public boolean hasArray;
    public int arrayOffset;
    public long address;

    public ByteBufferInputStream(Iterable<ByteBuffer> iterable) {
        bufferIterator = iterable.iterator();
        bufferCount = 0;
        // Counting walks the iterable a second time, so it must yield the same buffers on each
        // iteration.
        for (ByteBuffer buffer : iterable) {
            bufferCount++;
        }
        bufferIndex = -1;

        // With no buffers, bufferIndex ends at 0, which equals bufferCount, so every read returns
        // -1.
        if (!advanceBuffer()) {
            currentBuffer = ProtoUtil.EMPTY_BUFFER;
            bufferIndex = 0;
            position = 0;
            address = 0;
        }
    }

    /**
     * Still increments bufferIndex when the iterator is exhausted, so after the last buffer the
     * end test in read sees bufferIndex equal to bufferCount.
     */
    public final boolean advanceBuffer() {
        bufferIndex++;
        if (!bufferIterator.hasNext()) {
            return false;
        }
        currentBuffer = bufferIterator.next();
        position = currentBuffer.position();
        if (currentBuffer.hasArray()) {
            hasArray = true;
            array = currentBuffer.array();
            arrayOffset = currentBuffer.arrayOffset();
        } else {
            hasArray = false;
            address = com.google.android.gms.internal.ads.b2_2.c.v(currentBuffer, com.google.android.gms.internal.ads.b2_2.g);
            array = null;
        }
        return true;
    }

    public final void advancePosition(int amount) {
        position += amount;
        // For example, with limit 10 and position 9, reading one byte brings position to 10 and
        // loads the next buffer.
        if (position == currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public final int read() {
        if (bufferIndex == bufferCount) {
            return -1;
        }
        if (hasArray) {
            int value = array[position + arrayOffset] & 0xFF;
            advancePosition(1);
            return value;
        }
        int value = com.google.android.gms.internal.ads.b2_2.s(position + address) & 0xFF;
        advancePosition(1);
        return value;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        if (bufferIndex == bufferCount) {
            return -1;
        }
        int limit = currentBuffer.limit();
        int start = position;
        int remaining = limit - start;
        // Copies no further than the current buffer's limit, so one call never crosses into the
        // next buffer and may return fewer bytes than asked for; with 3 bytes left and length 8,
        // it returns 3.
        int min = length > remaining ? remaining : length;
        if (hasArray) {
            System.arraycopy(array, start + arrayOffset, bytes, offset, min);
            advancePosition(min);
        } else {
            // The direct path moves the buffer's position so get can copy, then puts the old
            // position back.
            int oldPos = currentBuffer.position();
            Buffer buffer = currentBuffer;
            buffer.position(position);
            currentBuffer.get(bytes, offset, min);
            ((Buffer) currentBuffer).position(oldPos);
            advancePosition(min);
        }
        return min;
    }
}
