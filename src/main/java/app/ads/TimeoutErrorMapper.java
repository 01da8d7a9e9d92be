package app.ads;

import java.util.concurrent.TimeoutException;

public final class TimeoutErrorMapper implements FailureMapper
{
	public static final FailureMapper INSTANCE = new TimeoutErrorMapper();

	@Override
	public final Future2 apply(final Object value)
	{
		final TimeoutException exception = (TimeoutException) value;
		return new com.google.android.gms.internal.ads.i1_2<>(new CodedException(5));
	}
}
