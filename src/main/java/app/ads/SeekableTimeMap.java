/*
 * Maps playback time to byte offsets in data made of fixed-size blocks starting at dataStart. The
 * frame count comes from the byte span divided by blockAlign, and times come from the frame index,
 * rate and sampleRate. seekTo finds the frame for a time and returns it with the next frame, so
 * the pair brackets the target.
 */
package app.ads;

public final class SeekableTimeMap implements TimeSource
{
    public final long frameCount;
    public final long durationUs;
    public final CacheStats format;
    public final int rate;
    public final long dataStart;
    
    public SeekableTimeMap(final CacheStats format, final int rate, final long dataStart, final long n) {
        this.format = format;
        this.rate = rate;
        this.dataStart = dataStart;
        // For example, dataStart 44, end 4044 and blockAlign 4 give 1000 frames; integer division
        // drops a trailing partial block.
        this.frameCount = (n - dataStart) / format.blockAlign;
        this.durationUs = this.positionToTimeUs(this.frameCount);
    }
    
    public final long positionToTimeUs(final long n) {
        // This is the counterpart of the frame calculation in seekTo, sampleRate times time
        // divided by rate times 1,000,000.
        return DeviceUtils2.scaleTimestamp(n * this.rate, 1000000L, this.format.sampleRate);
    }
    
    @Override
    public final long getLength() {
        return this.durationUs;
    }
    
    @Override
    public final boolean isLive() {
        return true;
    }
    
    @Override
    public final SeekPositionPair seekTo(final long n) {
        final long frameCount = this.frameCount;
        // For example, sampleRate 8000, rate 1 and a time of 1,500,000 us give frame 12000, which
        // is then clamped to the range 0 to frameCount minus 1.
        final long x = DeviceUtils2.constrainValue(this.format.sampleRate * n / (this.rate * 1000000L), 0L, frameCount - 1L);
        final long dataStart = this.dataStart;
        final int length = this.format.blockAlign;
        final long positionToTimeUs = this.positionToTimeUs(x);
        final SeekPosition seekPoint = new SeekPosition(positionToTimeUs, dataStart + length * x);
        // A frame time at or past the target, or the last frame, gives the same position on both
        // sides of the pair.
        if (positionToTimeUs >= n) {
            return new SeekPositionPair(seekPoint, seekPoint);
        }
        if (x == this.frameCount - 1L) {
            return new SeekPositionPair(seekPoint, seekPoint);
        }
        // Otherwise the floor frame and the one after it bracket the requested time.
        final long n2 = x + 1L;
        final long dataStart2 = this.dataStart;
        final int length2 = this.format.blockAlign;
        final long positionToTimeUs2 = this.positionToTimeUs(n2);
        return new SeekPositionPair(seekPoint, new SeekPosition(positionToTimeUs2, dataStart2 + n2 * length2));
    }
}
