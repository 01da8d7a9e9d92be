package app.ads;

import android.content.Context;
import android.os.Bundle;

/** What a request component is built from: the context, the request settings and the request's extras. */
public final class AppDataSource {
    public Context context;
    public ConfigSource2 config;
    public Bundle extras;
    public Object value;

    public AppDataSource() {
    }

    /** A copy of the given source, as the component builder keeps it. */
    public AppDataSource(AppDataSource source) {
        this.context = source.context;
        this.config = source.config;
        this.extras = source.extras;
        this.value = source.value;
    }
}
