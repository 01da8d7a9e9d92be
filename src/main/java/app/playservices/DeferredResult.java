package app.playservices;

import java.util.concurrent.Callable;

// A failed verification whose message is worked out only when someone reads it.
public final class DeferredResult extends Status {
    public final Callable<String> messageTask;

    public DeferredResult(Callable<String> messageTask) {
        super(false, null, null);
        this.messageTask = messageTask;
    }

    @Override
    public final String getMessage() {
        try {
            return this.messageTask.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
