/*
 * Touch listener that records, on its owner's touch state, that the view has been touched.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final WebViewBinder owner;

    public TouchListener(WebViewBinder webViewBinder) {
        this.owner = webViewBinder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Once set, the flag is never cleared here, so it means at least one touch since it was
        // last reset elsewhere.
        this.owner.touchState.touched = true;
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
