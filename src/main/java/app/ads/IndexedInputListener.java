package app.ads;

// Takes the result of one input of an aggregate future once that input is done, then counts it as finished.
public final class IndexedInputListener implements Runnable {
    public final AggregateFuture owner;
    public final ExecutableFuture input;
    public final int index;

    public IndexedInputListener(AggregateFuture owner, ExecutableFuture input, int index) {
        this.owner = owner;
        this.input = input;
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            if (this.input.isCancelled()) {
                this.owner.inputs = null;
                this.owner.cancel(false);
            } else {
                this.owner.processFuture(this.index, this.input);
            }
        } finally {
            AggregateFuture.collectFutures(this.owner, null);
        }
    }
}
