/*
 * Parses the record in order: the length size byte, the SPS count and sets, then the PPS count and
 * sets. Each set is stored with a start code in front. Only the first SPS is decoded, and it gives
 * the frame size and pixel ratio. Any RuntimeException during parsing comes out as a
 * BaseException.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * An AVC decoder configuration record: the NAL unit length size, the parameter sets (each after a start code, as
 * codec init data) and the frame size and pixel ratio its first sequence parameter set gives.
 */
public final class AvcConfig {
    public final List<byte[]> configBytes;
    public final int chunkSize;
    public final int channels;
    public final int sampleRate;
    public final float playbackSpeed;
    /** The codecs string; none is made here. */
    public final String codecs;

    public AvcConfig(List<byte[]> configBytes, int chunkSize, int width, int height, float pixelWidthHeightRatio) {
        this.configBytes = configBytes;
        this.chunkSize = chunkSize;
        this.channels = width;
        this.sampleRate = height;
        this.playbackSpeed = pixelWidthHeightRatio;
        this.codecs = null;
    }

    public static AvcConfig parse(ByteArrayReader data) throws BaseException {
        try {
            // Skips the four bytes that come before the length size byte.
            data.skip(4);
            // The low two bits plus one: a byte of 0xFF gives 4. A stored 2 gives 3, which is
            // rejected here and comes out as a BaseException.
            int chunkSize = (data.readUnsignedByte() & 0x3) + 1;
            if (chunkSize == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> configBytes = new ArrayList<>();
            // Only the low five bits count the SPS, but the PPS count below uses the whole byte.
            int spsCount = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < spsCount; i++) {
                configBytes.add(readParameterSet(data));
            }
            int ppsCount = data.readUnsignedByte();
            for (int i = 0; i < ppsCount; i++) {
                configBytes.add(readParameterSet(data));
            }
            // These defaults of -1, -1 and 1.0 are kept when the record has no SPS.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            if (spsCount > 0) {
                byte[] sps = configBytes.get(0);
                // Parsing starts after the start code that readParameterSet put in front of the
                // set.
                SpsData spsData = NalUnitUtil.parseSps(sps, NalUnitUtil.NAL_START_CODE.length, sps.length);
                width = spsData.channels;
                height = spsData.sampleRate;
                pixelWidthHeightRatio = spsData.playbackSpeed;
            }
            return new AvcConfig(configBytes, chunkSize, width, height, pixelWidthHeightRatio);
        } catch (RuntimeException e) {
            // Any RuntimeException while parsing, including the rejected length size, becomes a
            // BaseException whose message is the exception's string form.
            throw new BaseException(String.valueOf(e));
        }
    }

    private static byte[] readParameterSet(ByteArrayReader data) {
        // Each set is a 16-bit length followed by that many bytes. The reader is moved past the
        // set first, and the bytes are then copied from the saved offset.
        int length = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skip(length);
        byte[] startCode = NalUnitUtil.NAL_START_CODE;
        byte[] unit = new byte[startCode.length + length];
        System.arraycopy(startCode, 0, unit, 0, startCode.length);
        System.arraycopy((byte[]) data.buffer, offset, unit, startCode.length, length);
        return unit;
    }
}
