/*
 * Writes an optional string value to a JsonWriter as a named nested object holding at most one
 * field.
 */
package app.bridge;

import android.util.JsonWriter;

import java.io.IOException;

import ads.JsonFormat;
import app.ads.JsonSerializable;
import text.Strings;

public final class JsonPayload implements JsonSerializable {
	public String value;

	public JsonPayload() {
	}

	public JsonPayload(String value) {
		super();
		this.value = value;
	}

	@Override
	public void writeJson(JsonWriter out) throws IOException {
		String value = this.value;
		// Read of the shared format field; the value itself is not used.
		Object format = JsonFormat.INSTANCE;
		JsonWriter writer = out.name(Strings.resolve("")).beginObject();
		// A null value still emits the enclosing object, just with no fields inside it.
		if(value != null) {
			JsonWriter field = writer.name(Strings.resolve(""));
			writer = field.value(value);
		}
		writer.endObject();
	}
}
