/*
 * Reflective task that fills a signal message's value. It first stores -1, so that value stays if
 * the reflective call throws. It then calls the static method held by the base class with the
 * host's context and stores the returned long. Before each write, when the builder is already
 * built, it calls copyOnWrite and clears isBuilt.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import strings.Strings;

public final class TimestampFieldTask extends TimedMethodTask
{
	public TimestampFieldTask(ReflectionHost host, MessageBuilder4 parcelPreparer_, int id){
		super(host, Strings.a(""),
				Strings.a(""), parcelPreparer_, id, 12);
	}

	@Override
	public final void invoke() throws IllegalAccessException, InvocationTargetException
	{
		final ProtoBuilder builder = this.parcelPreparer;
		if (builder.isBuilt) {
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		SignalMessage.setValue((SignalMessage) builder.instance, -1L);

		final ProtoBuilder resultBuilder = this.parcelPreparer;
		final long value = (Long) method.invoke(null, this.target.context);
		if (resultBuilder.isBuilt) {
			resultBuilder.copyOnWrite();
			resultBuilder.isBuilt = false;
		}
		SignalMessage.setValue((SignalMessage) resultBuilder.instance, value);
	}
}
