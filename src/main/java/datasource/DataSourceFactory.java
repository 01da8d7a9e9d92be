package datasource;

import android.content.Context;

import app.ads.DataSource;
import app.ads.HttpDataSourceFactory;
import app.ads.Provider3;
import app.ads.SchemeRoutingDataSource;

/**
 * Makes data sources that read any URI scheme (file, asset, content, raw resource, data, UDP), over HTTP for the
 * rest, with the given user agent.
 */
public final class DataSourceFactory implements Provider3 {
    public final Context context;
    public final Provider3 baseFactory;

    public DataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        HttpDataSourceFactory httpFactory = new HttpDataSourceFactory();
        httpFactory.userAgent = userAgent;
        this.baseFactory = httpFactory;
    }

    @Override
    public final DataSource provide() {
        return new SchemeRoutingDataSource(context, baseFactory.provide());
    }
}
