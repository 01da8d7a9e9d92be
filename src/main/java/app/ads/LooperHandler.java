package app.ads;

import android.os.Handler;
import android.os.Looper;

/** A handler on a given looper, for callbacks the SDK registers from its own threads. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
