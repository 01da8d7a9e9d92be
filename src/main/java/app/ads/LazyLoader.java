/*
 * Starts one media load from the source loader on the first ensureLoaded call and keeps its future
 * in pending, so later calls start nothing new.
 */
package app.ads;

public final class LazyLoader
{
	public final SourceLoader loader;
	public ExecutableFuture<MediaBase> pending;
	
	public LazyLoader(SourceLoader loader) 
	{
		this.loader = loader;
	}
	
	public final void ensureLoaded() 
	{
		if (this.pending == null) 
		{
			final SettableFuture<MediaBase> fut = new SettableFuture<MediaBase>();
			// The future is stored before the load starts, so a re-entrant call already sees it
			// and does not load twice; the two callbacks complete it.
			this.pending = fut;
			this.loader.load(null).addCallbacks(new Callback4(fut), new ResultNotifier(fut, 0));
		}
	}	
}
