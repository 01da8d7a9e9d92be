/*
 * Streams bytes from an HTTP(S) URL for a data spec. open connects with the configured timeouts,
 * redirect rule and headers, rejects non-2xx responses, skips forward to the spec's position and
 * works out how many bytes remain. read then draws from the connection's input stream, capping
 * each read at that remaining count. close releases the stream and the connection. Listeners are
 * notified when open starts, when it succeeds, after each read with its byte count, and when an
 * opened source is closed.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads media bytes over HTTP(S) with HttpURLConnection: sets the request properties, skips to the spec's position
 * and reads up to its length; transfer listeners hear of each step.
 */
public class SessionWithSurface extends ListenerSet {
    public final String userAgent;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;
    /**
     * Never null after construction, because a missing value is replaced with a new Timeout(0).
     * Its snapshot supplies default request headers.
     */
    public final Timeout requestProperties;
    public final Object contentTypePredicate;
    /**
     * Set in open before the response code is read, so that closeConnection can disconnect it on
     * failure. It is null again after close.
     */
    public HttpURLConnection connection;
    public InputStream inputStream;
    public Uri uri;
    /**
     * Either a byte count still to be read or -1 when the length is unknown. read treats 0 as end
     * of data.
     */
    public long bytesRemaining;
    public boolean opened;

    public SessionWithSurface(String userAgent, int connectTimeout, int readTimeout, boolean followRedirects,
            Timeout requestProperties, Object contentTypePredicate) {
        super(true);
        this.userAgent = userAgent;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.followRedirects = followRedirects;
        this.requestProperties = requestProperties != null ? requestProperties : new Timeout(0);
        this.contentTypePredicate = contentTypePredicate;
    }

    public final void setSessionListener(SessionListener listener) {
        addTransferListener(listener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        // Listeners hear of the spec before any network work, so they learn of the attempt even if
        // connecting fails.
        notifyAll(dataSpec);
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setInstanceFollowRedirects(followRedirects);
        for (Map.Entry<String, String> property : requestProperties.getSnapshot().entrySet()) {
            urlConnection.setRequestProperty(property.getKey(), property.getValue());
        }
        if (dataSpec.properties != null) {
            // Spec headers are set after the defaults, so a key given in both takes the spec's
            // value, because setRequestProperty replaces it.
            for (Map.Entry<String, String> property : dataSpec.properties.entrySet()) {
                urlConnection.setRequestProperty(property.getKey(), property.getValue());
            }
        }
        connection = urlConnection;
        int responseCode = urlConnection.getResponseCode();
        // Any code outside 200–299 closes the connection and throws, with the code as the message.
        // For example, a 404 gives a SourceException whose message is "404".
        if (responseCode < 200 || responseCode > 299) {
            closeConnection();
            throw new SourceException(String.valueOf(responseCode), new IOException(String.valueOf(responseCode)));
        }
        inputStream = urlConnection.getInputStream();
        long skipped = 0;
        // skip may return 0 before the end of the stream, so the loop then reads one byte to make
        // progress. End of stream stops skipping early. For example, for position 1000, a skip of
        // 600 followed by a 0 and a one-byte read leaves 399 still to skip.
        while (skipped < dataSpec.position) {
            long n = inputStream.skip(dataSpec.position - skipped);
            if (n <= 0) {
                if (inputStream.read() < 0) {
                    break;
                }
                n = 1;
            }
            skipped += n;
        }
        long contentLength = urlConnection.getContentLengthLong();
        if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
        } else {
            // Without a spec length, the remainder is the content length minus the skipped
            // position. For example, 5000 and 1000 give 4000. An unknown content length keeps -1.
            bytesRemaining = contentLength != -1L ? contentLength - dataSpec.position : -1L;
        }
        opened = true;
        notifyUpdate(dataSpec);
        return bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        // With a known remainder, the read is capped by it. For example, 100 remaining and a
        // request for 4096 reads at most 100 bytes.
        int toRead = bytesRemaining == -1L ? length : (int) Math.min(bytesRemaining, length);
        int read;
        try {
            read = inputStream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw new SourceException(e);
        }
        if (read == -1) {
            return -1;
        }
        // When the length is unknown, the remainder stays -1, so the stream's own end is the only
        // stop.
        if (bytesRemaining != -1L) {
            bytesRemaining -= read;
        }
        notifyProgress(read);
        return read;
    }

    @Override
    public final Uri getUri() {
        // Once connected, this returns the connection's URL, which can differ from the requested
        // URI after a redirect.
        return connection == null ? uri : Uri.parse(connection.getURL().toString());
    }

    @Override
    public final Map getResponseHeaders() {
        if (connection == null) {
            return Collections.<String, List<String>>emptyMap();
        }
        return connection.getHeaderFields();
    }

    @Override
    public final void close() throws SourceException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new SourceException(e);
        } finally {
            inputStream = null;
            closeConnection();
            if (opened) {
                opened = false;
                notifyBegin();
            }
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
