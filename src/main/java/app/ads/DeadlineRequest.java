package app.ads;

import app.time.Clock;

/** A future together with a deadline computed from a clock. */
public final class DeadlineRequest<S extends Callback5<?>> {

	public final ExecutableFuture<S> future;
	public final Clock clock;
	public final long deadlineMs;

	/**
	 * @param future The future.
	 * @param timeoutMs The timeout, added to the clock's current time
	 * @param clock The clock used to compute the deadline
	 */
	public DeadlineRequest(ExecutableFuture<S> future, long timeoutMs, Clock clock) {
		this.future = future;
		this.clock = clock;
		this.deadlineMs = clock.currentTimeMillis() + timeoutMs;
	}

}
