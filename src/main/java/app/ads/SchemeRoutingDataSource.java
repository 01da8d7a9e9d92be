/*
 * Routes each open to a data source picked from the URI scheme, or from the path when the scheme
 * is empty or equals a decoded scheme constant, then forwards read, getUri, getResponseHeaders and
 * close to that current source. Per-scheme sources are created lazily on first use and cached in
 * their fields for later opens; a scheme no branch claims goes to baseSource. Transfer listeners
 * are kept in a list so sources created after registration still receive them. Calls must follow
 * open, then read, then close.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SchemeRoutingDataSource implements DataSource {
    /**
     * Stored as the application context and passed to the asset, content and raw-resource sources
     * when they are created.
     */
    public final Context appContext;
    public final DataSource baseSource;
    public DataSource contentSource;
    /**
     * Source chosen by the latest open; null before open and after close, which makes read throw
     * NullPointerException, getUri return null and getResponseHeaders return an empty map.
     */
    public DataSource currentSource;
    public DataSource dataSchemeSource;
    public DataSource fallbackSource;
    public DataSource fileSource;
    /**
     * Every listener added so far, replayed into each source created afterwards.
     */
    public final List<SessionListener> listeners = new ArrayList();
    public DataSource rawResourceSource;
    public DataSource reflectiveSource;
    public DataSource udpSource;

    public SchemeRoutingDataSource(Context context, DataSource dataSource) {
        this.appContext = context.getApplicationContext();
        this.baseSource = dataSource;
    }

    /**
     * Called right after a source is lazily built so it gets every listener registered earlier;
     * the loop adds them in registration order.
     */
    public final void addTransferListenersTo(DataSource dataSource) {
        for (int i = 0; i < this.listeners.size(); i++) {
            dataSource.addTransferListener(this.listeners.get(i));
        }
    }

    /**
     * The base source and every already-created source get the listener now; it is also appended
     * to listeners so sources created later pick it up through addTransferListenersTo.
     */
    @Override // ads.DataSource
    public final void addTransferListener(SessionListener sessionListener) {
        Objects.requireNonNull(sessionListener);
        this.baseSource.addTransferListener(sessionListener);
        this.listeners.add(sessionListener);
        DataSource dataSource = this.fallbackSource;
        if (dataSource != null) {
            dataSource.addTransferListener(sessionListener);
        }
        DataSource dataSource2 = this.fileSource;
        if (dataSource2 != null) {
            dataSource2.addTransferListener(sessionListener);
        }
        DataSource dataSource3 = this.contentSource;
        if (dataSource3 != null) {
            dataSource3.addTransferListener(sessionListener);
        }
        DataSource dataSource4 = this.reflectiveSource;
        if (dataSource4 != null) {
            dataSource4.addTransferListener(sessionListener);
        }
        DataSource dataSource5 = this.udpSource;
        if (dataSource5 != null) {
            dataSource5.addTransferListener(sessionListener);
        }
        DataSource dataSource6 = this.dataSchemeSource;
        if (dataSource6 != null) {
            dataSource6.addTransferListener(sessionListener);
        }
        DataSource dataSource7 = this.rawResourceSource;
        if (dataSource7 != null) {
            dataSource7.addTransferListener(sessionListener);
        }
    }

    /**
     * The finally clears currentSource even when the inner close throws, so the router holds no
     * current source after any close.
     */
    @Override // ads.DataSource
    public final void close() throws IOException {
        DataSource dataSource = this.currentSource;
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                this.currentSource = null;
            }
        }
    }

    @Override // ads.DataSource
    public final Map<String, List<String>> getResponseHeaders() {
        DataSource dataSource = this.currentSource;
        return dataSource == null ? Collections.emptyMap() : dataSource.getResponseHeaders();
    }

    @Override // ads.DataSource
    public final Uri getUri() {
        DataSource dataSource = this.currentSource;
        if (dataSource == null) {
            return null;
        }
        return dataSource.getUri();
    }

    /**
     * Reads pass straight to the current source; calling read before open or after close fails the
     * null check.
     */
    @Override // app.ads.ByteReader
    public final int read(byte[] bArr, int i, int i2) throws ReadException, SourceException, ResponseException, ConnectionException, StreamException, ContentException {
        DataSource dataSource = this.currentSource;
        Objects.requireNonNull(dataSource);
        return dataSource.read(bArr, i, i2);
    }

    /**
     * Routing happens before the chosen source's open, so currentSource is already set if that
     * open throws; close must still be called to clear it.
     */
    @Override // ads.DataSource
    public final long open(DataSpec dataSpec) throws IOException {
        com.google.android.gms.internal.ads.c_2.c(this.currentSource == null);
        String scheme = dataSpec.uri.getScheme();
        Uri uri = dataSpec.uri;
        int i = DeviceUtils2.sdkVersion;
        String uriScheme = uri.getScheme();
        // Without a scheme (or with the local one) the path decides the source
        if (TextUtils.isEmpty(uriScheme) || app.ads.StringDecoder.decode("").equals(uriScheme)) {
            String path = dataSpec.uri.getPath();
            // A path starting with the decoded prefix goes to the AssetDataSource, any other path
            // to a FileDataSource; both are cached, so a second such open after close reuses the
            // same instance.
            if (path != null && path.startsWith(app.ads.StringDecoder.decode(""))) {
                if (this.fileSource == null) {
                    this.fileSource = new AssetDataSource(this.appContext);
                    addTransferListenersTo(this.fileSource);
                }
                this.currentSource = this.fileSource;
            } else {
                if (this.fallbackSource == null) {
                    this.fallbackSource = new FileDataSource();
                    addTransferListenersTo(this.fallbackSource);
                }
                this.currentSource = this.fallbackSource;
            }
        } else if (app.ads.StringDecoder.decode("").equals(scheme)) {
            if (this.fileSource == null) {
                this.fileSource = new AssetDataSource(this.appContext);
                addTransferListenersTo(this.fileSource);
            }
            this.currentSource = this.fileSource;
        } else if (app.ads.StringDecoder.decode("").equals(scheme)) {
            if (this.contentSource == null) {
                this.contentSource = new ContentDataSource(this.appContext);
                addTransferListenersTo(this.contentSource);
            }
            this.currentSource = this.contentSource;
        } else if (app.ads.StringDecoder.decode("").equals(scheme)) {
            // The lookup runs only while reflectiveSource is null; once set, either to the loaded
            // class or to baseSource, it is not retried on later opens.
            if (this.reflectiveSource == null) {
                // Optional source loaded by class name; falls back to the base source when absent
                try {
                    this.reflectiveSource = (DataSource) Class.forName(app.ads.StringDecoder.decode(""))
                            .getConstructor().newInstance();
                    addTransferListenersTo(this.reflectiveSource);
                } catch (ClassNotFoundException e) {
                    Log.w(app.ads.StringDecoder.decode(""),
                            app.ads.StringDecoder.decode(""));
                } catch (Exception e) {
                    throw new RuntimeException(app.ads.StringDecoder.decode(""), e);
                }
                if (this.reflectiveSource == null) {
                    this.reflectiveSource = this.baseSource;
                }
            }
            this.currentSource = this.reflectiveSource;
        } else if (app.ads.StringDecoder.decode("").equals(scheme)) {
            if (this.udpSource == null) {
                this.udpSource = new UdpDataSource(2000);
                addTransferListenersTo(this.udpSource);
            }
            this.currentSource = this.udpSource;
        } else if (app.ads.StringDecoder.decode("").equals(scheme)) {
            if (this.dataSchemeSource == null) {
                this.dataSchemeSource = new DataSchemeDataSource();
                addTransferListenersTo(this.dataSchemeSource);
            }
            this.currentSource = this.dataSchemeSource;
        } else {
            DataSource dataSource;
            // Either of two decoded scheme constants selects the shared RawResourceDataSource; a
            // scheme matching none of the branches falls through to baseSource.
            if (!app.ads.StringDecoder.decode("").equals(scheme) && !app.ads.StringDecoder.decode("").equals(scheme)) {
                dataSource = this.baseSource;
            } else {
                if (this.rawResourceSource == null) {
                    this.rawResourceSource = new RawResourceDataSource(this.appContext);
                    addTransferListenersTo(this.rawResourceSource);
                }
                dataSource = this.rawResourceSource;
            }
            this.currentSource = dataSource;
        }
        return this.currentSource.open(dataSpec);
    }
}
