/*
 * Contract for an ad view container that handles its own clicks and touches, registers views by
 * name, and exposes its overlay, ad view, video controller and ad data. Registered views sit in
 * name-keyed maps of weak references, so the maps do not keep views alive.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import dynamic.IObjectWrapper;

public interface AdOverlayView extends View.OnClickListener, View.OnTouchListener {
    void registerView(String name, View view, boolean isClickable);

    FrameLayout getOverlayLayout();

    View getAdView();

    AdVideoController getVideoController();

    Map<String, WeakReference<View>> getClickableViews();

    Map<String, WeakReference<View>> getImageViews();

    Map<String, WeakReference<View>> getTouchableViews();

    View getViewByName(String name);

    String getAdUnitId();

    JSONObject getAdJson();

    IObjectWrapper getAdInfo();
}
