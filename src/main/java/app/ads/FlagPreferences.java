/*
 * Answers flag lookups from three sources loaded once by initialize: the app's manifest metadata
 * Bundle, a private SharedPreferences file, and a JSONObject parsed from one string entry of that
 * file. get waits up to five seconds for loadedSignal and falls back to a flag's default while
 * nothing is loaded. It then picks a source by the flag's source value: 2 reads the Bundle, 1
 * reads the JSON cache when that holds the key, and anything else, including a 1 whose key is
 * absent, reads the preferences. Changes to the JSON entry rebuild the cache through the change
 * listener.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.StringDecoder;

@ParametersAreNonnullByDefault
public final class FlagPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Guards initialization and the re-checks in get; initialize holds it for its whole body.
     */
    public final Object lock = new Object();
    /**
     * Opened once initialize ends, whether it succeeds or throws, which releases threads blocked
     * in get.
     */
    public final ConditionVariable loadedSignal = new ConditionVariable();
    public volatile boolean isLoaded;
    public volatile boolean loadFailed;
    public Context context;
    public SharedPreferences preferences;
    public Bundle bundle;
    public JSONObject jsonCache;

    public FlagPreferences() {
        this.isLoaded = false;
        this.loadFailed = false;
        this.preferences = null;
        this.bundle = new Bundle();
        this.jsonCache = new JSONObject();
    }

    /**
     * Loads the flags once: the app's metadata Bundle, the flags preferences (watched for changes) and the settings
     * JSON kept in them; installs the reader of flags made with a kind. Readers waiting in {@link #get} go on after.
     */
    public final void initialize(Context context) {
        if (this.isLoaded) {
            return;
        }
        synchronized (this.lock) {
            if (this.isLoaded) {
                return;
            }
            // loadFailed is true only while this locked block runs; the finally resets it.
            this.loadFailed = true;
            Context appContext = context.getApplicationContext();
            // The application context is kept when available, so this long-lived object does not
            // hold on to a shorter-lived context.
            this.context = appContext == null ? context : appContext;
            try {
                // metaData can be null, which makes every source-2 flag return its default; a
                // failed lookup keeps the empty Bundle from the constructor.
                this.bundle = this.context.getPackageManager()
                        .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            }
            try {
                this.preferences = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                this.preferences.registerOnSharedPreferenceChangeListener(this);
                FlagStore.initialize(new PreferenceStore(this));
                this.reloadJson();
                // Reached only if every step above succeeds; if one throws, isLoaded stays false,
                // waiters are still released, get answers with defaults, and a later initialize
                // call can run again.
                this.isLoaded = true;
            } finally {
                this.loadFailed = false;
                this.loadedSignal.open();
            }
        }
    }

    public final <T> T get(Flag<T> key) {
        // Waits at most 5000 ms; on timeout it throws IllegalStateException unless loadFailed is
        // true when checked under the lock.
        boolean waited = this.loadedSignal.block(5000);
        if (!waited) {
            synchronized (this.lock) {
                if (!this.loadFailed) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
        }

        // The unlocked check is confirmed under the lock before the flag's default is returned.
        if (!this.isLoaded || this.preferences == null) {
            synchronized (this.lock) {
                if (!this.isLoaded || this.preferences == null) {
                    return key.defaultValue;
                }
            }
        }

        int type = key.source;
        if (type == 2) {
            if (this.bundle == null) {
                return key.defaultValue;
            }
            return key.readFromBundle(this.bundle);
        }

        if (type == 1) {
            if (this.jsonCache.has(key.key)) {
                return key.readFromJson(this.jsonCache);
            }
        }

        // Reading SharedPreferences can touch disk, so StrictMode disk reads and writes are
        // allowed for this one read, and the old policy is restored in finally even if the read
        // throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();

        try {
            StrictMode.ThreadPolicy newPolicy = new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build();
            StrictMode.setThreadPolicy(newPolicy);

            return key.readFromPreferences(this.preferences);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Fetches the JSON entry through TaskRunner.run and replaces the cache; with no preferences it
     * does nothing, and a parse failure keeps the previous cache.
     */
    public final void reloadJson() {
        if (this.preferences == null) {
            return;
        }

        try {
            StoredValueSource task = () -> this.preferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            String json = (String) TaskRunner.run(task);

            this.jsonCache = new JSONObject(json);
        }
        catch (JSONException e) {
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (StringDecoder.decode("").equals(key)) {
            this.reloadJson();
        }
    }
}
