/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, read from the
 * view's attributes or default style. A context that already carries that exact overlay is
 * returned as is, which prevents wrapping twice. After wrapping, the view's own theme attribute is
 * reapplied on top with force set to true, so a theme set explicitly on the view overrides the
 * overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cimoc.selvofen.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayId = ta.getResourceId(0, 0);
        ta.recycle();
        boolean hasOverlay = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId == 0 || hasOverlay) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);
        // The theme attributes are read from the original context, not from the wrapper, so the
        // overlay cannot change which theme is found here.
        TypedArray ta2 = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeId = ta2.getResourceId(0, 0);
        int fallbackThemeId = ta2.getResourceId(1, 0);
        ta2.recycle();
        // the platform theme attribute wins over the app theme attribute
        int effectiveThemeId = themeId == 0 ? fallbackThemeId : themeId;
        if (effectiveThemeId != 0) {
            themedContext.getTheme().applyStyle(effectiveThemeId, true);
        }
        return themedContext;
    }
}
