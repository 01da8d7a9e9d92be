package app.ads2;

import android.content.Context;
import android.os.StrictMode;

import java.util.concurrent.Callable;

import app.util.LogUtils;
import text.Strings;

/**
 * Runs a piece of web view setup that reads or writes the disk (user agent, web view settings) on the calling thread,
 * with disk access allowed for its length; a failure is logged and gives null.
 */
public final class CallableRunner {
    private CallableRunner() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T execute(Context context, Callable callable) {
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
            return (T) callable.call();
        } catch (Throwable t) {
            LogUtils.logErrorThrowable(Strings.get(""), t);
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
