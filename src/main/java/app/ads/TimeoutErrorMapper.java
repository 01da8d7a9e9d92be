/*
 * Recovery step that turns a TimeoutException into a future carrying a CodedException with code 5,
 * through one shared instance.
 */
package app.ads;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrorMapper implements Recoverer
{
	public static final Recoverer INSTANCE = new TimeoutErrorMapper();

	@Override
	public final ExecutableFuture apply(final Object value)
	{
		final TimeoutException exception = (TimeoutException) value;
		return new com.google.android.gms.internal.ads.i1_2<>(new CodedException(5));
	}
}
