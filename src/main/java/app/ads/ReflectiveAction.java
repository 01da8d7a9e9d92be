/*
 * Calls a reflectively loaded static method with the target's context and records the Boolean
 * answer as a flag state in the signal message: a0_2.o for true, a0_2.g for false, and a0_2.p when
 * the invoked method itself throws.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import strings.BinaryDecoder;

public final class ReflectiveAction extends TimedMethodTask
{
	public ReflectiveAction(DexModuleLoader dexModuleLoader, MessageBuilder4 configManager, int mask)
	{
		super(dexModuleLoader, BinaryDecoder.decode(""),
			BinaryDecoder.decode(""), configManager, mask, 73);
	}
	
	@Override
	public final void invoke() throws
		IllegalAccessException
	{
		try
		{
			final boolean booleanValue = (Boolean) method.invoke(null, target.context);
			final MessageBuilder2 builder = parameters;
			com.google.android.gms.internal.ads.a0_2 state = booleanValue ? com.google.android.gms.internal.ads.a0_2.o
				: com.google.android.gms.internal.ads.a0_2.g;
			// Once the builder has been built, its instance is copied before the write and isBuilt
			// is cleared, so later writes reuse that copy.
			if(builder.isBuilt)
			{
				builder.copyOnWrite();
				builder.isBuilt = false;
			}
			SignalProto.setFlagState((SignalProto) builder.instance, state);
			return;
		}
		catch(InvocationTargetException e)
		{
			final MessageBuilder2 builder = parameters;
			com.google.android.gms.internal.ads.a0_2 state = com.google.android.gms.internal.ads.a0_2.p;
			if(builder.isBuilt)
			{
				builder.copyOnWrite();
				builder.isBuilt = false;
			}
			SignalProto.setFlagState((SignalProto) builder.instance, state);
			return;
		}
	}
}
