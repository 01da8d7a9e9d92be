/*
 * Defers one video playback call as a Runnable. Mode 0, set by the ViewHost constructor, calls
 * setVideoPlayback on that host's inner host field, and mode 1 calls it on the AdViewHost
 * directly. Both pass the stored flag and delay unchanged, so the call happens on whatever thread
 * later runs the task.
 */
package app.ads;

public final class DeferredTask2 implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public final long delay;

    public DeferredTask2(ViewHost target, boolean flag, long delay) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.delay = delay;
    }

    public DeferredTask2(AdViewHost target, boolean flag, long delay) {
        this.mode = 1;
        this.target = target;
        this.flag = flag;
        this.delay = delay;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ViewHost target = (ViewHost) this.target;
                boolean flag = this.flag;
                long delay = this.delay;
                target.host.setVideoPlayback(flag, delay);
                return;
            }
            default: {
                AdViewHost target = (AdViewHost) this.target;
                boolean flag = this.flag;
                long delay = this.delay;
                target.setVideoPlayback(flag, delay);
                return;
            }
        }

    }
}
