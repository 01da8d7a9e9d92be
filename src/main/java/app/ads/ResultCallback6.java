/*
 * When initialization reports its result, marks the manager as done, builds one status map from
 * the reported statuses and passes it to each registered listener.
 */
package app.ads;

import java.util.List;

import app.initialization.InitializationStatus;
import initialization.InitializationListener;

public final class ResultCallback6 extends StatusCallbackStub
{
	public final AdManager2 state;
	
	public ResultCallback6(AdManager2 state)
	{
		super();
		this.state = state;
	}
	
	@Override
	public final void onItemsAvailable(List<ParcelableMessage> statuses)
	{
		AdManager2 state = this.state;
		state.initializing = false;
		state.initialized = true;
		final InitializationStatus statusMap = AdManager2.buildStatusMap(statuses);
		List listeners = AdManager2.getInstance().listeners;
		// Listeners present when the loop starts are called in list order with the same map; the
		// list is then cleared, so each one is notified once.
		int size = listeners.size();
		for(int i = 0; i < size; i++)
		{
			((InitializationListener) listeners.get(i)).onInitializationComplete(statusMap);
		}
		AdManager2.getInstance().listeners.clear();
	}
}
