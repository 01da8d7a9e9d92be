/*
 * Builds ad, analytics and click-handling objects on demand from six injected providers, with an
 * integer variant choosing which class get() constructs. The constructor only stores the providers
 * and the variant; all the work happens in get(), which pulls each constructor argument from the
 * providers in a fixed slot order and returns a new instance. Some slots are read through get()
 * and cast, while others must be specific provider classes whose own accessors are called. Callers
 * must therefore match the provider types in each slot to the variant they pass.
 */
package app.bridge;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.ads.AdListenerHub;
import app.ads.AdEventRelay;
import app.ads.AdSessionImpl;
import app.ads.AdSize;
import app.ads.AppConfig;
import app.ads.AdSignalCollector;
import app.ads.AnalyticsReporter;
import app.ads.ParamsBuilder3;
import ads.BannerAdLoader;
import ads.BaseAdLoader;
import ads.BannerSupplier;
import ads.ConfigHolder;
import app.ads.ConfigProvider2;
import ads.ConfigSupplier;
import app.ads.ContextModule;
import app.ads.DelayedSignalProvider;
import ads.DerivedAdLoader;
import app.ads.ErrorReporter;
import app.ads.ExecutorHolder2;
import ads.InterstitialAdLoader;
import ads.InterstitialSupplier;
import ads.IntegerSupplier;
import app.ads.ObjectPool;
import app.ads.OverlayAdLoader;
import app.ads.Placeholder;
import app.ads.Provider2;
import app.ads.RegexExtractor;
import app.ads.ShakeDetector;
import app.ads.ShakeDetector2;
import app.ads.SignalCollector4;
import ads.SignalsHolder;
import ads.TaskCollector;
import app.ads.DispatchTask;
import app.ads.UrlInterceptorChain;
import app.util.Checks;

public final class ComponentFactory implements Provider2 {
	public final Provider2 firstProvider;
	public final Provider2 secondProvider;
	public final Provider2 thirdProvider;
	public final Provider2 fourthProvider;
	public final Provider2 fifthProvider;
	public final Provider2 sixthProvider;
	/**
	 * Values 0 to 7 select a specific product in get(); any other value, including negatives,
	 * falls to the default branch and yields an InterstitialAdLoader.
	 */
	public final int variant;

	public ComponentFactory(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, Provider2 sixthProvider, int variant) {
		this.variant = variant;
		// Both branches store the same six providers, so the variant has no effect on
		// construction.
		switch(variant) {
			case 1: 
			case 2: 
			case 3: 
			case 4: 
			case 5: 
			case 6: 
			case 7: 
			case 8: {
				this.firstProvider = firstProvider;
				this.secondProvider = secondProvider;
				this.thirdProvider = thirdProvider;
				this.fourthProvider = fourthProvider;
				this.fifthProvider = fifthProvider;
				this.sixthProvider = sixthProvider;
				break;
			}
			default: {
				this.firstProvider = firstProvider;
				this.secondProvider = secondProvider;
				this.thirdProvider = thirdProvider;
				this.fourthProvider = fourthProvider;
				this.fifthProvider = fifthProvider;
				this.sixthProvider = sixthProvider;
			}
		}
	}

