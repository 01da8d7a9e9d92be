package app.ads;

// Tables and helpers of MPEG audio frame headers (versions 1, 2 and 2.5; layers I, II and III).
public final class FrameHeaderUtil {
    // The mime type of each layer, from layer I to layer III.
    public static final String[] LAYER_INFO = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    public static final int[] BITRATES_MPEG1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000,
            288000, 320000, 352000, 384000, 416000, 448000};

    public static final int[] BITRATES_MPEG2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000, 176000, 192000, 224000, 256000};

    public static final int[] BITRATES_MPEG1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            160000, 192000, 224000, 256000, 320000, 384000};

    public static final int[] BITRATES_MPEG1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000};

    public static final int[] BITRATES_MPEG2_L23 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000,
            80000, 96000, 112000, 128000, 144000, 160000};

    // Whether the eleven sync bits are set.
    public static boolean isValidHeader(int header) {
        return (header & 0xFFE00000) == 0xFFE00000;
    }

    // version: 3 for MPEG-1; layer: 3 for layer I, 2 for layer II, 1 for layer III.
    public static int samplesPerFrame(int version, int layer) {
        if (layer == 3) {
            return 384;
        }
        if (layer == 2) {
            return 1152;
        }
        return version == 3 ? 1152 : 576;
    }

    // The size in bytes of the frame that starts with this header, or -1 if the header is not valid.
    public static int getFrameLength(int header) {
        if (!isValidHeader(header)) {
            return -1;
        }
        int version = header >>> 19 & 3;
        int layer = header >>> 17 & 3;
        int bitrateIndex = header >>> 12 & 0xF;
        int sampleRateIndex = header >>> 10 & 3;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int padding = header >>> 9 & 1;
        if (layer == 3) {
            int bitrate = version == 3 ? BITRATES_MPEG1_L1[bitrateIndex - 1] : BITRATES_MPEG2_L1[bitrateIndex - 1];
            return (12 * bitrate / sampleRate + padding) * 4;
        }
        if (version == 3) {
            int bitrate = layer == 2 ? BITRATES_MPEG1_L2[bitrateIndex - 1] : BITRATES_MPEG1_L3[bitrateIndex - 1];
            return 144 * bitrate / sampleRate + padding;
        }
        int bitrate = BITRATES_MPEG2_L23[bitrateIndex - 1];
        return (layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
    }
}
