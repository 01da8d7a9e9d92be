/*
 * Flag subclass with a static factory that builds a flag from a key.
 */
package app.ads;

public final class BooleanFlag2<T> extends Flag
{
	public BooleanFlag2(String cls, T t, int src)
	{
		super(cls, t, src);
	}
	
	/**
	 * Passes the key, Boolean.TRUE and 1 to the constructor.
	 */
	public static Flag createBooleanFlag(String key, boolean bool)
	{
		return new BooleanFlag2<>(key, Boolean.TRUE, 1);
	}
}
