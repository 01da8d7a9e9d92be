/*
 * Mutable playback record holding a key, a media item, three times, flags, a position and an index
 * range. New instances start from a shared placeholder key and a shared empty media item. reset
 * refills every field except isPlaceholder for reuse. equals and hashCode cover the same fields,
 * leaving out hasConfig and isPlaceholder.
 */
package app.ads;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class PlaybackState 
{
    /**
     * The shared default key, so two fresh states compare equal on key.
     */
    public static final Object placeholder = new Object();

	public static final MediaItem emptyTimeline;
	
	/**
	 * Built once, so new states and states reset with a null item share one empty media item
	 * instead of holding null.
	 */
	static
	{
	    Collections.emptyList();
	    Collections.emptyMap();
	    List emptyList = Collections.emptyList();
	    List emptyList2 = Collections.emptyList();
		String str = r2.a_2.a("");
	    UriLists request = null;
	    Uri parse = Uri.EMPTY;
	    if (parse != null) {
	        request = new UriLists(parse, emptyList, emptyList2);
	    }
	    emptyTimeline = new MediaItem(str, new Sentinel(), request, new ClassEqualityMarker(), EmptyKeyHolder.INSTANCE);
	}	
	
	public Object key;	
	public MediaItem mediaItem;
	public long startTime;
	public long windowTime;
	public long offsetTime;
	public boolean seekable;
	public boolean dynamic;

	@Deprecated
	public boolean hasConfig;
	public ClassEqualityMarker config;
	public boolean pending;
	public boolean isPlaceholder;
	public long position;
	public int firstIndex;
	public int lastIndex;
	
	public PlaybackState()
	{
		// These defaults avoid nulls, because hashCode calls key.hashCode() and
		// mediaItem.hashCode() directly.
		this.key = placeholder;
		this.mediaItem = emptyTimeline;
	}
		
	public final boolean hasManifest() 
	{
		// The result comes from config alone; reset sets hasConfig from the same value, so the two
		// agree after any reset.
		com.google.android.gms.internal.ads.c_2.c(((this.hasConfig)  == (this.config != null)));
		return (this.config != null);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public final boolean equals(final Object obj) 
	{
		if (this == obj) 
		{
			return true;
		}
		if (obj != null && PlaybackState.class.equals(obj.getClass())) 
		{
			final PlaybackState dao = (PlaybackState) obj;
			// Every object field is compared null-safely. isPlaceholder and hasConfig are not
			// compared, so states that differ only there are equal.
			if ((DeviceUtils2.equalsNullSafe(this.key, dao.key)) && (DeviceUtils2.equalsNullSafe(this.mediaItem, dao.mediaItem))
			 && (DeviceUtils2.equalsNullSafe(null, null)) && (DeviceUtils2.equalsNullSafe(this.config, dao.config))
			 && ((this.startTime) == (dao.startTime)) && ((this.windowTime) == (dao.windowTime)) && ((this.offsetTime) == (dao.offsetTime))
			 && ((this.seekable) == (dao.seekable)) && ((this.dynamic) == (dao.dynamic)) && ((this.pending) == (dao.pending))
			 && ((this.position) == (dao.position)) && ((this.firstIndex) == (dao.firstIndex)) && ((this.lastIndex) == (dao.lastIndex)))
			{
				return true;
			}
		}
		return false;
	}	
	
	@Override
	public final int hashCode() 
	{
		final int n = 31;
		int n2 = 7;
		// Unlike equals, this dereferences key and mediaItem, so both must be non-null; reset can
		// store a null key.
		n2 = n * n2 + this.key.hashCode();
		n2 = n * n2 + this.mediaItem.hashCode();
		n2 = n * n2 + 0;
		n2 = n * n2 + ((this.config == null) ? 0 : this.config.hashCode());
		// Longs fold by xoring their high and low halves, e.g. 0x100000002 gives 1 ^ 2 = 3. The
		// operand order differs between lines, but xor gives the same result.
		n2 = n * n2 + ((int) (this.startTime ^ this.startTime >>> 32));
		n2 = n * n2 + ((int) (this.windowTime >>> 32 ^ this.windowTime));
		n2 = n * n2 + ((int) (this.offsetTime >>> 32 ^ this.offsetTime));
		n2 = n * n2 + ((this.seekable) ? 1 : 0);
		n2 = n * n2 + ((this.dynamic) ? 1 : 0);
		n2 = n * n2 + ((this.pending) ? 1 : 0);
		n2 = n * n2 + 0;
		n2 = n * n2 + ((int) (this.position >>> 32 ^ this.position));
		n2 = n * n2 + this.firstIndex;
		n2 = n * n2 + this.lastIndex;
		// The constant zeros and the final multiply change the value without using any further
		// field.
		n2 = n * n2;
		return n2;
	}	
	
	public final PlaybackState reset(Object key, MediaItem mediaItem, boolean seekable, boolean dynamic, ClassEqualityMarker config, long position) 
	{
		this.key = key;
		// A null item falls back to the shared empty item, while the key is stored as given.
		this.mediaItem = mediaItem == null ? emptyTimeline : mediaItem;
		// All three times are reset to the same large negative constant, not to zero.
		this.startTime = -9223372036854775807L;
		this.windowTime = -9223372036854775807L;
		this.offsetTime = -9223372036854775807L;
		this.seekable = seekable;
		this.dynamic = dynamic;
		this.hasConfig = config != null;
		this.config = config;
		this.position = position;
		this.firstIndex = 0;
		this.lastIndex = 0;
		this.pending = false;
		return this;
	}
	
}
