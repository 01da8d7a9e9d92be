package app.ads;

import java.util.Map;

public final class ActivityStateListener implements AdEventHandler
{
	@Override
	public final void handle(Object component, Map map)
	{
		ViewEventHandler handler = ((AdWebView) component).getSettings2();
		if (handler != null)
		{
			handler.onViewEvent();
		}
	}
}
