/*
 * Seek map over two parallel arrays of times and positions, plus a total duration and a data end
 * position. seekTo picks the entry found for a target time and, when that entry lies before the
 * target and is not the last, also returns the next entry. clampPosition maps a position back to
 * the time stored at the matching index.
 */
package app.ads;

public final class SeekTable implements ExtendedTimeSource {
    public final long durationUs;
    public final long[] timesUs;
    public final long[] positions;
    public final long dataEndPosition;

    public SeekTable(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
    }

    @Override
    public final long getLength() {
        return durationUs;
    }

    @Override
    public final boolean isLive() {
        return true;
    }

    @Override
    public final SeekPositionPair seekTo(long timeUs) {
        // Index from DeviceUtils2.findIndexFloor with both boolean options set. For example, if it
        // returns 1 for target 1500 in times {0, 1000, 2000}, then 1000 < 1500 and index 1 is not
        // last, so the pair is entries 1 and 2.
        int c = DeviceUtils2.findIndexFloor(timesUs, timeUs, true, true);
        long[] times = timesUs;
        SeekPosition seekPosition = new SeekPosition(times[c], positions[c]);
        if (seekPosition.timeUs < timeUs && c != times.length - 1) {
            int i = c + 1;
            return new SeekPositionPair(seekPosition, new SeekPosition(times[i], positions[i]));
        }
        // An exact hit, or the last entry, yields the same position twice.
        return new SeekPositionPair(seekPosition, seekPosition);
    }

    @Override
    public final long getStart() {
        return dataEndPosition;
    }

    @Override
    public final long clampPosition(long position) {
        // Searches the positions array rather than the times, then returns the time at the found
        // index, so both arrays must have matching lengths.
        return this.timesUs[DeviceUtils2.findIndexFloor(this.positions, position, true, true)];
    }
}
