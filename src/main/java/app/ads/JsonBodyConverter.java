/*
 * Serializes a JSONObject to its string form and encodes it with the shared protocol charset. The
 * bytes are returned as an in-memory input stream. INSTANCE is a shared instance that holds no
 * state.
 */
package app.ads;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class JsonBodyConverter implements JsonTransformer {
	public static final JsonTransformer INSTANCE = new JsonBodyConverter();

    @Override
    public final Object convert(JSONObject jSONObject) {
        Charset charset = app.proto.ProtoUtil.CHARSET;
        byte[] byteArray = jSONObject.toString().getBytes(charset);
        return new ByteArrayInputStream(byteArray);
    }
}
