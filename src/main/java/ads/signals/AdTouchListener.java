/*
 * Feeds every touch on the ad's WebView to the URL interceptor's touch tracker, once one exists.
 */
package ads.signals;

import android.view.MotionEvent;
import android.view.View;

import app.ads.UrlInterceptorChain;

public final class AdTouchListener implements View.OnTouchListener {
    public AdTouchListener(InlineAdWebView inlineAdWebView) {
        this.adView = inlineAdWebView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        UrlInterceptorChain urlInterceptorChain = this.adView.urlInterceptor;
        if (urlInterceptorChain != null) {
            urlInterceptorChain.touchTracker.recordTouch(motionEvent);
        }
        // Returning false leaves the event unconsumed, so the WebView still handles the touch
        // normally.
        return false;
    }

    public final InlineAdWebView adView;
}
