/*
 * Connects a native ad's data to its web view and overlay. attachOverlay unwraps a remote
 * container and asks the overlay controller to take it. Once the controller accepts, the ad web
 * view's events go to a MultiTypeTask bound to this bridge. postMessage and destroyWebView hold
 * the NativeAdTracker's lock while they act, and loadPendingUrl reads the headline under the
 * manager's lock. Each of these three does nothing when no tracker is set. The overlay controller
 * and tracker are public non-final fields, so callers can replace or clear them between calls.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import text.Strings;
import app.util.LogUtils;

public final class AdViewBridge extends ParcelableProxyStub
{

  public final NativeAdData appController;

  public final Context context;

  public AdOverlayController overlayChecker;

  public NativeAdTracker webViewHolder;

  public AdViewBridge(
      Context context,
      NativeAdData appOpenAdManager,
      AdOverlayController overlayChecker,
      NativeAdTracker webViewHolder
  ) {
    this.context = context;
    this.appController = appOpenAdManager;
    this.overlayChecker = overlayChecker;
    this.webViewHolder = webViewHolder;
  }

  @Override
  public final boolean attachOverlay(IObjectWrapper w) {
    // The wrapper arrives across a binder; anything other than a ViewGroup is refused before the
    // overlay controller is touched.
    Object unwrappedContainer = ObjectWrapper.unwrap(w);
    if (!(unwrappedContainer instanceof ViewGroup)) {
      return false;
    }

    // Read once into a local, so the null check and the attach call see the same controller even
    // if the field is reassigned meanwhile.
    AdOverlayController overlayController = overlayChecker;
    if (overlayController != null && overlayController.attachAdView((ViewGroup) unwrappedContainer, true)) {
      NativeAdData manager = this.appController;
      // The listener is installed only after the overlay accepted the view; when attachAdView
      // returns false the web view's listener is left as it was.
      manager.getAdWebView().setAdListener(new MultiTypeTask(this));
      return true;
    }
    return false;
  }

    public final void postMessage(String message) {

        NativeAdTracker tracker = webViewHolder;
        if (tracker != null) {
            // Locking the tracker makes this call and destroyWebView, which locks the same object,
            // run one at a time.
            synchronized (tracker) {
                tracker.delegate.postMessage(message);
            }
        }
    }

	public final void loadPendingUrl() {
		NativeAdData manager = appController;
		String url;
		// The headline is read under the manager's lock, and the lock is released before tracking,
		// so it is not held across trackImpression.
		synchronized (manager) {
			url = manager.headline;
		}
		// equals is called on the decoded string, so a null headline does not throw here; only a
		// headline equal to the decoded string ends the call, with a warning and no tracking.
		if (Strings.decode("").equals(url)) {
			LogUtils.logWarning(Strings.decode(""));
			return;
		}
		NativeAdTracker tracker = webViewHolder;
		if (tracker != null) {
			tracker.trackImpression(url, false);
		}
	}


    @Override
    public final String getAdUnitId() {
        return appController.getAdUnitId();
    }

  public final void destroyWebView() {
    NativeAdTracker message = webViewHolder;
    if (message != null) {
      synchronized (message) {
        // The tracker's destroyed flag is read under its lock, and the delegate is not destroyed
        // again once the tracker reports it destroyed.
        if (!message.destroyed) {
          message.delegate.destroy();
        }
      }
    }
  }

  /**
   * Wraps the context into a remote interface object.
   */
  @Override
  public final IObjectWrapper getWrapper() {
    Context context = this.context;
    // Each call builds a new wrapper around the same stored context.
    return new ObjectWrapper<>(context);
  }
}
