/*
 * Message type holding a name string and a byte payload, with one shared default instance that
 * both static getters return.
 */
package app.ads;

import strings.BinaryDecoder;

public final class ConfigMessage5 extends GeneratedMessage<ConfigMessage5, SignalBuilder> implements AdSignalProvider
{
	private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
	// These field names are looked up reflectively through the message schema.
	private int zzf;
	private String zzb = "";
	private ByteString zze = ByteString.EMPTY;
	
	@Override
	public final Object dynamicMethod(int method, Object arg1, Object arg2)
	{
		// Subtracting one maps method 1 to case 0, so method 2 and any number outside 1 and 3 to 6
		// fall to the default and return null.
		switch(method -1)
		{
		case 0:
			return (byte) 1;
		case 2:
			Object[] a1 = new Object[]{BinaryDecoder.decode(""), BinaryDecoder.decode(""), BinaryDecoder.decode("")};
			// The schema pairs the default instance with an info string and the three strings in
			// a1.
			return new RawMessageInfo(DEFAULT_INSTANCE, BinaryDecoder.decode(""), a1);
		case 3:
			return new ConfigMessage5();
		case 4:
			return new SignalBuilder(1);
		case 5:
			return DEFAULT_INSTANCE;
		default:
			return null;
		}
	}
	
	static
	{
		// Registration runs once when the class initializes; static initializers run in textual
		// order, so DEFAULT_INSTANCE is already built here.
		GeneratedMessage.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
	}
	
	public static ConfigMessage5 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}
	
	public final String getName()
	{
		return zzb;
	}
	
	public final ByteString getData()
	{
		return zze;
	}
	
	/**
	 * Returns the same shared instance as getDefaultInstance.
	 */
	public static ConfigMessage5 getDefault()
	{
		return DEFAULT_INSTANCE;
	}
}
