/*
 * AsyncTask that pushes a JSON object into the web views of matching ad sessions. doInBackground
 * returns null when the JSON equals the value already stored in the shared state holder. Otherwise
 * it stores the JSON and returns it as a string. onPostExecute passes that string to a script call
 * on each session that qualifies, then moves the holder on to its next step.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public final class WebViewScriptTask extends AbstractWebViewTask {
    @Override // android.os.AsyncTask
    public final void onPostExecute(String str) {
        // A null result from doInBackground counts as empty, so nothing is sent.
        if(!TextUtils.isEmpty(str)) {
            AdSessionRegistry registry = AdSessionRegistry.instance;
            if(registry != null) {
                for(AdSession adSession: registry.getSessions()) {
                    if(this.sessionIds.contains(adSession.sessionId)) {
                        SessionWebViewRef webViewRef = adSession.timing;
                        // A session qualifies only when its id is in the set and its last update
                        // is not newer than the static timestamp on AbstractWebViewTask;
                        // qualifying sessions are marked state 2.
                        if(AbstractWebViewTask.timestamp >= webViewRef.lastUpdateTime) {
                            webViewRef.state = 2;
                            Object[] args = {str};
                            JsBridge.invokeScript(webViewRef.getWebView(), Strings.StringDecoder.decode(""), args);
                        }
                    }
                }
            }
        }
        TaggedHolder holder = this.holder;
        // This runs whether or not anything was sent: the holder's second field is cleared and
        // startNext is called.
        if(holder != null) {
            holder.second = null;
            holder.startNext();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if(DisplayJsonUtils.jsonEquals(this.json, (JSONObject)this.stateHolder.value)) {
            return null;
        }
        MultiHolder stateHolder = this.stateHolder;
        // Stored before returning, so a later task with equal JSON returns null and sends nothing.
        stateHolder.value = this.json;
        return this.json.toString();
    }

    public WebViewScriptTask(MultiHolder stateHolder, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(stateHolder, sessionIds, json, timestamp);
    }
}
