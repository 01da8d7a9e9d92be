/*
 * Records an AdWebView's parent group, child index, layout params and app context, then detaches
 * it from that parent. A web view without a ViewGroup parent makes the constructor throw
 * OverlayException.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.AdWebView;
import text.Strings;

public final class ViewPlaceholder {
    public final int childIndex;
    public final ViewGroup.LayoutParams layoutParams;
    public final ViewGroup parentGroup;
    public final Context context;

    public ViewPlaceholder(AdWebView webView) throws OverlayException {
        super();
        this.layoutParams = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.context = webView.getAppContext();
        if(parent != null && (parent instanceof ViewGroup)) {
            this.parentGroup = ((ViewGroup)parent);
            // The index is read before removeView, because after removal the view can no longer be
            // found in the parent.
            this.childIndex = this.parentGroup.indexOfChild(webView.getView());
            this.parentGroup.removeView(webView.getView());
            webView.setVerticalScrollEnabled(true);
            return;
        }

        throw new OverlayException(Strings.get(""));
    }
}
