package app.ads;

// a runnable that does nothing, used as a state marker
public final class MarkerRunnable implements Runnable {
    public final int kind;

    public MarkerRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
