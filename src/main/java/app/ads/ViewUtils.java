/*
 * Decides whether a view can be seen by checking, in order, window attachment, visibility and
 * alpha.
 */
package app.ads;

import android.os.Build;
import android.view.View;

import app.ads.StringDecoder;

public final class ViewUtils
{
    // Returns a reason when the view cannot be seen, or null when it can.
    public static String getInvisibilityReason(final View view) {
        alphaCheck: {
            // isAttachedToWindow exists from API 19, so older devices skip the attachment check.
            if (Build.VERSION.SDK_INT >= 19 && !view.isAttachedToWindow()) {
                return StringDecoder.decode("");
            }
            final int visibility = view.getVisibility();
            // 0, 4 and 8 are VISIBLE, INVISIBLE and GONE. Any other value gets its own reason, and
            // a visible but fully transparent view still counts as unseen.
            switch (visibility) {
                default: {
                    return StringDecoder.decode("");
                }
                case 8: {
                    return StringDecoder.decode("");
                }
                case 4: {
                    return StringDecoder.decode("");
                }
                case 0: {
                    if (view.getAlpha() == 0.0f) {
                        return StringDecoder.decode("");
                    }
                    break alphaCheck;
                }
            }
        }
        return null;
    }
}
