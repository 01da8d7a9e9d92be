/*
 * Memoizes the future produced by a source supplier for ttlMillis. get reuses the cached
 * DeadlineRequest until its deadline falls before its clock's current time. At that point it asks
 * the source again, wraps the result with a new deadline and stores it in the atomic reference.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

import app.time.Clock;

public final class CachingSupplier<T extends Callback5<?>> implements ListenerEntry<T> {
    public final AtomicReference<DeadlineRequest<T>> cachedValue = new AtomicReference<>();
    public final Clock clock;
    public final ListenerEntry<T> source;
    public final long ttlMillis;

    @Override
    public final ExecutableFuture<T> get() {
        DeadlineRequest<T> deadlineRequest = this.cachedValue.get();
        // Expiry is checked with the clock stored in the request, and a request whose deadline
        // equals the current time is still served.
        if (deadlineRequest == null || deadlineRequest.deadlineMs < deadlineRequest.clock.currentTimeMillis()) {
            deadlineRequest = new DeadlineRequest<>(this.source.get(), this.ttlMillis, this.clock);
            this.cachedValue.set(deadlineRequest);
        }
        return deadlineRequest.future;
    }

    public CachingSupplier(final ListenerEntry<T> listenerEntry, final long ttlMillis, final Clock clock) {
        this.clock = clock;
        this.source = listenerEntry;
        this.ttlMillis = ttlMillis;
    }
}
