/*
 * Before the map is frozen, every entry whose key reports isDefaultInstance gets its list value
 * replaced by an unmodifiable view, in both the array part and the overflow map. The base class
 * then freezes the map.
 */
package app.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FrozenMapMessage extends SmallSortedMap
{
	public FrozenMapMessage(int src)
	{
		super(src);
	}
	
	@Override
	public final void makeImmutable()
	{
		// When isImmutable is already set, the wrapping is skipped and only the base call runs.
		if(!isImmutable)
		{
			for (int i = 0; i < getArrayEntryCount(); i++)
			{
				Map.Entry entry = getArrayEntry(i);
				if(((Orderable) entry.getKey()).isDefaultInstance())
				{
					entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
				}
			}
			for(Map.Entry entry: (Iterable<Map.Entry>) (Iterable) (overflowMap.isEmpty() ? EmptyIterables.EMPTY_ITERABLE : overflowMap.entrySet()))
			{
				if(((Orderable) entry.getKey()).isDefaultInstance())
				{
					entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
				}
			}
		}
		super.makeImmutable();
	}
}
