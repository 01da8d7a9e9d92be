/*
 * Exposes the platform MediaCodecList through the Feature interface. Count and index lookups pass
 * straight to MediaCodecList, isAvailable always returns false, and isFeatureSupported accepts one
 * codec name.
 */
package app.ads;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.ads.StringDecoder;

public final class CodecListAdapter implements Feature {

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean isFeatureSupported(String codecName, MediaCodecInfo.CodecCapabilities capabilities) {
        // The capabilities are ignored; only a codec name equal to the decoded constant is
        // reported as supported.
        return StringDecoder.decode("PggoADZMKBss").equals(codecName);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
