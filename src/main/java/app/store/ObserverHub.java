/*
 * Holds an executor and a HashSet of config update listeners, which starts empty.
 */
package app.store;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.callbacks.ConfigUpdateListenerAdapter;
import text.Strings;

public class ObserverHub {
    public final Set<ConfigUpdateListenerAdapter> listeners = new HashSet<>();
    public final Executor executor;

    static {
        // Charset.forName and Pattern.compile throw on an unsupported name or an invalid regex. A
        // bad value here therefore fails class initialization on first use of the class.
        Charset.forName(Strings.decode(""));
        Pattern.compile(Strings.decode(""), Pattern.CASE_INSENSITIVE);
        Pattern.compile(Strings.decode(""), Pattern.CASE_INSENSITIVE);
    }

    public ObserverHub(Executor executor, CacheSource remoteCache, CacheSource fetchedCache) {
        this.executor = executor;
    }
}
