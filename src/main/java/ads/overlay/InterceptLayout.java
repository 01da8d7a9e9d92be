/*
 * A RelativeLayout that feeds every intercepted touch to its own TouchGestureDialog, built with
 * the three constructor texts, while never taking touches from its children.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ads2.TouchGestureDialog;

public final class InterceptLayout extends RelativeLayout {
    public boolean touchLocked;
    public final TouchGestureDialog touchHandler;

    public InterceptLayout(Context context, String firstText, String middleText, String lastText) {
        super(context);
        this.touchHandler = new TouchGestureDialog(context);
        this.touchHandler.firstText = firstText;
        this.touchHandler.middleText = middleText;
        this.touchHandler.lastText = lastText;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While touchLocked is set the handler sees nothing. Returning false lets each touch
        // continue to child views.
        if(!this.touchLocked) {
            this.touchHandler.onTouchEvent(event);
        }

        return false;
    }
}
