package app.ads;

/** Pings one url on a thread of its own (the answer is read and dropped, as {@link ComicContext#load}). */
public final class ThreadRunner extends Thread {
    public final String url;

    public ThreadRunner(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        new ComicContext(null).load(this.url);
    }
}
