/*
 * Maps time to byte position and back for audio whose frames all share one size and bitrate:
 * microseconds are the bytes after the first frame, times 8,000,000, divided by the bitrate. A
 * seek rounds down to a frame start. When that frame starts before the wanted time, the seek also
 * offers the next frame. With an unknown input length (-1), the data size is -1, the duration is
 * unset, and every seek goes to the first frame at time 0.
 */
package app.ads;

// Seeks in a constant bitrate MPEG audio stream: the position of a time follows from the bitrate, rounded down to
// a whole frame.
public final class ConstantBitrateSeekMap implements ExtendedTimeSource {
    public final long inputLength;
    public final long firstFramePosition;
    public final int frameSize;
    public final long dataSize;
    public final int bitrate;
    public final long durationUs;

    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, FrameHeader frameHeader) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // An unknown frame size (-1) becomes 1, so seek targets round to single bytes and frame
        // rounding never divides by -1.
        this.frameSize = frameHeader.frameSize == -1 ? 1 : frameHeader.frameSize;
        this.bitrate = frameHeader.bitrate;
        if (inputLength == -1L) {
            this.dataSize = -1L;
            this.durationUs = TimeUtil.TIME_UNSET;
        } else {
            this.dataSize = inputLength - firstFramePosition;
            this.durationUs = getTimeUsAtPosition(inputLength);
        }
    }

    @Override
    public final boolean isLive() {
        // Returns true exactly when the input length was known at construction.
        return this.dataSize != -1L;
    }

    @Override
    public final long getLength() {
        return this.durationUs;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        if (this.dataSize == -1L) {
            return new SeekPositionPair(new SeekPosition(0L, this.firstFramePosition));
        }
        long seekFramePosition = getFramePositionForTimeUs(timeUs);
        long seekTimeUs = getTimeUsAtPosition(seekFramePosition);
        SeekPosition seekPoint = new SeekPosition(seekTimeUs, seekFramePosition);
        // One seek point is enough when it already reaches the wanted time or when the following
        // frame would start at or past the end of the input.
        if (seekTimeUs >= timeUs || seekFramePosition + this.frameSize >= this.inputLength) {
            return new SeekPositionPair(seekPoint);
        }
        long secondSeekPosition = seekFramePosition + this.frameSize;
        long secondSeekTimeUs = getTimeUsAtPosition(secondSeekPosition);
        return new SeekPositionPair(seekPoint, new SeekPosition(secondSeekTimeUs, secondSeekPosition));
    }

    @Override
    public final long clampPosition(long position) {
        return getTimeUsAtPosition(position);
    }

    @Override
    public final long getStart() {
        return -1L;
    }

    public final long getTimeUsAtPosition(long position) {
        // Example: first frame at 100, position 16100 and bitrate 128000 give 16000 * 8 * 1000000
        // / 128000 = 1000000 us. Positions before the first frame count as 0.
        return (Math.max(0L, position - this.firstFramePosition) * 8L * 1000000L) / this.bitrate;
    }

    public final long getFramePositionForTimeUs(long timeUs) {
        // Example: 1000000 us at 128000 bits per second is 16000 bytes. With 417-byte frames this
        // rounds down to 38 * 417 = 15846, is then capped at the start of the last whole frame,
        // and is kept at 0 or above.
        long positionOffset = (timeUs * this.bitrate) / (8L * 1000000L);
        positionOffset = (positionOffset / this.frameSize) * this.frameSize;
        if (this.dataSize != -1L) {
            positionOffset = Math.min(positionOffset, this.dataSize - this.frameSize);
        }
        positionOffset = Math.max(positionOffset, 0L);
        return this.firstFramePosition + positionOffset;
    }
}
