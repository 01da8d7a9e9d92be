/*
 * Exposes the platform codec list by count and index. It reports no availability and no hardware
 * acceleration, and supports only one fixed pair of strings.
 */
package app.ads;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import app.strings.Strings;

public final class MediaCodecListing implements CodecListProvider {
    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        // The index must lie between 0 and getCodecCount() - 1.
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean isHardwareAccelerated(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final boolean isSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only when both arguments equal their decoded constants; a null argument gives
        // false.
        return Strings.decode("").equals(str) && Strings.decode("").equals(str2);
    }
}
