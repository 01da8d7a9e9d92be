/*
 * Reflective timed task that calls a static method, parses its string result into a start and end
 * range, and writes both times into the shared signal message builder.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class SessionTimesWriter extends TimedMethodTask
{
	public SessionTimesWriter(DexModuleLoader loader, MessageBuilder4 builder, int index) 
	{
		super(loader, r2.a_2.a(""), r2.a_2.a(""), builder, index, 51);
	}	

	@Override
	public final void invoke() throws IllegalAccessException, InvocationTargetException 
	{
		// The builder's monitor is held across both writes, so other code locking the same builder
		// sees either both times or neither.
		synchronized(this.parameters)
		{
			// Called with no receiver and no arguments; reflection failures propagate to the
			// caller.
			final String methodResult = (String) method.invoke(null);
			final TimeRange range = new TimeRange(methodResult);
			final SignalBuilder startBuilder = this.parameters;
			final long start = range.start;
			// A builder marked built gets copyOnWrite and is marked unbuilt before the write.
			if (startBuilder.isBuilt)
			{
				startBuilder.copyOnWrite();
				startBuilder.isBuilt = false;
			}
			SignalMessage.setStartTime((SignalMessage) startBuilder.instance, start);
			// This is the same builder, and isBuilt is now false, so the second copy step is
			// skipped.
			final SignalBuilder endBuilder = this.parameters;
			final long end = range.end;
			if (endBuilder.isBuilt)
			{
				endBuilder.copyOnWrite();
				endBuilder.isBuilt = false;
			}
			SignalMessage.setEndTime((SignalMessage) endBuilder.instance, end);
		}
	}
}
