package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.LogUtils;

/**
 * Pings urls for the ads (offline click pings, asset loads): a GET under the ad's user agent whose answer is read and
 * dropped. Called off the main thread.
 */
public final class ComicContext {
    public final String userAgent;

    public ComicContext(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Pings the url; a failed ping is only logged. */
    public final void load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setInstanceFollowRedirects(true);
            if (this.userAgent != null) {
                connection.setRequestProperty(StringDecoder.decode(""), this.userAgent);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                LogUtils.logWarning(StringDecoder.decode("") + code + StringDecoder.decode("") + url);
            }
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1) {
                }
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.logWarning(StringDecoder.decode("") + url + StringDecoder.decode("") + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Pings the url, as {@link #load}. */
    public final void accept(String url) {
        load(url);
    }
}
