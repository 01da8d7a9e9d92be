/*
 * Reports whether a connected active network exists and opens HTTP connections with fixed settings
 * for callers to use. Below API 19 it wraps the default SSL socket factory in TlsSocketFactory and
 * installs it on each HTTPS connection it opens; on later levels the platform default stays in
 * place.
 */
package app.measurement2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import strings.Strings;

public final class NetworkStateChecker extends BaseService {

    /**
     * Null on API 19 and above, which openConnection takes as the signal to leave the socket
     * factory unchanged.
     */
    public final SSLSocketFactory sslSocketFactory = Build.VERSION.SDK_INT < 19 ? new TlsSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory()) : null;

    public NetworkStateChecker(EventProcessor processor) {
        super(processor);
    }

    public final boolean isNetworkAvailable() {
        this.assertInitialized();
        ConnectivityManager connectivityService = (ConnectivityManager)
                this.service.a.getSystemService(Strings.get(""));
        NetworkInfo info = null;

        if (connectivityService != null) {
            try {
                // A SecurityException from this call is treated the same as having no active
                // network.
                info = connectivityService.getActiveNetworkInfo();
            } catch (SecurityException e) {
                info = null;
            }
        }

        // True only when the system service and its active network info both exist and that
        // network reports connected.
        return info != null && info.isConnected();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        if (!(urlConnection instanceof HttpURLConnection)) {
            // Non-HTTP connections are rejected here instead of being returned to callers that
            // expect HttpURLConnection.
            throw new IOException(Strings.get(""));
        } else {
            if (this.sslSocketFactory != null && urlConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(this.sslSocketFactory);
            }

            final HttpURLConnection connection = (HttpURLConnection) urlConnection;
            // This changes the default cache setting for connections created later, not only for
            // this one.
            connection.setDefaultUseCaches(false);
            this.service.getClass();
            // Connect timeout is 60 seconds and read timeout 61 seconds, both given in
            // milliseconds.
            connection.setConnectTimeout(60000);
            this.service.getClass();
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx response comes back to the caller; the
            // connection is returned without being connected.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            return connection;
        }
    }
}
