/*
 * Immutable bundle of a response's request data, parsed JSON body and configuration extras.
 */
package app.ads;

import org.json.JSONObject;

import pooling.ObjectPool;

public final class AdResponseHolder {
    /**
     * Shared by every holder; declared as a JsonConverter but built as an ObjectPool with argument
     * 4.
     */
    public static final JsonConverter<AdResponseHolder> pool = new ObjectPool(4);

    public final ResponseData requestInfo;

    public final JSONObject jsonBody;

    public final AdResponseConfig extras;

    public AdResponseHolder(ResponseData requestInfo, JSONObject jsonBody, AdResponseConfig extras) {
        this.requestInfo = requestInfo;
        this.jsonBody = jsonBody;
        this.extras = extras;
    }
}
