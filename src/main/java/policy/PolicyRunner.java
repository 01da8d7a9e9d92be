package policy;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import java.util.concurrent.Callable;

import text.Strings;

/** Runs a check with disk reads and writes allowed on the calling thread; a check that fails counts as false. */
public final class PolicyRunner {
    public static Boolean run(Context context, Callable<Boolean> check) {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
            return check.call();
        } catch (Exception e) {
            Log.w(Strings.decode(""), e);
            return Boolean.FALSE;
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
