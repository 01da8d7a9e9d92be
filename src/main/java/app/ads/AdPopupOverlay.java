/*
 * Holds the state needed to move an ad web view into a popup window and put it back afterwards.
 * The constructor sets defaults: dismissable, orientation and saved orientation of -1, and zero
 * size and states. It also takes the activity from the ad view. reportError sends a JSON error
 * message to the ad view. closePopup, guarded by lock, returns the view from the popup's
 * placeholder to its original parent and clears the popup fields.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.Set;

public final class AdPopupOverlay extends androidx.appcompat.widget.z_2 {
  public final AdWebView adView;
  public final ActionListener callback;
  public final Activity activity;
  public String title;
  public boolean dismissable;
  public int requestedOrientation;
  public int width;
  public int height;
  public ImageView closeButton;
  public PopupWindow popup;
  public ViewGroup originalParent;
  public int displayState;
  public int previousState;
  public Renderer closeListener;
  public int originalOrientation;
  public LinearLayout container;
  public RelativeLayout placeholder;
  public final Object lock;

  static {
    String[] names = {app.ads.StringDecoder.decode(""), app.ads.StringDecoder.decode(""), app.ads.StringDecoder.decode(""),
            app.ads.StringDecoder.decode(""), app.ads.StringDecoder.decode(""), app.ads.StringDecoder.decode(""),
            app.ads.StringDecoder.decode("")};
    Set set = collections.SetFactory.newSet(7, false);
    Collections.addAll(set, names);
    Collections.unmodifiableSet(set);
  }

  public AdPopupOverlay(AdWebView adView, ActionListener adOverlayListener) {
    super(adView, app.ads.StringDecoder.decode(""));
    this.title = app.ads.StringDecoder.decode("");
    this.dismissable = true;
    this.requestedOrientation = -1;
    this.width = 0;
    this.height = 0;
    this.displayState = 0;
    this.previousState = 0;
    this.originalOrientation = -1;
    this.lock = new Object();
    this.adView = adView;
    this.activity = adView.getActivity();
    this.callback = adOverlayListener;
  }

  /** Tells the ad's script that its popup request failed, and why. */
  public final void reportError(String message) {
    try {
      // The JSON object is built inline. If put throws a JSONException, it is logged and nothing
      // is sent to the ad view.
      this.adView.onJson(app.ads.StringDecoder.decode(""), new org.json.JSONObject().put(app.ads.StringDecoder.decode(""), message));
    } catch (org.json.JSONException e) {
      app.util.LogUtils.logErrorThrowable(app.ads.StringDecoder.decode(""), e);
    }
  }

  /**
   * With notifyClosed false, the view is moved back without sending the close message or notifying
   * impression listeners.
   */
  public final void closePopup(boolean notifyClosed) {
    // The lock serialises closes, so two callers cannot both dismiss the popup and re-add the view
    // to its parent.
    synchronized (this.lock) {
      if (this.popup != null) {
        this.popup.dismiss();
        this.placeholder.removeView((View) this.adView);
        // If there is no saved parent, the view is only removed from the placeholder. It is not
        // re-added anywhere, and the renderer is not restored.
        if (this.originalParent != null) {
          this.originalParent.removeView(this.closeButton);
          this.originalParent.addView((View) this.adView);
          this.adView.setRenderer(this.closeListener);
        }

        if (notifyClosed) {
          this.x(app.ads.StringDecoder.decode(""));
          if (this.callback != null) {
            ((ViewEventHandler) this.callback.target).listeners.notifyListeners(AdImpressionListener::onImpression);
          }
        }

        // Clearing these fields makes any later closePopup call find popup null and do nothing.
        this.popup = null;
        this.placeholder = null;
        this.originalParent = null;
        this.container = null;
      }

    }
  }
}
