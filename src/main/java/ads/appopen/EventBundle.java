package ads.appopen;

import android.util.SparseArray;

import com.selvofen.cimoc.App;

import app.engine.BaseSource;
import app.entity.SourceConfig;
import app.source.ComicSource;
import ja.ConnectionManager;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import source.ServerSource;

/**
 * The app's comic sources by id. Each source is made once, from the settings it reads when made, and kept in
 * {@link #items}; an update of the sources' settings clears them, so they are made again.
 */
public class EventBundle {
    /** The ids of the sources, as each one stamps the comics it parses. */
    public static final int COMIC_SOURCE = 6;
    public static final int SERVER_SOURCE = 104;

    public static EventBundle instance;

    public final SparseArray<BaseSource> items = new SparseArray<>();
    /** The sources' clients and headers for the image loading; an id of no source loads with the app's client. */
    public final Host host = source -> {
        BaseSource item = getSource(source);
        return item != null ? item : new ConnectionManager() {
            @Override
            public OkHttpClient getHttpClient() {
                return App.getHttpClient();
            }

            @Override
            public Headers getHeaders() {
                return Headers.of();
            }
        };
    };

    /** Who gives the image loading a source's client and headers. */
    public interface Host {
        ConnectionManager getConnectionManager(int source);
    }

    public static synchronized EventBundle getInstance() {
        if (instance == null) {
            instance = new EventBundle();
        }
        return instance;
    }

    /** The source of the id, or null for an id no source has. */
    public synchronized BaseSource getSource(int source) {
        BaseSource item = this.items.get(source);
        if (item == null) {
            if (source == COMIC_SOURCE) {
                item = new ComicSource(new SourceConfig(ComicSource.NAME, source));
            } else if (source == SERVER_SOURCE) {
                item = new ServerSource(new SourceConfig(ServerSource.PREF_KEY, source));
            } else {
                return null;
            }
            this.items.put(source, item);
        }
        return item;
    }
}
