/*
 * Settable future of a SessionResult that, when cancelled, first releases its holder's session and
 * then cancels the delegate future.
 */
package app.ads;

public final class CancelableFuture extends SettableFuture<SessionResult> {

    public final SessionHolder holder;

    public CancelableFuture(SessionHolder sessionHolder) {
        this.holder = sessionHolder;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The session is released even when the delegate is already done and its cancel returns
        // false.
        SessionHolder.releaseSession(this.holder);
        return delegate.cancel(mayInterruptIfRunning);
    }
}
