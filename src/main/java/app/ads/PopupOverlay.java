/*
 * Shows a view in a tiny popup placed over an Activity's decor view and later dismisses it.
 * showOverActivity records the popup and its context only when showing succeeds. dismiss clears
 * both, so a second dismiss does nothing.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.util.LogUtils;
import common.Platform;
import app.ads.StringDecoder;

@TargetApi(19)
public final class PopupOverlay {
    public Context context;
    public PopupWindow popup;

    public final void showOverActivity(Context context, View overlayContent) {
        PopupWindow popup;
        Window window;
        // Returns before KitKat or on Android TV, leaving any earlier popup and context untouched.
        if (!Platform.isAtLeastKitKat() || Platform.isAndroidTv()) {
            return;
        }
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
        } else {
            window = null;
        }
        // A non-Activity context, a missing decor view or a destroyed activity results in no
        // popup, and the stored context is cleared too.
        if (window == null || window.getDecorView() == null || ((Activity) context).isDestroyed()) {
            popup = null;
        } else {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            frameLayout.addView(overlayContent, -1, -1);
            // The popup is 1 by 1 pixel and not focusable. Turning clipping off lets it be placed
            // partly off screen.
            PopupWindow popup2 = new PopupWindow(frameLayout, 1, 1, false);
            popup2.setOutsideTouchable(true);
            popup2.setClippingEnabled(false);
            LogUtils.logDebug(StringDecoder.decode(""));
            int i = -1;
            try {
                // Gravity 0 with offsets -1, -1 puts it one pixel up and left of the decor view's
                // top-left corner. Any exception while showing leaves no popup.
                popup2.showAtLocation(window.getDecorView(), 0, i, i);
            } catch (Exception unused) {
                popup2 = null;
            }
            popup = popup2;
        }
        this.popup = popup;
        // The context is kept only alongside a shown popup, so dismiss can rely on both being set.
        this.context = this.popup == null ? null : context;
    }

    public final void dismiss() {
        if (this.context != null && this.popup != null) {
            // The popup is dismissed only if it is still showing and its activity is not
            // destroyed. The references are cleared either way.
            if ((!(this.context instanceof Activity) || !((Activity) this.context).isDestroyed()) && this.popup.isShowing()) {
                this.popup.dismiss();
            }
            this.context = null;
            this.popup = null;
        }
    }
}
