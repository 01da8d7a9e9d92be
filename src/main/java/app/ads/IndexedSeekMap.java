/*
 * Records a seek point (time, byte position) whenever add is called with a later time, and answers
 * seeks and position-to-time lookups from those points alone. The constructor seeds a point at
 * time zero at the data start, so every lookup has at least one point. The two arrays grow
 * together, and only their first size entries are valid.
 */
package app.ads;

import java.util.Arrays;

// A seek map built while a stream is read: a seek point is kept for each frame read, so seeks land on frames already
// seen.
public final class IndexedSeekMap implements ExtendedTimeSource {
    public final long dataEndPosition;
    public long[] timesUs;
    public long[] positions;
    public int size;
    public long durationUs;

    public IndexedSeekMap(long durationUs, long dataStartPosition, long dataEndPosition) {
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        this.timesUs = new long[32];
        this.positions = new long[32];
        add(0L, dataStartPosition);
    }

    // Keeps the point of a frame read past the last kept time.
    public final void add(long timeUs, long position) {
        // A time that does not pass the last kept time is dropped. This keeps the stored times
        // strictly increasing, so a frame that is read again adds nothing.
        if (this.size > 0 && timeUs <= this.timesUs[this.size - 1]) {
            return;
        }
        // Both arrays double together when full; for example, the 33rd point grows them from 32 to
        // 64 entries.
        if (this.size == this.timesUs.length) {
            this.timesUs = Arrays.copyOf(this.timesUs, this.size * 2);
            this.positions = Arrays.copyOf(this.positions, this.size * 2);
        }
        this.timesUs[this.size] = timeUs;
        this.positions[this.size] = position;
        this.size++;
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
    public final SeekPositionPair seekTo(long timeUs) {
        // Only the filled entries are searched, because the unused tail of zeros would otherwise
        // sit after the later times.
        long[] times = Arrays.copyOf(this.timesUs, this.size);
        int index = DeviceUtils2.findIndexFloor(times, timeUs, true, true);
        SeekPosition seekPoint = new SeekPosition(times[index], this.positions[index]);
        // A found point at or past the wanted time, or the last kept point, is returned alone.
        // Otherwise the next point is paired with it, so the seek falls between two frames already
        // seen.
        if (seekPoint.timeUs >= timeUs || index == this.size - 1) {
            return new SeekPositionPair(seekPoint);
        }
        return new SeekPositionPair(seekPoint, new SeekPosition(times[index + 1], this.positions[index + 1]));
    }

    @Override
    public final long clampPosition(long position) {
        // Maps a byte position to the time of the point that the search finds among the filled
        // positions.
        int index = DeviceUtils2.findIndexFloor(Arrays.copyOf(this.positions, this.size), position, true, true);
        return this.timesUs[index];
    }

    @Override
    public final long getStart() {
        return this.dataEndPosition;
    }
}
