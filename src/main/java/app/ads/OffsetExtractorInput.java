/*
 * Acts as an offset-shifting view of another extractor input, a pass-through to a throttler, or a
 * holder for a pending failure, all through the same two fields. The constructor used decides what
 * delegate holds, and each method casts delegate to the type it needs, so a method that does not
 * match that type fails with ClassCastException. As an input wrapper, position, peek position and
 * length are reported relative to offset while reads go straight through. throwIfLoadFailed reuses
 * delegate for a pending exception and offset for its deadline.
 */
package app.ads;

import android.os.SystemClock;

import java.util.List;

final public class OffsetExtractorInput implements ExtractorInput, Throttler {
    /**
     * Holds a List, a Throttler, an ExtractorInput or a pending Exception depending on the
     * constructor and use; null after the no-argument constructor.
     */
    public Object delegate;
    /**
     * Byte offset subtracted from delegate positions, or, in throwIfLoadFailed, the
     * elapsed-realtime deadline in milliseconds.
     */
    public long offset;

    public OffsetExtractorInput() {
    }

    public OffsetExtractorInput(long offset, List list) {
        this.delegate = list;
        this.offset = offset;
    }

    public OffsetExtractorInput(long offset, Throttler throttler) {
        this.delegate = throttler;
        this.offset = offset;
    }

    /**
     * Trace: with offset 100 and the wrapped input at byte 140, getPosition returns 40, and a
     * delegate length of 1000 is reported as 900.
     */
    public OffsetExtractorInput(ExtractorInput input, long offset) {
        this.delegate = input;
        com.google.android.gms.internal.ads.c_2.a(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public void addListener(TimeSource listener) {
        ((Throttler) this.delegate).addListener(new TimeSourceListener(this, listener));
    }

    @Override
    public void advancePeekPosition(int i) {
        ((DefaultExtractorInput) (ExtractorInput) this.delegate).advancePeekPosition(i, false);
    }

    @Override
    public void close() {
        ((Throttler) this.delegate).close();
    }

    @Override
    public long getLength() {
        return ((ExtractorInput) this.delegate).getLength() - this.offset;
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) this.delegate).getPeekPosition() - this.offset;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) this.delegate).getPosition() - this.offset;
    }

    @Override
    public MediaTrackSink getSlot(int i, int i2) {
        return ((Throttler) this.delegate).getSlot(i, i2);
    }

    @Override
    public int peek(byte[] bArr, int i, int i2) {
        throw null;
    }

    @Override
    public void peekFully(byte[] bArr, int start, int len) {
        ((DefaultExtractorInput) (ExtractorInput) this.delegate).peekFullyAllowEnd(bArr, start, len, false);
    }

    @Override
    public boolean peekFullyAllowEnd(byte[] bArr, int i, int i2, boolean z) {
        return ((ExtractorInput) this.delegate).peekFullyAllowEnd(bArr, 0, 8, true);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) this.delegate).resetPeekPosition();
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        // Reads are not shifted: the delegate's result is returned as is, and only positions and
        // length subtract offset.
        return ((ExtractorInput) this.delegate).read(bArr, i, i2);
    }

    @Override
    public void readFully(byte[] bArr, int start, int length) {
        ((DefaultExtractorInput) (ExtractorInput) this.delegate).readFullyAllowEnd(bArr, start, length, false);
    }

    @Override
    public boolean readFullyAllowEnd(byte[] bArr, int start, int length, boolean allowEnd) {
        return ((ExtractorInput) this.delegate).readFullyAllowEnd(bArr, 0, 8, true);
    }

    @Override
    public void skipFully(int i) {
        ((DefaultExtractorInput) (ExtractorInput) this.delegate).skipFully(i, false);
    }

    @Override
    public int skip(int i) {
        throw null;
    }

    // Keeps the first failure and rethrows it once it has been pending for 100 ms.
    public void throwIfLoadFailed(Exception exception) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A null delegate means no failure is pending, so this exception is stored with a deadline
        // 100 ms ahead; failures arriving before that deadline are not stored.
        if ((Exception) this.delegate == null) {
            this.delegate = exception;
            this.offset = elapsedRealtime + 100;
        }
        // Trace: a first failure at 5000 ms is stored with deadline 5100; a call at 5050 returns
        // quietly; a call at 5120 with a different exception attaches it as suppressed to the
        // stored one and throws the stored one.
        if (elapsedRealtime >= this.offset) {
            Exception exception2 = (Exception) this.delegate;
            // Only a different exception is passed on as suppressed; the stored one is never
            // attached to itself.
            if (exception2 != exception) {
                ThrowableSuppressor.strategy.addSuppressed(exception2, exception);
            }
            exception = (Exception) this.delegate;
            // Cleared before throwing so the next failure starts a fresh 100 ms window.
            this.delegate = null;
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow checks.
            throw sneakyThrow(exception);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the given Throwable is rethrown
        // unchanged whatever its type.
        throw (T) thrown;
    }

}
