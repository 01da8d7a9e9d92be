/*
 * Reads the file named by a NamedStore from app-private storage, decodes it as text with
 * NamedStore.CHARSET and parses it into a CacheEntry. A missing file or malformed JSON yields
 * null. Other exceptions, such as IOException, propagate after the stream is closed. The read
 * holds the NamedStore's monitor, so it is serialized with any other code that locks the same
 * instance.
 */
package app.store;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared as a raw Callable. The result is a CacheEntry, or null when there is nothing usable to
 * load.
 */
public final class FileLoadTask implements Callable {
    public final NamedStore cache;

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        NamedStore namedStore = this.cache;
        synchronized (namedStore) {
            try {
                NamedStore store = namedStore;
                try {
                    FileInputStream file_inputstream = store.context.openFileInput(store.name);
                    try {
                        // The buffer is sized from available() and filled with a single read call
                        // before the bytes are turned into a string.
                        int available = file_inputstream.available();
                        byte[] buf = new byte[available];
                        file_inputstream.read(buf, 0, available);
                        String str = new String(buf, NamedStore.CHARSET);
                        CacheEntry fromJson = CacheEntry.fromJson(new JSONObject(str));
                        file_inputstream.close();
                        return fromJson;
                    } catch (JSONException | FileNotFoundException unused) {
                        if (file_inputstream != null) {
                            file_inputstream.close();
                        }
                        return null;
                    } catch (Throwable th) {
                        if (file_inputstream != null) {
                            file_inputstream.close();
                        }
                        throw th;
                    }
                } catch (FileNotFoundException unused) {
                    return null;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public FileLoadTask(NamedStore cache) {
        this.cache = cache;
    }
}
