/*
 * Holds a start time and an end time parsed from a string; toMap stores them under keys 0 and 1.
 */
package app.ads;

import java.util.HashMap;

public final class TimeRange extends SerializedMap<Integer, Long> {
	
	public Long start;
	public Long end;
	
	public TimeRange(String val) {
		HashMap map = parse(val);
		// If parsing yields null, start and end both stay null.
		if (map != null) {
			this.start = (Long) map.get(0);
			this.end = (Long) map.get(1);
		}
	}
	
	@Override
	public final HashMap<Integer, Long> toMap() {
		HashMap map = new HashMap();
		map.put(0, this.start);
		map.put(1, this.end);
		return map;
	}
}
