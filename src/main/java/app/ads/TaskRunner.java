package app.ads;

import android.os.StrictMode;

/** Reads a stored value with disk reads and writes allowed on the calling thread. */
public final class TaskRunner {
    public static Object run(StoredValueSource source) {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
            return source.getStoredValue();
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
