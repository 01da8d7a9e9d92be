package app.proto;

// A call on the measurement service, run on the client's executor with the times it was made at.
public abstract class BaseTask implements Runnable {
    public final long timestamp;
    public final long elapsedRealtime;
    public final boolean reportErrors;
    public final DynamiteClient client;

    public BaseTask(DynamiteClient client, boolean reportErrors) {
        this.client = client;
        this.timestamp = client.clock.currentTimeMillis();
        this.elapsedRealtime = client.clock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    @Override
    public final void run() {
        if (this.client.disabled) {
            onError();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            this.client.reportError(e, false, this.reportErrors);
            onError();
        }
    }

    public abstract void execute() throws Exception;

    // Answers a waiting caller when the call could not be made.
    public void onError() {
    }
}
