/*
 * A shared comparator of Format objects by peakBitrate, returning second minus first so that
 * higher bitrates sort first.
 */
package app.ads;

import java.util.Comparator;

public final class PacketTimeComparator implements Comparator
{
    public static final Comparator INSTANCE;
    
    static {
        INSTANCE = new PacketTimeComparator();
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((Format)o2).peakBitrate - ((Format)o).peakBitrate;
    }
}
