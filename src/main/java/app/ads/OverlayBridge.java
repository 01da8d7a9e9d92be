/*
 * Handles commands from an ad web view: the action parameter is looked up in a fixed table that
 * gives codes 1 to 7, and the code picks a branch. Code 1 moves the ad into a PopupWindow over the
 * activity after checking its size and position against the content area, leaves a snapshot of the
 * ad in the old parent, adds a 50dp tap area and rolls back if showing fails. Codes 3 and 4 pass
 * the view and params to tasks, 5 sets the view's progress, 6 closes the popup and 7 resets every
 * listener. Any code but 5 or 7 is refused unless the host reports isSkipped.
 */
package app.ads;

import ads.signals.ServiceContainer;
import ads.signals.UrlReporter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import app.ads2.ClientUtil;
import app.util.LogUtils;
import java.util.Collections;
import java.util.Map;
import app.ads.StringDecoder;

public final class OverlayBridge implements ParameterizedHandler {

  /**
   * Maps each of the seven action names to 1 through 7 in array order, and is wrapped unmodifiable
   * so it cannot change after class load.
   */
  public static final Map<String, Integer> ACTIONS;

  static {
    String[] names = new String[] {
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode("")
    };
    Integer[] codes = new Integer[] {1, 2, 3, 4, 5, 6, 7};
    // Sized to the name count so all seven puts fit without growing.
    Map<String, Integer> map = new androidx.collection.ArrayMap<>(names.length);
    for (int i = 0, n = names.length; i < n; i++) {
      map.put(names[i], codes[i]);
    }
    ACTIONS = Collections.unmodifiableMap(map);
  }

  public final UrlReporter bridgeHost;
  public final AdPopupOverlay popup;
  public final DispatchAdapter listeners;

  public OverlayBridge(UrlReporter bridgeHost, AdPopupOverlay popup, DispatchAdapter listeners) {
    this.bridgeHost = bridgeHost;
    this.popup = popup;
    this.listeners = listeners;
  }

