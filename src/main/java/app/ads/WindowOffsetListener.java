/*
 * Keeps a floating window's vertical position tied to an anchor view. On every scroll change it
 * reads the anchor's on-screen rectangle and moves the host web view's window through the
 * WindowManager.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import text.Strings;

/**
 * An {@link ViewTreeObserver.OnScrollChangedListener OnScrollChangedListener}
 * that moves a window's view along with an anchor view when scrolling changes.
 */
public final class WindowOffsetListener
		implements ViewTreeObserver.OnScrollChangedListener {
	public final View anchorView;
	public final AdWebView host;
	public final String edge;
	public final WindowManager.LayoutParams layoutParams;
	public final int offset;
	public final WindowManager windowManager;

	public WindowOffsetListener(View view, AdWebView adWebView, String str,
			WindowManager.LayoutParams layoutParams, int i,
			WindowManager windowManager) {
		this.anchorView = view;
		this.host = adWebView;
		this.edge = str;
		this.layoutParams = layoutParams;
		this.offset = i;
		this.windowManager = windowManager;
	}

	@Override
	public final void onScrollChanged() {
		View view = this.anchorView;
		AdWebView adWebView = this.host;
		String str = this.edge;
		WindowManager.LayoutParams layoutParams = this.layoutParams;
		int i = this.offset;
		WindowManager windowManager = this.windowManager;
		Rect rect = new Rect();
		boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
		// The update is skipped while the anchor is not visible on screen or the host view has no
		// window token.
		if (globalVisibleRect
				&& adWebView.getView().getWindowToken() != null) {
			// For either of two encoded edge names, the window's y follows the anchor's bottom,
			// otherwise its top, minus the offset: top 100, bottom 300 and offset 20 give 280 or
			// 80.
			if (Strings.decode("eQ==").equals(str)
					|| Strings.decode("eg==").equals(str)) {
				layoutParams.y = rect.bottom - i;
			} else {
				layoutParams.y = rect.top - i;
			}
			// The same layoutParams object is changed and passed back each time, so y is the only
			// value this listener updates.
			windowManager.updateViewLayout(adWebView.getView(),
					layoutParams);
		}
	}
}
