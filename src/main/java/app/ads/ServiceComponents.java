/*
 * Abstract registry whose subclasses supply four service objects through the accessors below.
 */
package app.ads;

public abstract class ServiceComponents extends ComponentRegistry
{
	public abstract LoadedAd getRequestHandler();
	
	public abstract ListenerMultiplexer getTimeSource();
	
	public abstract ClockSource getClock();
	
	public abstract WebViewBinder getLogger();
}