  @Override
  public final void handle(Object sender, Map params) {
    AdWebView webView = (AdWebView) sender;
    String action = (String) params.get(StringDecoder.decode(""));
    // The action must be one of the table's names, since a missing key gives null and unboxing it
    // throws NullPointerException. Code 2 has no case below and falls to the default log.
    int code = ACTIONS.get(action);
    // codes 5 and 7 are handled without asking the host first
    if (code != 5 && code != 7 && !bridgeHost.isSkipped()) {
      // A refused command reports a null URL to the host and changes nothing.
      bridgeHost.reportUrl(null);
      return;
    }
    switch (code) {
      case 1:
        // begin POPUP — branch 1
        AdPopupOverlay pop1 = popup;
        // All reads and writes of the overlay's fields happen under its lock; each break leaves
        // the switch and releases the lock.
        synchronized (pop1.lock) {
          // The resize is refused, with an error reported, when there is no activity, no layout
          // spec, a full-screen spec or an interstitial ad.
          if (pop1.activity == null) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }
          if (pop1.adView.getLayoutSpec() == null) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }
          if (pop1.adView.getLayoutSpec().isFullScreen()) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }
          if (pop1.adView.isInterstitial()) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }

          // Each optional parameter overwrites the stored field only when it is non-empty, so
          // values from an earlier call carry over. By the code below, originalOrientation acts as
          // the width in dp, requestedOrientation as the height, and width and height as x and y
          // offsets.
          if (!TextUtils.isEmpty((CharSequence) params.get(StringDecoder.decode("")))) {
            pop1.originalOrientation = ClientUtil.parseIntSafely(
                (String) params.get(StringDecoder.decode("")));
          }
          if (!TextUtils.isEmpty((CharSequence) params.get(StringDecoder.decode("")))) {
            pop1.requestedOrientation = ClientUtil.parseIntSafely(
                (String) params.get(StringDecoder.decode("")));
          }
          if (!TextUtils.isEmpty((CharSequence) params.get(StringDecoder.decode("")))) {
            pop1.width = ClientUtil.parseIntSafely(
                (String) params.get(StringDecoder.decode("")));
          }
          if (!TextUtils.isEmpty((CharSequence) params.get(StringDecoder.decode("")))) {
            pop1.height = ClientUtil.parseIntSafely(
                (String) params.get(StringDecoder.decode("")));
          }
          if (!TextUtils.isEmpty((CharSequence) params.get(StringDecoder.decode("")))) {
            // Boolean.parseBoolean gives true only for "true" in any case, so any other value
            // clears dismissable.
            pop1.dismissable = Boolean.parseBoolean(
                (String) params.get(StringDecoder.decode("")));
          }
          String title = (String) params.get(StringDecoder.decode(""));
          if (!TextUtils.isEmpty(title)) {
            pop1.title = title;
          }

          int origW = pop1.originalOrientation;
          int reqW = pop1.requestedOrientation;
          // A negative width or height is rejected before any screen measuring.
          if (origW < 0 || reqW < 0) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }

          Window window = pop1.activity.getWindow();
          if (window == null || window.getDecorView() == null) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }

          // screenSize holds content width and height in dp; contentRect is used as a top and
          // bottom bound on y.
          int[] screenSize = ClientUtil.getContentDimensionsDp(pop1.activity);
          int[] contentRect = ClientUtil.getContentRect(pop1.activity);
          int screenW = screenSize[0];
          int screenH = screenSize[1];
          origW = pop1.originalOrientation;
          reqW = pop1.requestedOrientation;

          int[] finalXY;
          // The size must be at least 50dp on each side and no larger than the screen, and it may
          // not equal the full screen in both dimensions; failures are logged and finalXY stays
          // null.
          if (origW < 50 || origW > screenW) {
            LogUtils.logWarning(StringDecoder.decode(""));
            finalXY = null;
          } else if (reqW < 50 || reqW > screenH) {
            LogUtils.logWarning(StringDecoder.decode(""));
            finalXY = null;
          } else if (reqW == screenH && origW == screenW) {
            LogUtils.logWarning(StringDecoder.decode(""));
            finalXY = null;
          } else if (!pop1.dismissable) {
            screenSize = ClientUtil.getContentDimensionsDp(pop1.activity);
            contentRect = ClientUtil.getContentRect(pop1.activity);
            screenW = screenSize[0];
            screenH = screenSize[1];
            int x = pop1.displayState + pop1.width;
            int y = pop1.previousState + pop1.height;
            if (x < 0) {
              x = 0;
            } else if (x + pop1.originalOrientation > screenW) {
              x = screenW - pop1.originalOrientation;
            }
            if (y < contentRect[0]) {
              y = contentRect[0];
            } else if (y + pop1.requestedOrientation > contentRect[1]) {
              y = contentRect[1] - pop1.requestedOrientation;
            }
            finalXY = new int[] { x, y };
          } else {
            // When dismissable the position is not clamped; instead the title is matched against
            // six names giving pos 0 to 5, and an unmatched title keeps -1 and takes the last
            // branch.
            int pos = -1;
            String t = pop1.title;
            switch (t.hashCode()) {
              case -1364013995:
                if (t.equals(StringDecoder.decode(""))) { pos = 2; }
                break;
              case -1012429441:
                if (t.equals(StringDecoder.decode(""))) { pos = 0; }
                break;
              case -655373719:
                if (t.equals(StringDecoder.decode(""))) { pos = 3; }
                break;
              case 1163912186:
                if (t.equals(StringDecoder.decode(""))) { pos = 5; }
                break;
              case 1288627767:
                if (t.equals(StringDecoder.decode(""))) { pos = 4; }
                break;
              case 1755462605:
                if (t.equals(StringDecoder.decode(""))) { pos = 1; }
                break;
            }
            int left;
            int top;
            if (pos == 0) {
              left = pop1.displayState + pop1.width;
              top = pop1.height + pop1.previousState;
            } else if (pos == 1) {
              // Half the width less 25 centres the 50dp area horizontally: base x 10 and width 300
              // give 10 + 150 - 25 = 135.
              left = pop1.displayState + pop1.width + (origW >> 1) - 25;
              top = pop1.height + pop1.previousState;
            } else if (pos == 2) {
              left = pop1.displayState + pop1.width + (origW >> 1) - 25;
              top = pop1.previousState + pop1.height + (reqW >> 1) - 25;
            } else if (pos == 3) {
              left = pop1.displayState + pop1.width;
              top = androidx.appcompat.widget.d_2.a(pop1.previousState, pop1.height, reqW, -50);
            } else if (pos == 4) {
              left = pop1.displayState + pop1.width + (origW >> 1) - 25;
              top = androidx.appcompat.widget.d_2.a(pop1.previousState, pop1.height, reqW, -50);
            } else if (pos == 5) {
              left = androidx.appcompat.widget.d_2.a(pop1.displayState, pop1.width, origW, -50);
              top = androidx.appcompat.widget.d_2.a(pop1.previousState, pop1.height, reqW, -50);
            } else {
              left = androidx.appcompat.widget.d_2.a(pop1.displayState, pop1.width, origW, -50);
              top = pop1.height + pop1.previousState;
            }
            // the close area has to lie fully inside the visible content
            if (left >= 0 && left + 50 <= screenW && top >= contentRect[0]
                && top + 50 <= contentRect[1]) {
              // When the area fits, the popup keeps its unclamped base position; the computed left
              // and top only decide whether the resize is allowed.
              finalXY = new int[] { pop1.displayState + pop1.width, pop1.previousState + pop1.height };
            } else {
              finalXY = null;
            }
          }
          // Every failed check ends here before the view hierarchy is touched, so nothing has to
          // be undone.
          if (finalXY == null) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }

          // Width and height in dp are converted to pixels for the placeholder and the
          // PopupWindow.
          int heightPx = DeviceUtils.dpToPxFromContext(pop1.activity, pop1.originalOrientation);
          int contentHeightPx = DeviceUtils.dpToPxFromContext(pop1.activity, pop1.requestedOrientation);
          ViewParent parent = ((View) pop1.adView).getParent();
          // The ad view must have a ViewGroup parent to be moved into the popup.
          if (parent == null || !(parent instanceof ViewGroup)) {
            pop1.reportError(StringDecoder.decode(""));
            break;
          }
          ViewGroup parentViewGroup = (ViewGroup) parent;
          // A View can have only one parent, so it is detached before being added to the
          // placeholder.
          parentViewGroup.removeView((View) pop1.adView);

          // On the first resize the old parent is kept, a bitmap of the ad from its drawing cache
          // is placed in an ImageView in closeButton and added where the ad was, and the current
          // layout spec is saved in closeListener for a rollback. Later resizes only dismiss the
          // previous popup.
          if (pop1.popup == null) {
            pop1.originalParent = parentViewGroup;
            AdWebView target = pop1.adView;
            ((View) target).setDrawingCacheEnabled(true);
            Bitmap snapshot = Bitmap.createBitmap(((View) target).getDrawingCache());
            ((View) target).setDrawingCacheEnabled(false);
            pop1.closeButton = new ImageView(pop1.activity);
            pop1.closeButton.setImageBitmap(snapshot);
            pop1.closeListener = pop1.adView.getLayoutSpec();
            pop1.originalParent.addView(pop1.closeButton);
          } else {
            pop1.popup.dismiss();
          }

          pop1.placeholder = new RelativeLayout(pop1.activity);
          pop1.placeholder.setBackgroundColor(0);
          // The placeholder is transparent and sized to the popup in pixels.
          pop1.placeholder.setLayoutParams(new ViewGroup.LayoutParams(heightPx, contentHeightPx));
          pop1.popup = new PopupWindow(pop1.placeholder, heightPx, contentHeightPx, false);
          pop1.popup.setOutsideTouchable(false);
          pop1.popup.setTouchable(true);
          // Clipping is on only when not dismissable, matching the branch above that clamps the
          // position onto the screen.
          pop1.popup.setClippingEnabled(!pop1.dismissable);

          // Both -1 values mean MATCH_PARENT, so the ad fills the placeholder.
          pop1.placeholder.addView((View) pop1.adView, -1, -1);
          // A 50dp square tap area whose clicks go to OwnerClickListener.
          pop1.container = new LinearLayout(pop1.activity);
          RelativeLayout.LayoutParams clip = new RelativeLayout.LayoutParams(
              DeviceUtils.dpToPxFromContext(pop1.activity, 50),
              DeviceUtils.dpToPxFromContext(pop1.activity, 50));

          // Repeats the title lookup from above, now to choose how the tap area is aligned:
          // corners 0 to 5 map to the alignment rules below, and an unmatched title aligns it top
          // and right.
          int corner = -1;
          String position = pop1.title;
          switch (position.hashCode()) {
            case -1364013995:
              if (position.equals(StringDecoder.decode(""))) { corner = 2; }
              break;
            case -1012429441:
              if (position.equals(StringDecoder.decode(""))) { corner = 0; }
              break;
            case -655373719:
              if (position.equals(StringDecoder.decode(""))) { corner = 3; }
              break;
            case 1163912186:
              if (position.equals(StringDecoder.decode(""))) { corner = 5; }
              break;
            case 1288627767:
              if (position.equals(StringDecoder.decode(""))) { corner = 4; }
              break;
            case 1755462605:
              if (position.equals(StringDecoder.decode(""))) { corner = 1; }
              break;
          }
          if (corner == 0) {
            clip.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            clip.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          } else if (corner == 1) {
            clip.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            clip.addRule(RelativeLayout.CENTER_HORIZONTAL);
          } else if (corner == 2) {
            clip.addRule(RelativeLayout.CENTER_IN_PARENT);
          } else if (corner == 3) {
            clip.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clip.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          } else if (corner == 4) {
            clip.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clip.addRule(RelativeLayout.CENTER_HORIZONTAL);
          } else if (corner == 5) {
            clip.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clip.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          } else {
            clip.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            clip.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          }
          pop1.container.setOnClickListener(new OwnerClickListener(pop1));
          pop1.container.setContentDescription(StringDecoder.decode(""));
          pop1.placeholder.addView(pop1.container, clip);
          try {
            // The dp position is converted to pixels and the popup is placed with gravity 0
            // relative to the window's decor view.
            pop1.popup.showAtLocation(window.getDecorView(), 0,
                DeviceUtils.dpToPxFromContext(pop1.activity, finalXY[0]),
                DeviceUtils.dpToPxFromContext(pop1.activity, finalXY[1]));
          } catch (RuntimeException ex) {
            // If showing throws, the error is reported with the exception message when it has one,
            // the ad is taken out of the placeholder and, when an original parent is known, the
            // snapshot is removed and the ad and its saved layout spec are restored.
            String msg = String.valueOf(ex.getMessage());
            pop1.reportError(msg.length() != 0
                ? StringDecoder.decode("").concat(msg)
                : new String(StringDecoder.decode("")));
            pop1.placeholder.removeView((View) pop1.adView);
            if (pop1.originalParent != null) {
              pop1.originalParent.removeView(pop1.closeButton);
              pop1.originalParent.addView((View) pop1.adView);
              pop1.adView.setLayoutSpec(pop1.closeListener);
            }
            break;
          }
          int finalPx = finalXY[0];
          int finalPy = finalXY[1];
          // The listener runs only after the popup has been shown.
          DispatchAdapter l = pop1.callback;
          if (l != null) {
            l.execute();
          }
          pop1.adView.setLayoutSpec(LayoutSpec.of(heightPx, contentHeightPx));
          // The y passed on is relative to the content top: y 390 with top bound 24 reports 366.
          pop1.notifySizeChanged(finalXY[0],
              finalXY[1] - ClientUtil.getContentRect(pop1.activity)[0],
              pop1.originalOrientation,
              pop1.requestedOrientation);
          pop1.notifyState(StringDecoder.decode(""));
        }
        break;

      case 3:
        // Code 3 hands the view and all params to a ViewCommandTask.
        new ViewCommandTask(webView, params).execute();
        break;

      case 4:
        // Code 4 hands the view and all params to a ViewParamsTask.
        new ViewParamsTask(webView, params).execute();
        break;

      case 5:
        String property = (String) params.get(StringDecoder.decode(""));
        // Skippable defaults to true when its key is absent.
        boolean isSkippable = true;
        if (params.containsKey(StringDecoder.decode(""))) {
          isSkippable = Boolean.parseBoolean(
              (String) params.get(StringDecoder.decode("")));
        }
        if (webView != null) {
          int progress;
          // Two property names give fixed progress values 7 and 6; any other value gives -1 when
          // skippable, or else the network monitor's default.
          if (StringDecoder.decode("").equalsIgnoreCase(property)) {
            progress = 7;
          } else if (StringDecoder.decode("").equalsIgnoreCase(property)) {
            progress = 6;
          } else {
            progress = isSkippable
                ? -1
                : ServiceContainer.INSTANCE.networkMonitor.getDefaultProgress();
          }
          webView.setProgress(progress);
        } else {
          // With no web view the command is only logged.
          LogUtils.logWarning(StringDecoder.decode(""));
        }
        break;

      case 6:
        // Code 6 closes the popup, passing true.
        popup.closePopup(true);
        break;

      case 7:
        ((ListenerOwner) listeners.target).listenerSet.forEachListener(Resettable2::reset);
        break;

      default:
        // Reached only by code 2, the one table code with no branch.
        LogUtils.logInfo(StringDecoder.decode(""));
        break;
    }
  }
}
