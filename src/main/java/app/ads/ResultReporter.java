/*
 * Builds a JSON object from the adapter version, the SDK version and a given value, then completes
 * a future with it at most once. finish adds one more entry and sets the future. The synchronized
 * reported flag makes every later finish a no-op.
 */
package app.ads;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.StringDecoder;

public final class ResultReporter extends CallbackBinder
{
    public final JSONObject json;
    public final SettableFuture<JSONObject> future;
    @GuardedBy("this")
    public boolean reported;
    public final RemoteAdapter adapter;
    
    public ResultReporter(final String value, final RemoteAdapter adapter, final SettableFuture<JSONObject> future) {
        this.json = new JSONObject();
        this.reported = false;
        this.future = future;
        this.adapter = adapter;
        try {
            // A null version, a RemoteException or a JSONException stops the remaining puts; it is
            // caught silently, so the JSON may hold only some of the three entries.
            this.json.put(StringDecoder.decode(""), adapter.getAdapterVersion().toString());
            this.json.put(StringDecoder.decode(""), adapter.getSdkVersion().toString());
            this.json.put(StringDecoder.decode(""), value);
        }
        catch (NullPointerException | RemoteException | JSONException ex) {}
    }
    
    public final synchronized void finish(final String s) {
        if (this.reported) {
            return;
        }
        try {
            this.json.put(StringDecoder.decode(""), s);
        }
        catch (JSONException ex) {}
        // The future is set and reported is raised inside the same lock, so two racing finish
        // calls cannot both complete it.
        this.future.set(this.json);
        this.reported = true;
    }
}
