package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A handler whose messages all pass through {@link #processMessage}, which subclasses wrap (error reporting). */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        processMessage(message);
    }

    /** Dispatches the message as a plain handler does. */
    public void processMessage(Message message) {
        super.dispatchMessage(message);
    }
}
