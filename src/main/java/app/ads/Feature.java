package app.ads;

import android.media.MediaCodecInfo;

// The platform's list of codecs, read through the API level's own calls.
public interface Feature {
    MediaCodecInfo getCodecInfo(int index);

    int getCodecCount();

    // Whether the codec supports secure playback for the mime type.
    boolean isFeatureSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    // Whether secure decoders are listed on their own.
    boolean isAvailable();
}
