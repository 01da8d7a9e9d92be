/*
 * Pairs a Timeline with a long timeUs, both held in final fields.
 */
package app.ads;

public final class TimedTrack {
	public final Timeline track;
	public final long timeUs;

	public TimedTrack(Timeline track, long timeUs) {
		this.track = track;
		this.timeUs = timeUs;
	}
}
