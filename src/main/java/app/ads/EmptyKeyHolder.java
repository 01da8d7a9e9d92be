/*
 * A shared instance with no fields. Any two objects of exactly this class are equal, and every
 * hash is 0.
 */
package app.ads;

public final class EmptyKeyHolder 
{
	
	public static final EmptyKeyHolder INSTANCE = new EmptyKeyHolder();

	@Override
	public final boolean equals(final Object another) 
	{
		if (this == another) 
		{
			return true;
		}
		if (another != null) 
		{
			final Class<? extends Object> anotherClass = another.getClass();
			if (EmptyKeyHolder.class == anotherClass) 
			{
				final EmptyKeyHolder other = (EmptyKeyHolder) another;
				if (DeviceUtils2.equalsNullSafe(null, null))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() 
	{
		int hashCode = 0;
		// Folding in a constant 0 always yields 0, which keeps hashCode consistent with equals.
		hashCode = 31 * hashCode + 0;
		return hashCode;
	}
}
