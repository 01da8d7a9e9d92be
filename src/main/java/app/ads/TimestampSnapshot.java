/*
 * Holds a timestamp object, its source object and three long positions. It is built either from an
 * AudioTrack with a new AudioTimestamp, or from two ByteBuffers and the three values.
 */
package app.ads;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

public final class TimestampSnapshot
{
	public final Object timestamp;
	public final Object track;
    public long position;
    public long nanoTime;
    public long framePosition;
	
    /**
     * This constructor leaves the three longs at 0.
     */
    public TimestampSnapshot(final AudioTrack track)
    {
    	this.track = track;
        this.timestamp = new AudioTimestamp();
    }
    
    /**
     * The Object-typed fields let buffers stand in for the track and the timestamp; the longs go
     * to framePosition, nanoTime and position, in that order.
     */
    public TimestampSnapshot(ByteBuffer bb,long i, long j, long k, ByteBuffer bb2) {
    	this.track = bb;
    	this.framePosition = i;
    	this.nanoTime = j;
    	this.position = k;
    	this.timestamp = bb2;
	}
}
