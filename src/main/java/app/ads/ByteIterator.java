/*
 * Walks the bytes of a ByteString from index 0 up to the size read at construction, returning one
 * byte per nextByte call.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIterator2
{
	public final ByteString bytes;
	public int position;
	public final int limit;
	
	public ByteIterator(ByteString bytes)
	{
		position = 0;
		this.bytes = bytes;
		limit = bytes.size();
	}
	
	@Override
	public final boolean hasNext()
	{
		return position < limit;
	}
	
	@Override
	public final byte nextByte()
	{
		int i = position;
		// For a 3-byte string, the first three calls return indexes 0, 1 and 2, and the fourth
		// throws NoSuchElementException.
		if(i >= limit)
		{
			throw new NoSuchElementException();
		}
		else
		{
			position = i + 1;
			return bytes.byteAt(i);
		}
	}
}
