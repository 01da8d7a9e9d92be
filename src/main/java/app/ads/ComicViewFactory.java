/*
 * Builds a ComicViewModel from seven providers each time get is called. The arguments go in the
 * order the ComicViewModel constructor expects.
 */
package app.ads;

import android.view.ViewGroup;

public final class ComicViewFactory implements Provider2<ComicViewModel> {
    public final Provider2<AppConfig> network;
    public final Provider2<AppDataSource> storage;
    public final Provider2<MultiTypeTask> navigator;
    public final Provider2<ModuleSet> analytics;
    public final Provider2<MultiHolder> imageLoader;
    public final Provider2<DelayedTaskScheduler> fetcher;
    public final Provider2<ViewGroup> container;

    public ComicViewFactory(Provider2<AppConfig> network, Provider2<AppDataSource> storage, Provider2<MultiTypeTask> navigator, Provider2<ModuleSet> analytics, Provider2<MultiHolder> imageLoader, Provider2<DelayedTaskScheduler> fetcher, Provider2<ViewGroup> container) {
        this.network = network;
        this.storage = storage;
        this.navigator = navigator;
        this.analytics = analytics;
        this.imageLoader = imageLoader;
        this.fetcher = fetcher;
        this.container = container;
    }

    @Override
    public final ComicViewModel get() {
        // Only network is read through Provider2.get. The other six are cast to concrete provider
        // classes so that create can be called or a stored instance or scheduler field read, so
        // passing any other Provider2 implementation throws ClassCastException. storage and
        // container go through create on every call.
        return new ComicViewModel(
                this.network.get(),
                ((AppDataSourceProvider) this.storage).create(),
                ((MultiTypeTaskProvider) this.navigator).instance,
                ((ModuleSetProvider) this.analytics).instance,
                ((MultiHolderProvider) this.imageLoader).instance,
                (DelayedTaskScheduler) ((SchedulerProvider) this.fetcher).module.scheduler,
                ((ViewGroupProvider) this.container).create()
        );
    }
}
