/*
 * Lists the device's media codecs through MediaCodecList. The codec array is loaded on the first
 * call to either getCodecInfo or getCodecCount and reused after that. The constructor flag picks
 * the list kind: true maps to 1 (all codecs), false to 0 (regular codecs).
 */
package app.ads;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import text.Strings;

/**
 * Targets API 21, where MediaCodecList instances and getCodecInfos are available.
 */
@TargetApi(21)
public final class CodecList implements Feature {
    public final int alwaysPassSecureDecoder;
    public MediaCodecInfo[] mediaCodecInfos;

    public CodecList(boolean allCodecs) {
        this.alwaysPassSecureDecoder = allCodecs ? 1 : 0;
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        if (this.mediaCodecInfos == null) {
            this.mediaCodecInfos = new MediaCodecList(this.alwaysPassSecureDecoder).getCodecInfos();
        }
        // An index outside the loaded array throws ArrayIndexOutOfBoundsException.
        return this.mediaCodecInfos[i];
    }

    @Override
    public final int getCodecCount() {
        if (this.mediaCodecInfos == null) {
            this.mediaCodecInfos = new MediaCodecList(this.alwaysPassSecureDecoder).getCodecInfos();
        }
        return this.mediaCodecInfos.length;
    }

    @Override
    public final boolean isFeatureSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(Strings.decode(""));
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
