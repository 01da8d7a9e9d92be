package app.ads;

import app.ads.StringDecoder;

public final class ResultNotifier implements CompletionListener, TaskCallback {
    public final ResultFuture future;

    public ResultNotifier(ResultFuture future, int mode) {
        this.future = future;
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            this.future.complete(null);
        } else {
            Exception e = new Exception(StringDecoder.decode(""));
            ResultFuture resultFuture = this.future;
            ResultFuture.consume(resultFuture.delegate.fail(e));
        }
    }

    @Override
    public void onCompleted() {
        TaskException exception = new TaskException(StringDecoder.decode(""));
        ResultFuture resultFuture = this.future;
        ResultFuture.consume(resultFuture.delegate.fail(exception));
    }
}
