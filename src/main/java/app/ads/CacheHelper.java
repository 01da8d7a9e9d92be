package app.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.util.LogUtils;

/**
 * The ads' network debug log: when it is on ({@link #isEnabled}, set by the ad id check on a device whose developer
 * setting asks for it, reset when that setting's broadcast comes), each request and its answer are written to the log
 * as JSON events under one request id.
 */
public final class CacheHelper {
    public static final Object lock = new Object();
    public static boolean initialized = false;
    public static boolean active = false;

    public final String requestId;

    public CacheHelper(String requestId) {
        this.requestId = requestId != null ? requestId : Integer.toHexString(System.identityHashCode(this));
    }

    public static boolean isEnabled() {
        synchronized (lock) {
            return initialized && active;
        }
    }

    /** Logs a request that is sent: its url, headers and body. */
    public final void logRequest(final String url, final Map<String, String> headers, final byte[] body) {
        logEvent(StringDecoder.decode(""), new JsonSerializable() {
            @Override
            public void writeJson(JsonWriter writer) throws IOException {
                writer.name(StringDecoder.decode("")).value(url);
                writer.name(StringDecoder.decode("")).beginArray();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        writer.beginObject();
                        writer.name(StringDecoder.decode("")).value(header.getKey());
                        writer.name(StringDecoder.decode("")).value(header.getValue());
                        writer.endObject();
                    }
                }
                writer.endArray();
                if (body != null) {
                    writer.name(StringDecoder.decode("")).value(new String(body, StandardCharsets.UTF_8));
                }
            }
        });
    }

    /** Logs one event of this request: its name, the time and what the payload writes. */
    public final void logEvent(String name, JsonSerializable payload) {
        if (!isEnabled()) {
            return;
        }
        StringWriter out = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(out);
            writer.beginObject();
            writer.name(StringDecoder.decode("")).value(System.currentTimeMillis());
            writer.name(StringDecoder.decode("")).value(name);
            writer.name(StringDecoder.decode("")).value(this.requestId);
            writer.name(StringDecoder.decode("")).beginObject();
            payload.writeJson(writer);
            writer.endObject();
            writer.endObject();
            writer.flush();
            writer.close();
        } catch (IOException e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
            return;
        }
        LogUtils.logInfo(out.toString());
    }
}
