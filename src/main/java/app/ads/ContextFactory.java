/*
 * Builds a new AdLoaderAction on every get, pulling a Context and an AbstractFactory from the two
 * injected providers at call time.
 */
package app.ads;

import android.content.Context;

public final class ContextFactory implements Provider2<AdLoaderAction> 
{

	@Override
	public final AdLoaderAction get() 
	{
		return new AdLoaderAction(this.contextProvider.get(),this.factoryProvider.get());
	}
	
	public final Provider2<Context> contextProvider;
	public final Provider2<AbstractFactory> factoryProvider;
	
	public ContextFactory(Provider2<Context> context, Provider2<AbstractFactory> factory) 
	{
		this.contextProvider = context;
		this.factoryProvider = factory;
	}
}
