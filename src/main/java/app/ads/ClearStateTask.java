/*
 * A WebViewTask whose background step drops the webView holder's value and returns null.
 */
package app.ads;

public final class ClearStateTask extends WebViewTask {
    public ClearStateTask(MultiHolder holder) {
        super(holder);
    }

    @Override
    public final String doInBackground(Object... params) {
        this.webView.value = null;
        return null;
    }
}
