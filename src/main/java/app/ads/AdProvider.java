/*
 * Abstract source of ad components: subclasses supply analytics, settings and the adapters that
 * serve interstitial and banner ads.
 */
package app.ads;

public abstract class AdProvider {
	public abstract EventDispatcher getAnalytics(); 
	public abstract AdInstance<AdSettings> getSettings();
	public abstract BaseLoader createInterstitialAdapter(TaskHandler adHolder, MultiTypeTask handler, TrioHolder parseums);
	public abstract BaseHolder createBannerAdapter(TaskHandler adHolder, MultiTypeTask handler, options.AdapterOptions bs);
}
