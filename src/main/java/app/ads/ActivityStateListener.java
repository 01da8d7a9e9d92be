/*
 * Forwards a view event from an AdWebView to that view's ad listener, and does nothing when no
 * listener is set.
 */
package app.ads;

import java.util.Map;

public final class ActivityStateListener implements ParameterizedHandler
{
	@Override
	public final void handle(Object component, Map map)
	{
		ViewEventHandler handler = ((AdWebView) component).getAdListener();
		if (handler != null)
		{
			handler.onViewEvent();
		}
	}
}
