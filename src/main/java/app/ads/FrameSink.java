package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Keeps the time of the last frame a codec rendered; before API 30 the time comes through its handler in two ints.
 */
public class FrameSink implements FrameSinkProxy, Handler.Callback {
    public final Handler handler;
    public long lastRenderedTimeUs = -9223372036854775807L;

    public FrameSink() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        handleFrameRendered(((long) message.arg1 << 32) | (message.arg2 & 0xFFFFFFFFL));
        return true;
    }

    @Override
    public void handleFrameRendered(long presentationTimeUs) {
        this.lastRenderedTimeUs = presentationTimeUs;
    }
}
