/*
 * Finds and creates an ExtensionIndex implementation for a requested class. It first tries one
 * class whose name is derived from the request and builds it through its public no-argument
 * constructor. If that class is absent, it falls back to ServiceLoader over ServiceRegistry
 * providers. Either path calls create on each registry it obtains and casts the result to the
 * requested type.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import strings.BinaryDecoder;

public abstract class ServiceRegistry<T extends ExtensionIndex>
{
	public static final Logger LOGGER = Logger.getLogger(CodedOutput.class.getName());
	public static final String DEFAULT_CLASS_NAME = BinaryDecoder.decode("");
	
	public static <T extends ExtensionIndex> T loadImplementation(Class<T> messageLite)
	{
		ClassLoader classLoader = ServiceRegistry.class.getClassLoader();
		String str;
		if(messageLite.equals(ExtensionIndex.class))
		{
			str = DEFAULT_CLASS_NAME;
		}
		else
		{
			// Any other requested type must be in this class's package, because the looked-up name
			// is built from that package and the type's simple name.
			if(!messageLite.getPackage().equals(ServiceRegistry.class.getPackage()))
			{
				throw new IllegalArgumentException(messageLite.getName());
			}
			str = String.format(BinaryDecoder.decode(""), new Object[]
			{
				messageLite.getPackage().getName(), messageLite.getSimpleName()
			});
		}
		try
		{
			Class<?> registeredClass = Class.forName(str, true, classLoader);
			ServiceRegistry serviceRegistry;
			try
			{
				// Each reflective failure here is rethrown as IllegalStateException with the cause
				// attached, so callers only see one unchecked type.
				serviceRegistry = (ServiceRegistry) registeredClass.getConstructor().newInstance();
			}
			catch(NoSuchMethodException e)
			{
				throw new IllegalStateException(e);
			}
			catch(InstantiationException e)
			{
				throw new IllegalStateException(e);
			}
			catch(IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
			catch(InvocationTargetException e)
			{
				throw new IllegalStateException(e);
			}
			return (T) messageLite.cast(serviceRegistry.create());
		}
		catch(ClassNotFoundException e)
		{
			Iterator iterator = ServiceLoader.load(ServiceRegistry.class, classLoader).iterator();
			ArrayList arrayList = new ArrayList();
			while(iterator.hasNext())
			{
				try
				{
					// A provider that fails to load is logged at SEVERE and skipped, so the
					// remaining providers still count.
					arrayList.add(messageLite.cast(((ServiceRegistry) iterator.next()).create()));
				}
				catch(ServiceConfigurationError e1)
				{
					Logger logger = LOGGER;
					Level level = Level.SEVERE;
					String simpleName = messageLite.getSimpleName();
					String prefix = BinaryDecoder.decode("");
					String message = (simpleName.length() != 0) ? prefix.concat(simpleName) : new String(prefix);
					logger.logp(level, BinaryDecoder.decode(""),
						BinaryDecoder.decode(""), message, e1);
				}
			}
			// Exactly one result is returned as is, and no results give null; with several, a
			// static method of the requested type that takes a Collection combines them.
			if(arrayList.size() == 1)
			{
				return (T) arrayList.get(0);
			}
			else if(arrayList.size() == 0)
			{
				return null;
			}
			else
			{
				try
				{
					Class[] parameters = {Collection.class};
					return (T) messageLite.getMethod(BinaryDecoder.decode(""),
						parameters).invoke(null, arrayList);
				}
				catch(NoSuchMethodException e1)
				{
					throw new IllegalStateException(e1);
				}
				catch(IllegalAccessException e1)
				{
					throw new IllegalStateException(e1);
				}
				catch(InvocationTargetException e1)
				{
					throw new IllegalStateException(e1);
				}
			}
		}
	}
	
	public abstract T create();
}
