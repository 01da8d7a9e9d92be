/*
 * Turns an input stream into a future of a JsonResponse: apply wraps the stream in a JsonReader
 * and attaches the request's extras serialized as JSON text. SignalCallback builds one per
 * LoadRequest and passes it, together with the holder's handleRequest result and an executor, to a
 * helper call.
 */
package app.bridge;

import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.h1_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

import ads.signals.ServiceContainer;
import app.ads.ExecutableFuture;
import app.ads.Recoverer;
import app.ads.LoadRequest;
import app.text.Strings;

public final class JsonBundleParser implements Recoverer {

    public final LoadRequest config;

    public JsonBundleParser(LoadRequest config) {
        this.config = config;
    }

    @Override
    public final ExecutableFuture apply(Object input) throws IOException {
        LoadRequest request = this.config;

        // The input must be an InputStream; no charset is given to InputStreamReader, so the
        // platform default charset decodes it.
        JsonResponse response = new JsonResponse(new JsonReader(new InputStreamReader((InputStream) input)));
        Bundle extras = request.extras;
        try {
            if (false) {
                throw (JSONException) null;
            }
            response.json = ServiceContainer.INSTANCE.deviceInfo.bundleToJson(extras).toString();

        } catch (JSONException e) {
            // If the extras cannot be converted, a fixed fallback string is stored so the response
            // still carries a json value.
            response.json = Strings.get("Mxw=");
        }

        return h1_2.a(response);
    }

}
