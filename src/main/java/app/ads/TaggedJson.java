/*
 * Final pair of a string tag and a JSONObject payload, both stored by reference.
 */
package app.ads;

import org.json.JSONObject;

public final class TaggedJson
{
    public final String tag;
    public final JSONObject payload;
    
    public TaggedJson(final String tag, final JSONObject payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
