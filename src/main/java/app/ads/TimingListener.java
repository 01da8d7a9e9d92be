/*
 * Measures elapsed times between events and writes them as strings into the sink's values map.
 * onStart stamps a start time for each event. onSuccess and onFailure write the time since that
 * event's own stamp under a key built from the item. If the event ends a TimingConfig, they also
 * write the time since that config's start event under the config's name. Stamps are never
 * removed, so a later onStart for the same event overwrites the earlier one.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import strings.BinaryDecoder;
import app.time.Clock;

public final class TimingListener implements Item
{
	public final ConcurrentStore sink;
	public final Map<com.google.android.gms.internal.ads.h0_2, Long> startTimes;
	public final Map<com.google.android.gms.internal.ads.h0_2, TimingConfig> configs;
	public final Clock clock;
	
	public TimingListener(ConcurrentStore sink, Set<TimingConfig> configs, Clock clock)
	{
		this.sink = sink;
		startTimes = new HashMap();
		this.configs = new HashMap();
		for(TimingConfig config: configs)
		{
			// Configs are keyed by their end event; if two configs share one, the one that comes
			// later in the set's iteration order wins.
			this.configs.put(config.endEvent, config);
		}
		this.clock = clock;
	}
	
	@Override
	public final void onStart(com.google.android.gms.internal.ads.h0_2 event, String item)
	{
		startTimes.put(event, clock.currentTimeMillis());
	}
	
	@Override
	public final void onSuccess(com.google.android.gms.internal.ads.h0_2 event, String item)
	{
		if(startTimes.containsKey(event))
		{
			// Example: a start stamped at 1000 ms and a success at 1250 ms store the value prefix
			// followed by 250.
			long elapsed = clock.currentTimeMillis() - startTimes.get(event);
			Map<String, String> map = sink.values;
			// String.valueOf turns a null item into "null", so the key always has text after the
			// prefix.
			String itemName = String.valueOf(item);
			String keyPrefix = BinaryDecoder.decode("");
			String key = itemName.length() != 0 ? keyPrefix.concat(itemName) : new String(keyPrefix);
			String duration = String.valueOf(Long.toString(elapsed));
			String valuePrefix = BinaryDecoder.decode("");
			map.put(key, duration.length() != 0 ? valuePrefix.concat(duration) : new String(valuePrefix));
		}
		if(configs.containsKey(event))
		{
			reportDuration(event, true);
		}
	}
	
	@Override
	public final void onCancel(com.google.android.gms.internal.ads.h0_2 event, String item) {}
	
	@Override
	public final void onFailure(com.google.android.gms.internal.ads.h0_2 event, String item, Throwable error)
	{
		if(startTimes.containsKey(event))
		{
			long elapsed = clock.currentTimeMillis() - startTimes.get(event);
			Map<String, String> map = sink.values;
			String itemName = String.valueOf(item);
			String keyPrefix = BinaryDecoder.decode("");
			String key = itemName.length() != 0 ? keyPrefix.concat(itemName) : new String(keyPrefix);
			String duration = String.valueOf(Long.toString(elapsed));
			String valuePrefix = BinaryDecoder.decode("");
			map.put(key, duration.length() != 0 ? valuePrefix.concat(duration) : new String(valuePrefix));
		}
		if(configs.containsKey(event))
		{
			reportDuration(event, false);
		}
	}
	
	/**
	 * z selects which of two prefix expressions leads the stored value, and onSuccess passes true;
	 * nothing is written unless the config's start event was stamped.
	 */
	public final void reportDuration(com.google.android.gms.internal.ads.h0_2 event, boolean z)
	{
		com.google.android.gms.internal.ads.h0_2 startEvent = configs.get(event).startEvent;
		String a ;
		if (true != z)
		{
			a = BinaryDecoder.decode("");
		}
		else
		{
			a = BinaryDecoder.decode("");
		}
		if (startTimes.containsKey(startEvent))
		{
			// The span runs from the config's start event, not from the ending event, and is
			// stored under the config's name.
			long elapsed = clock.currentTimeMillis() - startTimes.get(startEvent);
			Map<String, String> map = sink.values;
			String a2 = configs.get(event).name;
			String e = a2.length() != 0 ? BinaryDecoder.decode("").concat(a2) : new String(BinaryDecoder.decode(""));
			String stringBuilder = String.valueOf(Long.toString(elapsed));
			map.put(e, stringBuilder.length() != 0 ? a.concat(stringBuilder) : new String(a));
		}
	}
}
