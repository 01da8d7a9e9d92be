/*
 * Holds five final values and turns them into a JSON object, with one key per field.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import strings.BinaryDecoder;

public final class JsonRecord
{
	public final String key;
	public final String value;
	public final int count;
	public final String label;
	public final int limit;
	
	public JsonRecord(String key, String value, int count, String label, int limit)
	{
		this.key = key;
		this.value = value;
		this.count = count;
		this.label = label;
		this.limit = limit;
	}
	
	public final JSONObject toJson() throws JSONException
	{
		// Each put replaces any earlier value for its key; in org.json, putting a null string
		// removes the key instead of storing null.
		JSONObject jSONObject = new JSONObject();
		jSONObject.put(BinaryDecoder.decode(""), key);
		jSONObject.put(BinaryDecoder.decode(""), value);
		jSONObject.put(BinaryDecoder.decode(""), count);
		jSONObject.put(BinaryDecoder.decode(""), label);
		jSONObject.put(BinaryDecoder.decode(""), limit);
		return jSONObject;
	}
}
