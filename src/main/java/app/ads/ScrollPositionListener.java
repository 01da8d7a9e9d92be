package app.ads;

/**
 * A touch handler that moves the owner's web view client to the position of
 * the event's bounds.
 */
public final class ScrollPositionListener implements TouchHandler {
	public final AdWebView owner;

	public ScrollPositionListener(AdWebView adWebView) {
		this.owner = adWebView;
	}

	@Override
	public final void onEvent(TouchEvent touchEvent) {
		((BaseWebViewClient) this.owner.getLoaderState()).scrollTo(
				touchEvent.bounds.left, touchEvent.bounds.top, false);
	}
}
