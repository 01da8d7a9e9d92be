/*
 * Keeps one lazily built pipeline and controller-builder supplier per source id, both keyed by the
 * same id in two SparseArrays. pauseAll, resumeAll and stopAll reach only pipelines already
 * created by getTarget.
 */
package app.image;

import android.content.Context;
import android.util.SparseArray;

import ads.appopen.EventBundle;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class ImageRequestCache {
    /**
     * Filled together with loaders in getTarget, so both arrays always hold the same set of keys.
     */
    public SparseArray<PipelineDraweeControllerBuilderSupplier> suppliers = new SparseArray<>();
    public SparseArray<ImagePipeline> loaders = new SparseArray<>();
    public Context context;
    public EventBundle.Host host;
    public boolean lowMemory;

    public ImageRequestCache(Context context, EventBundle.Host host, boolean lowMemory) {
        this.context = context;
        this.host = host;
        this.lowMemory = lowMemory;
    }

    /**
     * Clears only in-memory caches, leaving pipelines usable afterwards.
     */
    public void stopAll() {
        for (int i = 0; i != this.loaders.size(); i++) {
            this.loaders.valueAt(i).clearMemoryCaches();
        }
    }

    public PipelineDraweeControllerBuilder getTarget(int source) {
        PipelineDraweeControllerBuilderSupplier supplier = this.suppliers.get(source);
        if (supplier == null) {
            // A negative source passes null headers, so that pipeline keeps Fresco's default
            // fetcher instead of NetworkFetcher.
            ImagePipelineFactory loader = ImageLoaderFactory.buildLoader(this.context, this.host.getConnectionManager(source), source < 0 ? null : this.host.getConnectionManager(source).getHeaders(), this.lowMemory);
            supplier = new PipelineDraweeControllerBuilderSupplier(this.context, loader, null);
            this.suppliers.put(source, supplier);
            this.loaders.put(source, loader.getImagePipeline());
        }
        // Each call returns a fresh builder from the cached supplier, so callers never share
        // builder state.
        return supplier.get();
    }

    public void pauseAll() {
        for (int i = 0; i != this.loaders.size(); i++) {
            this.loaders.valueAt(i).pause();
        }
    }

    public void resumeAll() {
        for (int i = 0; i != this.loaders.size(); i++) {
            this.loaders.valueAt(i).resume();
        }
    }
}
