/*
 * Gives one shared settings reader per content URI and lazily loads that URI's string key/value
 * pairs. getInstance creates and caches an instance under the class lock, and its constructor
 * registers a content observer on the URI. loadValues fills the volatile map at most once per
 * success, using double-checked locking, with StrictMode disk reads allowed during the query.
 * lookup reads single keys from that map. unregisterAll detaches every observer and empties the
 * cache.
 */
package app.proto;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.support.BinaryHelpers;
import o9.LoadValuesTask;
import r2.Strings;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class ContentSettings implements StringLookup {
    /**
     * One instance per URI, guarded by the ContentSettings class lock that both getInstance and
     * the synchronized static unregisterAll hold.
     */
    public static final Map<Uri, ContentSettings> instances = new ArrayMap<>();
    public static final String[] projection = new String[]{Strings.decode(""), Strings.decode("")};
    public final Object lock = new Object();
    public final List<ExposureListener> listeners = new ArrayList<>();
    public final ContentObserver observer;
    public final ContentResolver resolver;
    public final Uri uri;
    /**
     * Null until a load succeeds; volatile so the unlocked first read in loadValues sees a map
     * published by another thread.
     */
    public volatile Map<String, String> values;

    public ContentSettings(ContentResolver contentResolver, Uri uri) {
        this.observer = new ConfigChangeObserver(this);
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(uri);
        this.resolver = contentResolver;
        this.uri = uri;
        // Each new instance starts observing the URI as soon as it is built; this call sits inside
        // the try in getInstance, which catches SecurityException.
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    public static ContentSettings getInstance(ContentResolver contentResolver, Uri uri) {
        ContentSettings contentSettings;
        synchronized (ContentSettings.class) {
            Map<Uri, ContentSettings> map = instances;
            contentSettings = (ContentSettings) ((SimpleArrayMap) map).get(uri);
            if (contentSettings == null) {
                // If construction throws SecurityException nothing is cached and null is returned,
                // so a later call for the same URI tries again.
                try {
                    ContentSettings created = new ContentSettings(contentResolver, uri);
                    try {
                        ((SimpleArrayMap) map).put(uri, created);
                        contentSettings = created;
                    } catch (SecurityException ignored) {
                        contentSettings = created;
                    }
                } catch (SecurityException ignored) {
                }
            }
        }
        return contentSettings;
    }

    public static synchronized void unregisterAll() {
        for (ContentSettings settings : (Collection<ContentSettings>) ((ArrayMap) instances).values()) {
            settings.resolver.unregisterContentObserver(settings.observer);
        }
        ((SimpleArrayMap) instances).clear();
    }

    public final Map<String, String> loadValues() {
        Map<String, String> map = this.values;
        if (map == null) {
            synchronized (this.lock) {
                // Read again under the lock so only one thread runs the query when several arrive
                // together.
                map = this.values;
                if (map == null) {
                    // The query reads from disk, so StrictMode disk reads are allowed for its
                    // duration and the previous policy is restored in finally.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map) BinaryHelpers.runAsSelf(new LoadValuesTask(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        Log.e(Strings.decode(""), Strings.decode(""));
                        // A failed load stores null, which leaves values unset so the next call
                        // repeats the query.
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    this.values = map;
                }
            }
        }
        if (map == null) {
            // Callers get an empty map rather than null when loading failed.
            return Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final Object lookup(String key) {
        // Returns null when the key is absent from the loaded map.
        return (String) loadValues().get(key);
    }
}
