/*
 * Performs one HTTP fetch described by a FetchRequest and returns a FetchResult with the status
 * code, merged response headers, body and elapsed time. apply opens a connection per hop, applies
 * connection settings and request headers, and writes the body. It then records the exchange with
 * a ResponseRecorder and either reads a 2xx body, follows a 3xx to the next URL up to a flag-set
 * limit, or fails with CodedException. IOExceptions become a CodedException with a logged message,
 * and every throwable leaves through sneakyThrow, so no checked exception needs declaring.
 */
package app.ads;

import ads.signals.ServiceContainer;
import android.content.Context;
import android.text.TextUtils;
import app.ads2.ClientUtil;
import app.util.LogUtils;
import app.image.ImageDescrambler;
import text.Strings;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpFetcher implements ThrowingFunction {
    public final Context context;
    public final String requestTag;

    @Override
    public final Object apply(Object obj) {
        try {
            FetchRequest fetchRequest = (FetchRequest) obj;
            String requestUrl = fetchRequest.url;
            int timeout = fetchRequest.timeout;
            Map<String, String> map = fetchRequest.headers;
            String body = fetchRequest.body;
            ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
            // Taken once before the first connection, so latency covers every redirect hop.
            long startTime = serviceContainer.idProvider.currentTimeMillis();
            try {
                FetchResult result = new FetchResult();
                String infoPrefix = Strings.decode("");
                String tag = String.valueOf(this.requestTag);
                // String.valueOf turns a null tag into "null", so the bare prefix is logged only
                // for an empty tag.
                LogUtils.logInfo(tag.length() != 0 ? infoPrefix.concat(tag) : new String(infoPrefix));
                String debugPrefix = Strings.decode("");
                String urlText = String.valueOf(requestUrl);
                LogUtils.logDebug(urlText.length() != 0 ? debugPrefix.concat(urlText) : new String(debugPrefix));
                URL url = new URL(requestUrl);
                // Shared by all hops: each response's headers are appended to this one map, so a
                // redirect chain reports every hop's values under each key.
                HashMap hashMap = new HashMap();
                int redirects = 0;
                while (true) {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    try {
                        try {
                            ClientUtil clientUtil = serviceContainer.deviceInfo;
                            // Connection settings, request headers and body are applied again on
                            // each hop, because every redirect opens a fresh connection.
                            clientUtil.configureConnection(this.context, this.requestTag, false, httpURLConnection, false, timeout);
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
                            }
                            // An empty body sends nothing. A non-empty one enables output, which
                            // makes HttpURLConnection default to POST unless a method was already
                            // set, and the fixed length streams it without chunking.
                            if (body.length() > 0) {
                                byte[] bytes = body.getBytes(Utf8Charset.CHARSET);
                                httpURLConnection.setDoOutput(true);
                                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                                BufferedOutputStream outputStream = null;
                                try {
                                    outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                                    outputStream.write(bytes);
                                } finally {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (IOException ignored) {
                                        }
                                    }
                                }
                            }
                            ResponseRecorder responseRecorder = new ResponseRecorder(null);
                            // The recorder gets the body bytes even when they are empty.
                            responseRecorder.writeRequest(httpURLConnection, body.getBytes(Utf8Charset.CHARSET));
                            int responseCode = httpURLConnection.getResponseCode();
                            // Each header list is copied into a new ArrayList so later hops can
                            // append without touching the connection's own lists. The status line
                            // comes under a null key, which HashMap accepts.
                            for (Map.Entry<String, List<String>> entry2 : httpURLConnection.getHeaderFields().entrySet()) {
                                String key = entry2.getKey();
                                List<String> value = entry2.getValue();
                                if (hashMap.containsKey(key)) {
                                    ((List) hashMap.get(key)).addAll(value);
                                } else {
                                    hashMap.put(key, new ArrayList(value));
                                }
                            }
                            responseRecorder.recordResponse(httpURLConnection, responseCode);
                            result.responseCode = responseCode;
                            result.headers = hashMap;
                            result.body = "";
                            // There are three outcomes. A 2xx reads the body, a 3xx follows the
                            // redirect, and anything else, such as 404 or 500, throws
                            // CodedException(1).
                            if (responseCode < 200 || responseCode >= 300) {
                                if (responseCode < 300 || responseCode >= 400) {
                                    LogUtils.logWarning(new StringBuilder(46).append(Strings.decode("")).append(responseCode).toString());
                                    throw new CodedException(1, new StringBuilder(46).append(Strings.decode("")).append(responseCode).toString());
                                }
                                // Follow the redirect with a new connection.
                                String headerField = httpURLConnection.getHeaderField(Strings.decode(""));
                                // A redirect whose header is missing or empty ends the fetch.
                                if (TextUtils.isEmpty(headerField)) {
                                    LogUtils.logWarning(Strings.decode(""));
                                    throw new CodedException(1, Strings.decode(""));
                                }
                                // A relative or malformed value throws MalformedURLException, an
                                // IOException, which the handler after the loop wraps in
                                // CodedException.
                                url = new URL(headerField);
                                redirects++;
                                Flag<Integer> redirectLimit = Flags.numberSetting199;
                                // The count rises before the comparison, so a limit of 2 allows
                                // two redirects and fails on the third 3xx response.
                                if (redirects > FeatureFlags.instance.store.get(redirectLimit).intValue()) {
                                    LogUtils.logWarning(Strings.decode(""));
                                    throw new CodedException(1, Strings.decode(""));
                                }
                                // continue skips the disconnect at the end of the loop, so the
                                // finished hop is closed here.
                                httpURLConnection.disconnect();
                                continue;
                            }
                            InputStreamReader inputStreamReader = null;
                            String responseBody;
                            try {
                                inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
                                // Reads 2048-char chunks until end of stream, decoding with the
                                // reader's default charset.
                                StringBuilder builder = new StringBuilder(8192);
                                char[] buffer = new char[2048];
                                while (true) {
                                    int read = inputStreamReader.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    builder.append(buffer, 0, read);
                                }
                                responseBody = builder.toString();
                            } finally {
                                if (inputStreamReader != null) {
                                    try {
                                        inputStreamReader.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                            responseRecorder.recordBody(responseBody);
                            result.body = responseBody;
                            // With flagSetting216 off, an empty 2xx body is an error with code 3;
                            // with it on, the empty body is returned.
                            if (TextUtils.isEmpty(responseBody)) {
                                Flag<Boolean> flag = Flags.flagSetting216;
                                if (!FeatureFlags.instance.store.get(flag).booleanValue()) {
                                    throw new CodedException(3);
                                }
                            }
                            // This sets latency only on the full success path; the catch below
                            // sets it for partial results.
                            result.latency = serviceContainer.idProvider.currentTimeMillis() - startTime;
                        } catch (CodedException codedException) {
                            // When enabled, a failed fetch still returns what was collected so far.
                            Flag<Boolean> flag = Flags.returnResultOnError;
                            // Only CodedException is handled here. With returnResultOnError on,
                            // the result keeps whatever was filled in before the failure and is
                            // returned after disconnect. A redirect-limit failure, for example,
                            // keeps the 3xx code, the merged headers and a body of "".
                            if (!FeatureFlags.instance.store.get(flag).booleanValue()) {
                                throw codedException;
                            }
                            result.latency = serviceContainer.idProvider.currentTimeMillis() - startTime;
                        }
                    } catch (Throwable throwable) {
                        // Any other failure, and a rethrown CodedException, still closes the
                        // connection before propagating.
                        httpURLConnection.disconnect();
                        throw throwable;
                    }
                    httpURLConnection.disconnect();
                    return result;
                }
            } catch (IOException e) {
                // A null message becomes "null" through String.valueOf, so the bare prefix appears
                // only for an empty message.
                String message = String.valueOf(e.getMessage());
                String prefix = Strings.decode("");
                String warning;
                if (message.length() != 0) {
                    warning = prefix.concat(message);
                } else {
                    warning = new String(prefix);
                }
                LogUtils.logWarning(warning);
                throw new CodedException(warning, e);
            }
        } catch (Throwable throwable) {
            // CodedException and every other throwable leave apply unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public HttpFetcher(Context context, String requestTag, ImageDescrambler descrambler) {
        this.context = context;
        this.requestTag = requestTag;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
