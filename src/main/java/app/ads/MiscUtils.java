/*
 * Static helpers grouped in one class. They cover trace sections guarded by SDK level, null checks
 * over an array prefix, and a bounded top-N queue insert. They also join a slice of strings and
 * compute a polynomial hash and a modular power, both modulo 1073807359.
 */
package app.ads;

import android.os.Trace;

import java.util.PriorityQueue;

import javax.annotation.ParametersAreNonnullByDefault;

import app.util.LogUtils;
import app.util.TextAppender;

@ParametersAreNonnullByDefault
public final class MiscUtils implements Marker1, Marker2, LoadEventListener, EventMarker {

    public static int readFully(MediaTrackSink mediaTrackSink, ByteReader byteReader, int len, boolean allowEndOfInput) {
        return mediaTrackSink.readSample(byteReader, len, allowEndOfInput, 0);
    }
    public static void beginTrace(String sectionName) {
        // Trace sections need API 18. On older devices, both begin and end are no-ops, so calls
        // stay balanced.
        if (DeviceUtils2.sdkVersion >= 18) Trace.beginSection(sectionName);
    }
    /**
     * Checks only the first length elements and throws at the first null, with its index in the
     * message. The same array is returned.
     */
    public static Object[] checkElements(Object[] elements, int length) {
        for (int i = 0; i < length; i++) requireNonNullAt(elements[i], i);
        return elements;
    }
    public static Object requireNonNullAt(Object cs, int index) {
        if (cs == null) throw new NullPointerException(TextAppender.appendLabelled("", new StringBuilder(20), index));
        return cs;
    }
    public static void endTrace() {
        if (DeviceUtils2.sdkVersion >= 18) Trace.endSection();
    }
    /**
     * Keeps the queue at no more than maxEntries. When the queue is full, a candidate is dropped
     * if its rank is below the head's rank or its timestamp is below the head's timestamp. Equal
     * entries are ignored; otherwise the candidate is added and the head is polled. Example: with
     * max 2 and a head of rank 5, a rank-3 candidate is rejected.
     */
    public static void offerTopN(int maxEntries, long number, String hash, int rank, PriorityQueue<ScoredEntry> queue) {
        final ScoredEntry scoredEntry = new ScoredEntry(number, hash, rank);
        if (queue.size() == maxEntries) {
            if (queue.peek().rank > rank || queue.peek().timestamp > number) return;
            if (queue.contains(scoredEntry)) return;
        } else if (queue.contains(scoredEntry)) return;
        queue.add(scoredEntry);
        if (queue.size() > maxEntries) queue.poll();
    }
    public static String joinRange(String[] texts, int startIndex, int length) {
        int n = startIndex + length;
        // If the range runs past the array, an error is logged and an empty string is returned
        // instead of throwing.
        if (texts.length < n) {
            LogUtils.logError(StringDecoder.decode(""));
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Words are joined with single spaces: texts {a,b,c} with start 1 and length 2 give "b c".
        while (startIndex < n - 1) {
            sb.append(texts[startIndex]);
            sb.append(' ');
            startIndex++;
        }
        sb.append(texts[n - 1]);
        return sb.toString();
    }
    // Rolling hash over the first count segments, modulo 1073807359
    public static long polyHash(String[] segments, int startIndex, int count) {
        // Each segment's hash is shifted by 2147483647 and reduced, then folded in Horner style as
        // hash*16785407 + next modulo 1073807359. Products stay below about 2^54, so long
        // arithmetic does not overflow.
        long hash = (((long) TruncatedDigest.hash(segments[0])) + 2147483647L) % 1073807359;
        for (int i = 1; i < count; i++) {
            long currentHash = ((hash * 16785407) % 1073807359);
            hash = (currentHash + ((((long) TruncatedDigest.hash(segments[i])) + 2147483647L) % 1073807359)) % 1073807359;
        }
        return hash;
    }
    /**
     * Square-and-multiply with exp halved at each step. modPow(3, 5) calls modPow(9, 2), which
     * calls modPow(81, 1) = 81; that result times 3 gives 243. exp must be at least 1, the only
     * base case. base should already be reduced, since base*base must fit in a long.
     */
    public static long modPow(long base, int exp) {
        if (exp == 1) return base;
        else {
            if ((exp & 1) == 0) {
                return (modPow(((base * base) % 1073807359), exp >> 1) % 1073807359);
            }
            return (((modPow(((base * base) % 1073807359), exp >> 1) % 1073807359) * base) % 1073807359);
        }
    }
}
