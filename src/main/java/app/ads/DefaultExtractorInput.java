/*
 * Reads an upstream byte reader for extractors and lets them look ahead. Peeked bytes stay at the
 * front of a growable buffer, and later reads and skips take them from there before going
 * upstream. position counts the bytes consumed by reads and skips. The peek position is position
 * plus the bytes peeked since the last reset. Each read or skip drops what it consumes from the
 * front of the buffer and resets the peek position to 0, so peeks must be repeated after reading.
 */
package app.ads;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

// An extractor input over a data reader: reads go through a peek buffer, so bytes peeked are read again later.
public final class DefaultExtractorInput implements StreamExtractorInput {
    public final byte[] scratchSpace;
    public final ByteReader dataReader;
    public final long streamLength;
    public long position;
    public byte[] peekBuffer;
    public int peekBufferPosition;
    public int peekBufferLength;

    public DefaultExtractorInput(ByteReader dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.streamLength = length;
        // The peek buffer starts at 64 KiB. ensureSpaceForPeek grows it, and updatePeekBuffer
        // shrinks it again once more than 512 KiB of it is spare.
        this.peekBuffer = new byte[65536];
        this.scratchSpace = new byte[4096];
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        // Buffered peek bytes come first, and upstream is read only when none are buffered. One
        // call therefore never mixes the two and may return fewer bytes than asked.
        int bytesRead = readFromPeekBuffer(buffer, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(buffer, offset, length, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    @Override
    public final boolean readFullyAllowEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // Each upstream call carries on from bytesRead. The loop stops on -1 only where end of
        // input is allowed; otherwise readFromUpstream throws EOFException.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public final void readFully(byte[] target, int offset, int length) {
        readFullyAllowEnd(target, offset, length, false);
    }

    @Override
    public final int skip(int length) {
        int bytesSkipped = skipFromPeekBuffer(length);
        if (bytesSkipped == 0) {
            // Skipped bytes are read into the scratch buffer, at most 4096 per call.
            bytesSkipped = readFromUpstream(this.scratchSpace, 0, Math.min(length, this.scratchSpace.length), 0, true);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped;
    }

    public final boolean skipFully(int length, boolean allowEndOfInput) {
        int bytesSkipped = skipFromPeekBuffer(length);
        while (bytesSkipped < length && bytesSkipped != -1) {
            int minLength = Math.min(length, bytesSkipped + this.scratchSpace.length);
            // The negative offset cancels the bytesSkipped that readFromUpstream adds, so each
            // chunk lands at the start of the scratch buffer. Example: length 10000 with 4096
            // already skipped gives minLength 8192, so 4096 bytes are read at index 0.
            bytesSkipped = readFromUpstream(this.scratchSpace, -bytesSkipped, minLength, bytesSkipped, allowEndOfInput);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped != -1;
    }

    @Override
    public final void skipFully(int length) {
        skipFully(length, false);
    }

    @Override
    public final int peek(byte[] target, int offset, int length) {
        ensureSpaceForPeek(length);
        int remaining = this.peekBufferLength - this.peekBufferPosition;
        int bytesPeeked;
        // When nothing is buffered past the peek position, one upstream read fills the buffer
        // there. Otherwise only the buffered bytes are returned, up to length.
        if (remaining == 0) {
            bytesPeeked = readFromUpstream(this.peekBuffer, this.peekBufferPosition, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            this.peekBufferLength += bytesPeeked;
        } else {
            bytesPeeked = Math.min(length, remaining);
        }
        System.arraycopy(this.peekBuffer, this.peekBufferPosition, target, offset, bytesPeeked);
        // Peeking moves only the peek position and leaves position unchanged.
        this.peekBufferPosition += bytesPeeked;
        return bytesPeeked;
    }

    @Override
    public final boolean peekFullyAllowEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // advancePeekPosition leaves the peek position just past the wanted bytes, so they are
        // copied from length bytes before it.
        System.arraycopy(this.peekBuffer, this.peekBufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return peekFullyAllowEnd(target, offset, length, allowEndOfInput);
    }

    @Override
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return readFullyAllowEnd(target, offset, length, allowEndOfInput);
    }

    @Override
    public final void peekFully(byte[] target, int offset, int length) {
        peekFullyAllowEnd(target, offset, length, false);
    }

    public final boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        ensureSpaceForPeek(length);
        int bytesPeeked = this.peekBufferLength - this.peekBufferPosition;
        while (bytesPeeked < length) {
            // Upstream fills the buffer from the peek position. bytesPeeked counts the bytes past
            // that position, which is why the buffer length is reset from it after each read.
            bytesPeeked = readFromUpstream(this.peekBuffer, this.peekBufferPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            this.peekBufferLength = this.peekBufferPosition + bytesPeeked;
        }
        this.peekBufferPosition += length;
        return true;
    }

    @Override
    public final void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    @Override
    public final void resetPeekPosition() {
        this.peekBufferPosition = 0;
    }

    @Override
    public final long getPeekPosition() {
        return this.position + this.peekBufferPosition;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final long getLength() {
        return this.streamLength;
    }

    public final void ensureSpaceForPeek(int length) {
        int requiredLength = this.peekBufferPosition + length;
        if (requiredLength > this.peekBuffer.length) {
            // Growth is about a doubling, but at least 64 KiB and at most 512 KiB beyond the need.
            // Example: a 64 KiB buffer needing 70000 bytes becomes max(135536, min(131072,
            // 594288)) = 135536 bytes.
            int capacity = Math.max(requiredLength + 65536, Math.min(this.peekBuffer.length * 2, requiredLength + 524288));
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, capacity);
        }
    }

    public final int skipFromPeekBuffer(int length) {
        // Skips from the front of the buffer, not from the peek position, and never more than is
        // buffered.
        int bytesSkipped = Math.min(this.peekBufferLength, length);
        updatePeekBuffer(bytesSkipped);
        return bytesSkipped;
    }

    public final int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (this.peekBufferLength == 0) {
            return 0;
        }
        int peekBytes = Math.min(this.peekBufferLength, length);
        System.arraycopy(this.peekBuffer, 0, target, offset, peekBytes);
        updatePeekBuffer(peekBytes);
        return peekBytes;
    }

    public final void updatePeekBuffer(int bytesConsumed) {
        this.peekBufferLength -= bytesConsumed;
        this.peekBufferPosition = 0;
        byte[] newPeekBuffer = this.peekBuffer;
        // When more than 512 KiB would sit spare, the remaining bytes move into a fresh array of
        // their length plus 64 KiB. Otherwise they are shifted down within the same array.
        if (this.peekBufferLength < this.peekBuffer.length - 524288) {
            newPeekBuffer = new byte[this.peekBufferLength + 65536];
        }
        System.arraycopy(this.peekBuffer, bytesConsumed, newPeekBuffer, 0, this.peekBufferLength);
        this.peekBuffer = newPeekBuffer;
    }

    // Reads from upstream; -1 at the end of input where that is allowed, else an EOFException. Read errors are
    // thrown on unchecked, as the extractors that call this declare none.
    public final int readFromUpstream(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        try {
            // A pending interrupt is cleared and raised as InterruptedIOException, so a cancelled
            // load stops before its next upstream read.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            int bytesRead = this.dataReader.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (bytesRead == -1) {
                // -1 comes back only when nothing was read yet in this sequence and end of input
                // is allowed. An end after partial data always throws EOFException.
                if (bytesAlreadyRead == 0 && allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesAlreadyRead + bytesRead;
        } catch (Exception e) {
            throw DefaultExtractorInput.<RuntimeException>sneakyThrow(e);
        }
    }

    public final void commitBytesRead(int bytesRead) {
        // -1 marks end of input and leaves position where it is.
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
