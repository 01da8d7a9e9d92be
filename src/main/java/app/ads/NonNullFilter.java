/*
 * Shared transformer that copies a list into a new one in the same order, dropping null elements;
 * [a, null, b] becomes [a, b].
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class NonNullFilter implements Transformer
{
	public static final Transformer INSTANCE = new NonNullFilter();
	
	@Override
	public final Object apply(Object list)
	{
		List<ImageInfoStub> list1 = (List) list;
		List arrayList = new ArrayList();
		for (ImageInfoStub item : list1)
		{
			if (item != null)
			{
				arrayList.add(item);
			}
		}
		return arrayList;
	}
}
