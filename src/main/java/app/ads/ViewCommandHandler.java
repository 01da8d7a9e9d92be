/*
 * Handles a close command for an ad web view. It tells the view's ad config about the close when
 * one is set. It then closes the overlay controller, falling back to the legacy controller and
 * logging a warning only when neither exists.
 */
package app.ads;

import java.util.Map;

import app.util.LogUtils;
import strings.Strings;
import ads.overlay.OverlayActivityController;

public final class ViewCommandHandler implements ParameterizedHandler
{
	@Override
	public final void handle(final Object object, Map params)
	{
		final AdWebView adWebView = (AdWebView)object;

		if (adWebView.getAdConfig2() != null)
			adWebView.getAdConfig2().onClose();

		final OverlayActivityController overlayActivityController = adWebView.getOverlayController();
		if (overlayActivityController != null)
			overlayActivityController.close();
		else
		{
			final OverlayActivityController overlayActivityController2 = adWebView.getLegacyOverlayController();
			if (overlayActivityController2 != null)
				overlayActivityController2.close();
			else
				LogUtils.logWarning(Strings.a(""));
		}
	}
}
