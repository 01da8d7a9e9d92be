/*
 * Answers class lookups by asking its registries in array order, so the first registry that
 * supports a class supplies its factory.
 */
package app.ads;

import strings.BinaryDecoder;

public final class CompositeResolver implements ClassRegistry
{
	public final ClassRegistry[] resolvers;
	
	/**
	 * The array is kept as given and must have at least two entries, or the lookups index past its
	 * end.
	 */
	public CompositeResolver(ClassRegistry... messageInfoFactorys)
	{
		resolvers = messageInfoFactorys;
	}
	
	// Only the first two resolvers are consulted.
	@Override
	public boolean supportsClass(Class<?> cls)
	{
		ClassRegistry[] resolvers = this.resolvers;
		for(int i = 0; i < 2; i++)
		{
			if(resolvers[i].supportsClass(cls))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public MessageInfoType getFactory(Class<?> cls)
	{
		ClassRegistry[] resolvers = this.resolvers;
		for(int i = 0; i < 2; i++)
		{
			ClassRegistry resolver = resolvers[i];
			if(resolver.supportsClass(cls))
			{
				return resolver.getFactory(cls);
			}
		}
		// Reached only when neither consulted registry supports the class; the exception message
		// is the prefix followed by the class name.
		String name = cls.getName();
		String prefix = BinaryDecoder.decode("");
		throw new UnsupportedOperationException((name.length() != 0) ? prefix.concat(name) : new String(prefix));
	}
}
