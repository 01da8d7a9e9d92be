/*
 * Base for background tasks that produce a string. When the task completes, it clears the
 * callback's second slot and starts the callback's next step; if no callback was set, it does
 * nothing.
 */
package app.ads;

import android.os.AsyncTask;

public abstract class WebViewTask extends AsyncTask<Object, Void, String> {
    public final MultiHolder webView;
    public TaggedHolder callback;

    public WebViewTask(MultiHolder webView) {
        this.webView = webView;
    }

    @Override
    public void onPostExecute(String result) {
        if (this.callback != null) {
            this.callback.second = null;
            this.callback.startNext();
        }
    }
}
