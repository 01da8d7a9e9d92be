/*
 * Decodes a 32-bit MPEG audio frame header into version, layer data, sample rate, bitrate, channel
 * count, samples per frame and frame size in bytes. parseHeader checks every reserved or unusable
 * field before it writes anything, so a false result leaves the earlier field values untouched.
 * The second constructor fills the same fields directly.
 */
package app.ads;

public final class FrameHeader {
    public int version;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int bitrate;
    public int samplesPerFrame;
    public Object layerInfo;

    public boolean parseHeader(int header) {
        int versionInt;
        if (!FrameHeaderUtil.isValidHeader(header)) return false;
        // Bits 19 and 20 hold the version: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is
        // reserved.
        versionInt = header >>> 19 & 3;
        if (versionInt == 1) return false;
        // Bits 17 and 18 hold the layer: 3 is Layer I, 2 is Layer II, 1 is Layer III and 0 is
        // reserved. LAYER_INFO is indexed by 3 - layerInt.
        int layerInt = header >>> 17 & 3;
        if (layerInt == 0) return false;
        int bitrateInt = header >>> 12 & 0xF;
        // Rejecting index 0 and index 15 keeps bitrateInt - 1 in the range 0 to 13 for the table
        // lookups below.
        if (bitrateInt == 0 || bitrateInt == 15) return false;

        int sampleRateInt = header >>> 10 & 3;
        if (sampleRateInt == 3) return false;

        this.version = versionInt;
        this.layerInfo = FrameHeaderUtil.LAYER_INFO[3 - layerInt];
        this.sampleRate = FrameHeaderUtil.SAMPLE_RATES[sampleRateInt];

        // The table rate is kept for version 3, halved for version 2 and quartered for version 0.
        if (versionInt == 2) {
            this.sampleRate = this.sampleRate / 2;
        } else if (versionInt == 0) {
            this.sampleRate /= 4;
        }

        int padding = header >>> 9 & 1;
        this.samplesPerFrame = FrameHeaderUtil.samplesPerFrame(versionInt, layerInt);

        if (layerInt == 3) {
            this.bitrate = versionInt == 3 ? FrameHeaderUtil.BITRATES_MPEG1_L1[bitrateInt - 1] : FrameHeaderUtil.BITRATES_MPEG2_L1[bitrateInt - 1];
            this.frameSize = (12 * this.bitrate / this.sampleRate + padding) * 4;
        } else {
            int coefficient = 144;
            if (versionInt == 3) {
                this.bitrate = layerInt == 2 ? FrameHeaderUtil.BITRATES_MPEG1_L2[bitrateInt - 1] : FrameHeaderUtil.BITRATES_MPEG1_L3[bitrateInt - 1];
                // Integer division truncates: bitrate 128000 and sampleRate 44100 give 144 *
                // 128000 / 44100 = 417, or 418 with padding.
                this.frameSize = coefficient * this.bitrate / this.sampleRate + padding;
            } else {
                // For MPEG-2 and MPEG-2.5, Layer III frames hold half as many samples and use 72,
                // while Layer II keeps 144.
                coefficient = layerInt == 1 ? 72 : coefficient;
                this.bitrate = FrameHeaderUtil.BITRATES_MPEG2_L23[bitrateInt - 1];
                this.frameSize = coefficient * this.bitrate / this.sampleRate + padding;
            }
        }

        int channelInt = header >> 6 & 3;
        // Channel mode 3 is single channel; the other three modes count as two channels.
        this.channels = channelInt == 3 ? 1 : 2;
        return true;
    }

    public FrameHeader() {}

    public FrameHeader(int version, int frameSize, int sampleRate, int channels, int bitrate, int samplesPerFrame, byte[] layerInfo) {
        this.version = version;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
        this.layerInfo = layerInfo;
    }
}
