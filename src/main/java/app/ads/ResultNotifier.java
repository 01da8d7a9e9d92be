/*
 * Completes a SettableFuture from task callbacks: a successful onComplete sets it to null, and a
 * failed onComplete or any onCompleted call sets an exception.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ResultNotifier implements CompletionListener, TaskCallback {
    public final SettableFuture future;

    public ResultNotifier(SettableFuture future, int mode) {
        this.future = future;
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            this.future.set(null);
        } else {
            Exception e = new Exception(StringDecoder.decode(""));
            SettableFuture resultFuture = this.future;
            // The boolean that the delegate's setException returns is passed to
            // SettableFuture.checkState.
            SettableFuture.checkState(resultFuture.delegate.setException(e));
        }
    }

    @Override
    public void onCompleted() {
        TaskException exception = new TaskException(StringDecoder.decode(""));
        SettableFuture resultFuture = this.future;
        SettableFuture.checkState(resultFuture.delegate.setException(exception));
    }
}
