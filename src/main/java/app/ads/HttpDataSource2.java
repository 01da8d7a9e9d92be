/*
 * Reads bytes over HTTP or HTTPS for a data spec. open connects, follows redirects by hand, checks
 * the status and works out how many bytes to expect; read then serves bytes from the response
 * stream, and close releases it. Calls must run open, then any number of reads, then close. The
 * counter, connection and stream fields are the state these calls share, and open and close reset
 * them. An optional listener is told when a transfer starts and how many bytes arrive, including
 * bytes discarded to reach the requested position.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import app.ads.StringDecoder;
import app.util.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpDataSource2 implements HeaderSource
{
    /**
     * Compiled once. Its first two groups are read as inclusive start and end numbers of a range
     * reported by the server.
     */
    public static final Pattern CONTENT_RANGE_HEADER_PATTERN;
    /**
     * Holds one 4096-byte buffer shared by all instances for discarding skipped bytes. A reader
     * takes it out with getAndSet(null), so no two readers write into it at once.
     */
    public static final AtomicReference<byte[]> SCRATCH_BUFFER_REF;
    /**
     * bytesRead counts bytes returned to callers since open. bytesRemaining is the expected total
     * after skipping, or -1 when unknown. bytesSkipped and bytesToSkip track the discard phase.
     */
    public long bytesRead;
    public long bytesRemaining;
    public long bytesSkipped;
    public long bytesToSkip;
    public HttpURLConnection connection;
    public DataSpec2 dataSpec;
    public int flags;
    public InputStream inputStream;
    public final int connectTimeoutMillis;
    public final TransferListener<? super HttpDataSource2> listener;
    public final Set<Socket> openSockets;
    public boolean opened;
    public final Timeout requestProperties;
    public final int readTimeoutMillis;
    public final SSLSocketFactory sslSocketFactory;
    public final String userAgent;
    
    static {
        CONTENT_RANGE_HEADER_PATTERN = Pattern.compile(StringDecoder.decode(""));
        SCRATCH_BUFFER_REF = new AtomicReference<byte[]>();
    }
    
    public HttpDataSource2(final String userAgent, final TransferListener<? super HttpDataSource2> listener, final int connectTimeoutMillis, final int readTimeoutMillis, final int flags) {
        // The factory receives this instance and is installed on every HTTPS connection that open
        // creates.
        final SSLSocketFactory sslSocketFactory = new TrackingSocketFactory(this);
        this.openSockets = new HashSet<Socket>();
        this.sslSocketFactory = sslSocketFactory;
        // The user agent is stored before the check, and a null or empty value rejects
        // construction with IllegalArgumentException.
        if (TextUtils.isEmpty((CharSequence)(this.userAgent = userAgent))) {
            throw new IllegalArgumentException();
        }
        this.listener = listener;
        // Its snapshot supplies extra request headers that are applied to every connection,
        // including each redirect hop.
        this.requestProperties = new Timeout(1);
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.flags = flags;
    }
    
    @Override
    public final long open(final DataSpec2 dataSpec) {
        try {
            // Counters are reset so a reused instance starts from zero; bytesToSkip and
            // bytesRemaining are recomputed only after a successful status.
            this.dataSpec = dataSpec;
            this.bytesRead = 0L;
            this.bytesSkipped = 0L;
            HttpURLConnection connection;
            try {
                final String string = dataSpec.uri.toString();
                URL url = new URL(string);
                final long position = dataSpec.position;
                final long length = dataSpec.length;
                int redirectCount = 0;
                // Each pass opens a fresh connection with the same headers and range value.
                // Automatic following is turned off below, so 3xx responses are handled here.
                while (true) {
                    final int nextRedirectCount = redirectCount + 1;
                    // The count is checked before connecting, so at most 21 connections are made
                    // (20 redirects followed). A 21st redirect makes the next pass throw with 22
                    // in the message.
                    if (redirectCount > 20) {
                        throw new NoRouteToHostException(StringDecoder.decode("") + nextRedirectCount);
                    }
                    connection = (HttpURLConnection)url.openConnection();
                    if (connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)connection).setSSLSocketFactory(this.sslSocketFactory);
                    }
                    connection.setConnectTimeout(this.connectTimeoutMillis);
                    connection.setReadTimeout(this.readTimeoutMillis);
                    for (final Map.Entry<String, String> entry : this.requestProperties.getSnapshot().entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                    // The extra header is sent only when starting past zero or limiting the
                    // length. It holds the start and, for a known length, the inclusive end:
                    // position 100 with length 50 ends at 149.
                    if (position != 0L || length != -1L) {
                        String s = StringDecoder.decode("") + position + StringDecoder.decode("");
                        if (length != -1L) {
                            s = s + (position + length - 1L);
                        }
                        connection.setRequestProperty(StringDecoder.decode(""), s);
                    }
                    connection.setRequestProperty(StringDecoder.decode(""), this.userAgent);
                    connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Disabled so the loop itself can check each redirect target's protocol.
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoOutput(false);
                    connection.connect();
                    final int responseCode = connection.getResponseCode();
                    // Any status other than 300–303, 307 or 308 ends the loop, error statuses
                    // included. The kept connection is what the later steps read.
                    if (responseCode != 300 && responseCode != 301 && responseCode != 302 && responseCode != 303 && responseCode != 307 && responseCode != 308) {
                        this.connection = connection;
                        break;
                    }
                    final String redirectTarget = connection.getHeaderField(StringDecoder.decode(""));
                    connection.disconnect();
                    if (redirectTarget == null) {
                        throw new ProtocolException(StringDecoder.decode(""));
                    }
                    // The target is resolved against the current URL, so relative targets work. A
                    // missing target, or a protocol outside the two accepted ones, stops with
                    // ProtocolException.
                    url = new URL(url, redirectTarget);
                    final String protocol = url.getProtocol();
                    if (!StringDecoder.decode("").equals(protocol) && !StringDecoder.decode("").equals(protocol)) {
                        throw new ProtocolException(StringDecoder.decode("") + protocol);
                    }
                    redirectCount = nextRedirectCount;
                }
            }
            catch (IOException cause) {
                // An IOException while connecting or redirecting is wrapped with the originally
                // requested URI, not the last redirect URL.
                throw new DataSourceException(StringDecoder.decode("") + dataSpec.uri.toString(), cause, dataSpec);
            }
            int responseCode;
            try {
                responseCode = connection.getResponseCode();
            }
            catch (IOException cause) {
                // Disconnects before throwing so no connection is left open on failure.
                this.disconnect();
                throw new DataSourceException(StringDecoder.decode("") + dataSpec.uri.toString(), cause, dataSpec);
            }
            if (responseCode >= 200 && responseCode <= 299) {
                final long position = dataSpec.position;
                // A 200 with a nonzero start means the body begins at offset zero, so read must
                // discard position bytes first. Any other 2xx status needs no skip.
                this.bytesToSkip = (responseCode == 200 && position != 0L) ? position : 0L;
                final long length = dataSpec.length;
                // A known requested length is used as is; only an unbounded request derives the
                // size from response headers.
                if (length != -1L) {
                    this.bytesRemaining = length;
                }
                else {
                    final HttpURLConnection connection2 = this.connection;
                    final String headerField = connection2.getHeaderField(StringDecoder.decode(""));
                    long contentLength;
                    // An unparsable length header is logged and treated as unknown (-1).
                    if (!TextUtils.isEmpty(headerField)) {
                        try {
                            contentLength = Long.parseLong(headerField);
                        }
                        catch (NumberFormatException ex) {
                            LogUtils.logError(StringDecoder.decode("") + headerField + StringDecoder.decode(""));
                            contentLength = -1L;
                        }
                    }
                    else {
                        contentLength = -1L;
                    }
                    final String headerField2 = connection2.getHeaderField(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(headerField2)) {
                        final Matcher matcher = HttpDataSource2.CONTENT_RANGE_HEADER_PATTERN.matcher(headerField2);
                        if (matcher.find()) {
                            try {
                                // Example: groups 100 and 199 give 100 bytes. An unknown header
                                // length takes this value, and a disagreeing one takes the larger
                                // of the two after a warning.
                                final long rangeLength = Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1)) + 1L;
                                if (contentLength < 0L) {
                                    contentLength = rangeLength;
                                }
                                else if (contentLength != rangeLength) {
                                    LogUtils.logWarning(StringDecoder.decode("") + headerField + StringDecoder.decode("") + headerField2 + StringDecoder.decode(""));
                                    contentLength = Math.max(contentLength, rangeLength);
                                }
                            }
                            catch (NumberFormatException ex2) {
                                LogUtils.logError(StringDecoder.decode("") + headerField2 + StringDecoder.decode(""));
                            }
                        }
                    }
                    // The skip is subtracted so the count covers only bytes the caller will get: a
                    // 1000-byte body with 100 to skip leaves 900.
                    this.bytesRemaining = (contentLength != -1L) ? contentLength - this.bytesToSkip : -1L;
                }
                try {
                    this.inputStream = this.connection.getInputStream();
                }
                catch (IOException cause) {
                    this.disconnect();
                    throw new DataSourceException(cause, dataSpec);
                }
                // Marked open before the listener is notified with this source and the spec.
                this.opened = true;
                final TransferListener<? super HttpDataSource2> listener = this.listener;
                if (listener != null) {
                    ((DefaultPlayer)listener).onTransferStart(this, dataSpec);
                }
                return this.bytesRemaining;
            }
            // Headers are captured before disconnecting, because they come from the connection. A
            // 416 status gets an InvalidRangeCause attached as the error's cause.
            final Map<String, List<String>> headerFields = this.connection.getHeaderFields();
            this.disconnect();
            final IOException cause2 = new HttpErrorException(responseCode, headerFields, dataSpec);
            if (responseCode == 416) {
                cause2.initCause(new InvalidRangeCause());
            }
            throw cause2;
        }
        catch (Throwable thrown) {
            // Catches every Throwable, including the checked HttpErrorException, and passes it
            // through the generic helper so the method need not declare it.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        // Null before a successful open and after disconnect or close.
        final HttpURLConnection connection = this.connection;
        if (connection == null) {
            return null;
        }
        return connection.getHeaderFields();
    }
    
    @Override
    public final Uri getUri() {
        // Reports the URL of the connection kept by open, which is the final hop after any
        // redirects.
        final HttpURLConnection connection = this.connection;
        if (connection == null) {
            return null;
        }
        return Uri.parse(connection.getURL().toString());
    }
    
    @Override
    public final int read(final byte[] array, final int offset, final int n) throws DataSourceException {
        try {
            int read;
            // The discard phase runs at the first read after open, and it finishes before any
            // caller bytes are returned, even for a zero-length request.
            if (this.bytesSkipped != this.bytesToSkip) {
                byte[] andSet = HttpDataSource2.SCRATCH_BUFFER_REF.getAndSet(null);
                if (andSet == null) {
                    andSet = new byte[4096];
                }
                while (true) {
                    if (this.bytesSkipped == this.bytesToSkip) {
                        break;
                    }
                    // Each chunk is capped by the remaining skip and the buffer size: 10000 bytes
                    // to skip are read as 4096, 4096 and 1808.
                    final int n2 = (int)Math.min(this.bytesToSkip - this.bytesSkipped, andSet.length);
                    read = this.inputStream.read(andSet, 0, n2);
                    // Interruption is checked after each chunk so a long skip can be cancelled.
                    // Running out of data before the skip completes raises EOFException.
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.bytesSkipped += read;
                    final TransferListener<? super HttpDataSource2> listener = this.listener;
                    if (listener == null) {
                        continue;
                    }
                    ((DefaultPlayer)listener).onBytesTransferred(read);
                }
                // The buffer goes back only after a complete skip; if an exception leaves early,
                // the next reader allocates a new one.
                HttpDataSource2.SCRATCH_BUFFER_REF.set(andSet);
            }
            // A zero-length request returns 0 without touching the stream.
            if (n == 0) {
                return 0;
            }
            final long bytesRemaining = this.bytesRemaining;
            // With an unknown length, the stream's own end (-1) is passed straight through.
            if (bytesRemaining == -1L) {
                read = this.inputStream.read(array, offset, n);
                if (read == -1) {
                    return -1;
                }
            }
            else {
                // With a known length, each read is capped at what is left: 1000 expected, 900
                // already read and 4096 asked gives a 100-byte read. When 0 bytes are left, end of
                // input is reported.
                final long n3 = bytesRemaining - this.bytesRead;
                if (n3 == 0L) {
                    return -1;
                }
                read = this.inputStream.read(array, offset, (int)Math.min(n, n3));
                // With a known length, the stream ending early is an EOFException rather than a
                // normal end.
                if (read == -1) {
                    if (this.bytesRemaining != -1L) {
                        throw new EOFException();
                    }
                    return -1;
                }
            }
            // Only bytes handed to the caller count toward bytesRead, because skipped bytes were
            // counted separately.
            this.bytesRead += read;
            final TransferListener<? super HttpDataSource2> listener2 = this.listener;
            if (listener2 != null) {
                ((DefaultPlayer)listener2).onBytesTransferred(read);
            }
            return read;
        }
        catch (IOException cause) {
            // Every I/O failure, including the interruption and EOF cases above, reaches the
            // caller wrapped with the current spec.
            throw new DataSourceException(cause, this.dataSpec);
        }
    }
    
    /**
     * Does nothing when no connection is held. A failing disconnect is logged and the field is
     * still cleared, so later calls see null.
     */
    public final void disconnect() {
        final HttpURLConnection connection = this.connection;
        if (connection != null) {
            try {
                connection.disconnect();
            }
            catch (Exception ex) {
                LogUtils.logErrorThrowable(StringDecoder.decode(""), ex);
            }
            this.connection = null;
        }
    }
    
    @Override
    public final void close() throws DataSourceException {
        try {
            if (this.inputStream != null) {
                // remaining is -1 for an unknown length, otherwise the expected bytes not yet
                // read.
                final HttpURLConnection connection = this.connection;
                long remaining;
                if (this.bytesRemaining == -1L) {
                    remaining = -1L;
                }
                else {
                    remaining = this.bytesRemaining - this.bytesRead;
                }
                final int sdkVersion = DeviceUtils2.sdkVersion;
                if (sdkVersion == 19 || sdkVersion == 20) {
                    // On API 19 and 20, calls a method of the stream's superclass through reflection before closing
                    try {
                        final InputStream inputStream = connection.getInputStream();
                        // The reflective call is tried only when data is still unread: either one
                        // more byte can be read from an unknown-length stream, or more than 2048
                        // known bytes remain. Any failure in this block is ignored.
                        if (remaining == -1L ? inputStream.read() != -1 : remaining > 2048L) {
                            final String name = inputStream.getClass().getName();
                            if (name.equals(StringDecoder.decode("")) || name.equals(StringDecoder.decode(""))) {
                                final Method declaredMethod = inputStream.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(inputStream);
                            }
                        }
                    }
                    catch (Exception ex) {}
                }
                try {
                    this.inputStream.close();
                }
                catch (IOException cause) {
                    // A close failure is thrown wrapped, but the finally block runs before it
                    // propagates.
                    throw new DataSourceException(cause, this.dataSpec);
                }
            }
        }
        finally {
            // Runs whether or not closing succeeded, so the stream and connection are dropped,
            // opened is cleared and the tracked sockets are forgotten even on failure.
            this.inputStream = null;
            this.disconnect();
            if (this.opened) {
                this.opened = false;
            }
            this.openSockets.clear();
        }
    }
    
    // Rethrows the throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
