/*
 * Configures a binary-search seeker for a FLAC stream from its stream info, using the info's
 * time-to-sample mapping and a seek-table provider. The minimum frame size handed on is raised to
 * at least 6.
 */
package app.ads;

public final class BufferedMediaSource extends BinarySearchSeeker {
    public BufferedMediaSource(FlacStreamInfo flacStreamInfo, int i, long j, long j2) {
        super(flacStreamInfo::timeToSample, new SeekTableProvider(flacStreamInfo, i), flacStreamInfo.getDurationUs(), flacStreamInfo.totalSamples, j, j2, computeMaxFrameBytes(flacStreamInfo), Math.max(6, flacStreamInfo.minFrameSize));
    }

    /**
     * With a known maximum frame size this is the midpoint plus one: min 100 and max 300 give 201.
     * Otherwise it is the block size, or 4096 when sizes vary, times channels times bits divided
     * by 8, plus 64. For example, 4096×2×16/8+64 gives 16448.
     */
    private static long computeMaxFrameBytes(FlacStreamInfo flacStreamInfo) {
        return flacStreamInfo.maxFrameSize > 0 ? (((long) flacStreamInfo.maxFrameSize + flacStreamInfo.minFrameSize) / 2L) + 1L : ((flacStreamInfo.minBlockSize == flacStreamInfo.maxBlockSize && flacStreamInfo.minBlockSize > 0 ? flacStreamInfo.minBlockSize : 4096L) * flacStreamInfo.channelCount * flacStreamInfo.bitsPerSample) / 8L + 64L;
    }
}
