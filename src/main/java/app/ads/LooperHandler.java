package app.ads;

import android.os.Handler;
import android.os.Looper;

/** The ads' handler on a given looper (the main one, or a worker thread's). */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
