package app.ads;

import java.util.concurrent.Executor;

/** A renderer of a loaded ad, with the executor it runs on. */
public class AdRenderer implements ExecutorProvider {
    public final Object renderer;
    public final Executor executor;

    public AdRenderer(Object renderer, Executor executor) {
        this.renderer = renderer;
        this.executor = executor;
    }

    @Override
    public AdRenderer getRenderer() {
        return this;
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }
}
