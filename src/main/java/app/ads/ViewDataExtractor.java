/*
 * Reads a view's data out as JSON, and binds JSON data back onto a view.
 */
package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataExtractor {
    JSONObject extractData(View view);
    void bindData(View view, JSONObject data, Marker7 marker, boolean enabled);
}
