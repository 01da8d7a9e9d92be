/*
 * Fills several callback roles around one string, baseUrl: it reports failures under that string,
 * writes it into a Writer2, and, as a function, turns a JsonConfigPair into a RequestInfo. apply
 * accepts only configs whose ordering is -2 and throws a CodedException for every other value.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class RequestParser implements EventListener2, ResultListener5, ThrowingFunction {

    public final String baseUrl;

    public RequestParser() {
        this.baseUrl = StringDecoder.decode("");
    }

    public RequestParser(String str, int i) {
        this.baseUrl = str;
    }

    @Override
    public void onFailure(Throwable th) {
        ServiceContainer.INSTANCE.cache.reportException(th, this.baseUrl);
    }

    @Override
    public void onEvent(Writer2 writer2) {
        writer2.setValue(this.baseUrl);
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public Object apply(Object obj) throws CodedException {
        JsonConfigPair request = (JsonConfigPair) obj;
        // A missing or non-numeric value falls back to 60000.
        int optInt = request.json.optInt(StringDecoder.decode(""), 60000);
        AdResponseConfig config = request.config;
        int i = config.ordering;
        // Ordering 1 throws code 2, logging the tags first when there are any; any value other
        // than 1 and -2 throws code 1.
        if (i != -2) {
            if (i != 1) {
                throw new CodedException(1);
            } else if (config.tags != null) {
                LogUtils.logError(TextUtils.join(StringDecoder.decode(""), config.tags));
                throw new CodedException(2, StringDecoder.decode(""));
            } else {
                throw new CodedException(2, StringDecoder.decode(""));
            }
        } else {
            HashMap hashMap = new HashMap();
            // baseUrl goes into the map only for secure configs and only when it is non-empty.
            if (request.config.secure && !TextUtils.isEmpty(this.baseUrl)) {
                hashMap.put(StringDecoder.decode(""), this.baseUrl);
            }
            // When enabled is set, each of two optional fields of a nested JSON object is copied
            // only if non-empty; a missing object is only logged.
            if (request.config.enabled) {
                JSONObject optJSONObject = request.json.optJSONObject(StringDecoder.decode(""));
                if (optJSONObject != null) {
                    if (!TextUtils.isEmpty(optJSONObject.optString(StringDecoder.decode(""), ""))) {
                        hashMap.put(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode(""), ""));
                    }
                    if (!TextUtils.isEmpty(optJSONObject.optString(StringDecoder.decode(""), ""))) {
                        hashMap.put(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode(""), ""));
                    }
                } else {
                    LogUtils.logVerbose(StringDecoder.decode(""));
                }
            }
            AdResponseConfig config2 = request.config;
            // A null or empty label becomes the empty string.
            String str = config2 != null && !TextUtils.isEmpty(config2.label) ? request.config.label : "";
            return new RequestInfo(request.config.identifier, optInt, hashMap, str);
        }
    }
}
