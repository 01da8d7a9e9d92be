/*
 * A key made of an int type and a byte array with an offset and a length. Equality and hashing
 * cover all four fields, and the array is compared by content, so the key works in hash maps.
 */
package app.ads;

import java.util.Arrays;

public final class CacheKey
{
	public final int type;
	public final byte[] data;
	public final int offset;
	public final int length;

	public CacheKey(final int type, final byte[] data, final int offset, final int length) 
	{
	  this.type = type;
	  this.data = data;
	  this.offset = offset;
	  this.length = length;
	}
	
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
			if (CacheKey.class == anotherClass) 
			{
				final CacheKey other = (CacheKey) another;
				// The whole arrays are compared, not just the offset..length slice, so two keys
				// over equal slices of different arrays are still unequal.
				if ((type == other.type) && (offset == other.offset) && (length == other.length) && Arrays.equals(data, other.data)) 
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
		// Folds each field in with 31. For example, type 1, a null array (hash 0), offset 0 and
		// length 0 give 1, then 31, 961 and 29791.
		int hashCode = 0;
		hashCode = 31 * hashCode + this.type;
		hashCode = 31 * hashCode + Arrays.hashCode(this.data);
		hashCode = 31 * hashCode + this.offset;
		hashCode = 31 * hashCode + this.length;
		return hashCode;
	}
}
