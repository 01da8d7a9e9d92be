/*
 * Sends one HTTP request, gzipping the body if there is one, and reads the whole response. run
 * opens the connection through the NetworkStateChecker, adds the caller's headers, writes the
 * compressed body and then reads the reply. Every path, success or failure, disconnects the
 * connection if it was opened and queues one LogEventTask on the host's task runner. That task
 * carries the id, the callback, the response code, the error or the response bytes, and the
 * response headers. Errors other than IOException are rethrown after that task is queued.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import strings.Strings;

public final class HttpUploadTask implements Runnable {
    public final NetworkStateChecker checker;
    public final URL url;
    public final byte[] body;
    public final UploadCallback callback;
    public final String id;
    public final Map<String, String> headers;

    /**
     * id must be non-empty; headers and body may be null, meaning no extra request properties or a
     * request that sends no output.
     */
    public HttpUploadTask(NetworkStateChecker checker, String id, URL url, byte[] body, Map headers, UploadCallback callback) {
        this.checker = checker;
        Preconditions.checkNotEmpty(id);
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.id = id;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.checker.assertInitialized();
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        Map<String, List<String>> headerFields = null;
        int responseCode = 0;
        byte[] response;
        try {
            connection = this.checker.openConnection(this.url);
            Map<String, String> headers = this.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // The gzipped length is fixed with setFixedLengthStreamingMode before connect, so
            // exactly that many bytes are streamed without buffering. For example, a 5000-byte
            // body that compresses to 1200 bytes is sent with a length of 1200.
            if (this.body != null) {
                DataUtils dataUtils = this.checker.manager.dataUtils;
                ServiceManager.requireInitialized(dataUtils);
                byte[] compressed = dataUtils.gzip(this.body);
                int length = compressed.length;
                this.checker.host.getLogger().verbose.log(Strings.lookup(""), length);
                connection.setDoOutput(true);
                connection.addRequestProperty(Strings.lookup(""), Strings.lookup(""));
                connection.setFixedLengthStreamingMode(length);
                connection.connect();
                outputStream = connection.getOutputStream();
                outputStream.write(compressed);
                outputStream.close();
                // Only a stream whose write or close failed is closed again below.
                outputStream = null;
            }
            // The code and headers are captured before the body is read, because getInputStream
            // throws IOException for error statuses and the catch still needs these values to
            // report them.
            responseCode = connection.getResponseCode();
            headerFields = connection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                inputStream = connection.getInputStream();
                byte[] chunk = new byte[1024];
                while (true) {
                    int read = inputStream.read(chunk);
                    if (read <= 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
                response = buffer.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    this.checker.host.getLogger().error.log(Strings.lookup(""), com.google.android.gms.measurement.internal.b_2.t(this.id), closeError);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // The IOException goes to the callback along with whatever was captured so far; a
            // failure before getResponseCode reports code 0 and null headers.
            this.checker.host.getTaskRunner().execute(new LogEventTask(this.id, this.callback, responseCode, e, null, headerFields));
            return;
        } catch (Throwable throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    this.checker.host.getLogger().error.log(Strings.lookup(""), com.google.android.gms.measurement.internal.b_2.t(this.id), closeError);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // Non-IO failures are reported with neither an error nor a response, and then
            // propagate out of run.
            this.checker.host.getTaskRunner().execute(new LogEventTask(this.id, this.callback, responseCode, null, null, headerFields));
            throw throwable;
        }
        connection.disconnect();
        this.checker.host.getTaskRunner().execute(new LogEventTask(this.id, this.callback, responseCode, null, response, headerFields));
    }
}
