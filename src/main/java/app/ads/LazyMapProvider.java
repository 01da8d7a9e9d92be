/*
 * Base for providers of a map built from per-key providers, which are kept behind a read-only
 * view.
 */
package app.ads;

import java.util.Collections;
import java.util.Map;

public abstract class LazyMapProvider<K, V, V2> implements Provider2<Map<K, V2>>
{
	public final Map<K, Provider2<V>> entries;
	
	public LazyMapProvider(Map<K, Provider2<V>> map)
	{
		// unmodifiableMap wraps the map rather than copying it, so later changes to the passed map
		// still show through.
		entries = Collections.unmodifiableMap(map);
	}
}
