/*
 * Orders byte arrays by length, shortest first; the subtraction cannot overflow because lengths
 * are never negative.
 */
package app.ads;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]>
{
    @Override
    public final int compare(final byte[] o, final byte[] o2) {
        return o.length - o2.length;
    }
}
