package app.ads;

public final class ClearStateTask extends WebViewTask {
    public ClearStateTask(MultiHolder holder) {
        super(holder);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.webView.state = null;
        return null;
    }
}
