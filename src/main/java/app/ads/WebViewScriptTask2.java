/*
 * Publishes an ad session through a WebView with JavaScript enabled. prepare creates the view,
 * wraps it as the base class's view reference and records the start time in nanoseconds. start
 * copies the builder's app info into a JSON object and publishes it. finish clears the reference,
 * posts a follow-up TaskRunner and drops the WebView.
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import app.ads.StringDecoder;
import app.ads2.TaskRunner;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewScriptTask2 extends SessionPublisher {
    public WebView webView;
    /**
     * Stays null unless prepare reaches its end; in that case finish treats the elapsed time as
     * 4000 ms.
     */
    public Long startTime = null;
    public final Map<String, Constants2> pendingScripts;

    public WebViewScriptTask2(Map pendingScripts) {
        super(1);
        this.pendingScripts = pendingScripts;
    }

    @Override
    public final void prepare() {
        this.webView = new WebView(ContextHolder2.INSTANCE.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.viewReference = new WebViewReference(this.webView);
        WebView webView = this.webView;
        if (webView != null && !TextUtils.isEmpty(null)) {
            webView.loadUrl(StringDecoder.decode("").concat("null"));
        }
        Iterator<String> iterator = this.pendingScripts.keySet().iterator();
        if (iterator.hasNext()) {
            String name = iterator.next();
            Constants2 script = this.pendingScripts.get(name);
            // Any pending script entry ends in a NullPointerException.
            throw null;
        }
        this.startTime = Long.valueOf(System.nanoTime());
    }

    @Override
    public final void finish() {
        ((WebViewReference) this.viewReference).clear();
        Long startTime = this.startTime;
        // Elapsed milliseconds since prepare. For example, 1500 ms elapsed gives a delay of 2500
        // ms, while 3000 ms elapsed or a missing start time gives 2000 ms. The no-argument Handler
        // binds to the calling thread's Looper, so finish needs a thread that has one.
        long convert = (startTime != null ? TimeUnit.MILLISECONDS.convert(System.nanoTime() - startTime.longValue(), TimeUnit.NANOSECONDS) : 4000L);
        // Post the follow-up task 4 s after start, but no sooner than 2 s from now.
        new Handler().postDelayed(new TaskRunner(this), Math.max(4000L - convert, 2000L));
        this.webView = null;
    }

    @Override
    public final void start(AdSession session, ComponentBuilder componentBuilder) {
        JSONObject jSONObject = new JSONObject();
        // The app info map is viewed read-only, and each entry is added through
        // DisplayJsonUtils.putSafe before the session is published.
        Map unmodifiableMap = Collections.unmodifiableMap((Map) componentBuilder.appInfo);
        for (String str : (Set<String>) unmodifiableMap.keySet()) {
            DisplayJsonUtils.putSafe(jSONObject, str, (Constants2) unmodifiableMap.get(str));
        }
        publish(session, componentBuilder, jSONObject);
    }
}