	@Override
	public final Object get() {
		// Each call constructs a new object and never caches it, so two get() calls on the same
		// factory return distinct instances.
		switch(this.variant) {
			case 0: {
				// The executor argument is read from the static ExecutorHolder2.cachedExecutor
				// through Checks.requireNonNull rather than from fifthProvider. The second slot
				// must be a ContextModule, since it is cast and asked for its context instead of
				// calling get().
				return 
					new ClickUrlProcessor(
						(AppConfig)this.firstProvider.get(),
						((ContextModule) this.secondProvider).getContext(),
						(UrlInterceptorChain)this.thirdProvider.get(),
						(ObjectPool)this.fourthProvider.get(),
						Checks.requireNonNull(ExecutorHolder2.cachedExecutor),
						(ScheduledExecutorService)this.sixthProvider.get()
					);
			}
			case 1: {
				// Slots one, four and five must be a ContextModule, a ConfigHolder and a
				// ConfigProvider2; any other Provider2 there causes a ClassCastException when this
				// branch runs.
				return 
					new AnalyticsReporter(
						((ContextModule) this.firstProvider).getContext(),
						(RegexExtractor)this.secondProvider.get(),
						(ParamsBuilder3)this.thirdProvider.get(),
						((ConfigHolder)this.fourthProvider).getRequest(),
						((ConfigProvider2)this.fifthProvider).getConfig(),
						(DispatchTask)this.sixthProvider.get()
					);
				}
			case 2: {
				return 
					new AdSignalCollector(
						(OverlayAdLoader)this.firstProvider.get(),
						(ShakeDetector)this.secondProvider.get(),
						(ShakeDetector2)this.thirdProvider.get(),
						((ContextModule) this.fourthProvider).getContext(),
						((ConfigSupplier)this.fifthProvider).getSession(),
						(SignalCollector4)this.sixthProvider.get()
					);
			}
			case 3: {
				return 
					new AdSessionImpl(
						(Context)this.firstProvider.get(),
						(AdSize)this.secondProvider.get(),
						(String)this.thirdProvider.get(),
						(InterstitialAdLoader)this.fourthProvider.get(),
						(AdEventRelay)this.fifthProvider.get(),
						(SignalsHolder)this.sixthProvider.get()
					);
				}
			case 4: {
				// The IntegerSupplier in the second slot is still invoked, so its side effects and
				// any exception it throws happen before the DelayedSignalProvider is built;
				// firstProvider and sixthProvider are not read here.
				Placeholder placeholder = new Placeholder();
				// The supplied value is unboxed but not used.
				((IntegerSupplier)this.secondProvider).get().intValue();
				return 
					new DelayedSignalProvider(
						placeholder,
						((ContextModule) this.thirdProvider).getContext(),
						(ErrorReporter)this.fourthProvider.get(),
						(ScheduledExecutorService)this.fifthProvider.get(),
						Checks.requireNonNull(ExecutorHolder2.cachedExecutor)
					);
				}
			case 5: {
				// A fresh TaskCollector is created for each loader rather than taken from a
				// provider.
				return 
					new BaseAdLoader(
						(Context)this.firstProvider.get(),
						(Executor)this.secondProvider.get(),
						(AppConfig)this.thirdProvider.get(),
						((BannerSupplier)this.fourthProvider).get(),
						(AdListenerHub)this.fifthProvider.get(),
						new TaskCollector()
					);
				}
			// The fourth slot must yield a BaseAdLoader, which a factory built with variant 5
			// produces, so the two factories can be chained.
			case 6: {
				return 
					new DerivedAdLoader(
						(AppConfig)this.firstProvider.get(),
						(Context)this.secondProvider.get(),
						(String)this.thirdProvider.get(),
						(BaseAdLoader)this.fourthProvider.get(),
						(AdListenerHub)this.fifthProvider.get(),
						((ConfigSupplier)this.sixthProvider).getSession()
					);
				}
			case 7: {
				return 
					new BannerAdLoader(
						(Context)this.firstProvider.get(),
						(Executor)this.secondProvider.get(),
						(AppConfig)this.thirdProvider.get(),
						((InterstitialSupplier)this.fourthProvider).get(),
						(AdListenerHub)this.fifthProvider.get(),
						new TaskCollector()
					);
				}
			// Reached for variant 8 and for every value outside 0 to 7; the sixth slot is not
			// read.
			default: {
				return 
					new InterstitialAdLoader(
						(Context)this.firstProvider.get(),
						(Executor)this.secondProvider.get(),
						(AppConfig)this.thirdProvider.get(),
						(AdEventRelay)this.fourthProvider.get(),
						(SignalsHolder)this.fifthProvider.get(),
						new TaskCollector()
					);
				}
		}
	}
}
