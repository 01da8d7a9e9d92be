/*
 * Callable that returns a boxed Boolean: true when the external storage state from Environment
 * equals a string from StringDecoder.
 */
package app.ads;

import android.os.Environment;

import java.util.concurrent.Callable;

public final class StorageAvailabilityCheck implements Callable {
    @Override
    public final Object call() {
        return Strings.StringDecoder.decode("").equals(Environment.getExternalStorageState());
    }
}
