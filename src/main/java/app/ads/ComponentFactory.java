/*
 * Builder whose mode, fixed at construction, decides which factory build returns: 0 gives
 * FactoryZero, 1 gives FactoryOne and any other value FactoryDefault through buildDefault. The
 * three with* setters store the request policy, retention provider and target and return this
 * whatever the mode. configModule and networkModule have no setter and must be assigned directly
 * before build, because every build branch passes them to the checks first. All three factories
 * get the scheduler, freshly made helper objects and the stored values, in the same argument
 * order.
 */
package app.ads;

import app.util.Checks;
import app.image.ImageDescrambler;
import ads.overlay.OverlayHelper;

public final class ComponentFactory implements ComponentBuilder2 {
    public ModuleSet configModule;
    public AppDataSource networkModule;
    public AdRequest adListener;
    public EmptyHolder requestInfo;
    public ShellProvider errorHandler;
    /**
     * Values other than 0 and 1 all select the default branch; for example mode 7 builds
     * FactoryDefault.
     */
    public final int mode;
    public final AppModule2 scheduler;

    /**
     * All three branches store the same scheduler, so the constructor's result does not depend on
     * mode apart from the mode field itself.
     */
    public ComponentFactory(AppModule2 scheduler, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                this.scheduler = scheduler;
                return;
            }
            this.scheduler = scheduler;
            return;
        }
        this.scheduler = scheduler;
    }

    @Override
    public final ComponentBuilder2 withPolicy(EmptyHolder retryPolicy) {
        // Each case makes the same assignment, so the stored policy does not depend on mode;
        // withRetention and withTarget behave the same way.
        switch (mode) {
            case 0:
                {
                    this.requestInfo = retryPolicy;
                    return this;
                }
            case 1:
                {
                    this.requestInfo = retryPolicy;
                    return this;
                }
            default:
                {
                    this.requestInfo = retryPolicy;
                    return this;
                }
        }
    }

    @Override
    public final ComponentBuilder2 withRetention(ShellProvider retryOptions) {
        switch (mode) {
            case 0:
                {
                    this.errorHandler = retryOptions;
                    return this;
                }
            case 1:
                {
                    this.errorHandler = retryOptions;
                    return this;
                }
            default:
                {
                    this.errorHandler = retryOptions;
                    return this;
                }
        }
    }

    @Override
    public final ComponentBuilder2 withTarget(AdRequest flowFactory) {
        switch (mode) {
            case 0:
                {
                    this.adListener = flowFactory;
                    return this;
                }
            case 1:
                {
                    this.adListener = flowFactory;
                    return this;
                }
            default:
                {
                    this.adListener = flowFactory;
                    return this;
                }
        }
    }

    /**
     * Returns Object, so callers must cast to the factory type for their mode. The helper objects
     * are made only after both checks have run on configModule and networkModule.
     */
    @Override
    public final Object build() {
        switch (mode) {
            case 0:
                {
                    Checks.requireNonNullOfType(configModule, ModuleSet.class);
                    Checks.requireNonNullOfType(networkModule, AppDataSource.class);
                    return new FactoryZero(
                            scheduler,
                            new OverlayHelper(4),
                            new MacFactory(2),
                            new ImageDescrambler(2),
                            new Anonymizer(3),
                            configModule,
                            networkModule,
                            new OverlayHelper(5),
                            adListener,
                            requestInfo,
                            errorHandler);
                }
            case 1:
                {
                    Checks.requireNonNullOfType(configModule, ModuleSet.class);
                    Checks.requireNonNullOfType(networkModule, AppDataSource.class);
                    return new FactoryOne(
                            scheduler,
                            new OverlayHelper(4),
                            new MacFactory(2),
                            new ImageDescrambler(2),
                            new Anonymizer(3),
                            configModule,
                            networkModule,
                            new OverlayHelper(5),
                            adListener,
                            requestInfo,
                            errorHandler);
                }
            default:
                {
                    return buildDefault();
                }
        }
    }

    /**
     * Public, so it builds FactoryDefault whatever the mode; it runs the same checks in the same
     * argument order as the other branches.
     */
    public AbstractFactory buildDefault() {
        Checks.requireNonNullOfType(configModule, ModuleSet.class);
        Checks.requireNonNullOfType(networkModule, AppDataSource.class);
        return new FactoryDefault(
                scheduler,
                new OverlayHelper(4),
                new MacFactory(2),
                new ImageDescrambler(2),
                new Anonymizer(3),
                configModule,
                networkModule,
                new OverlayHelper(5),
                adListener,
                requestInfo,
                errorHandler);
    }
}
