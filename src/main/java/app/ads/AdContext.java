package app.ads;

/** Builds the request component (R) of one ad load from the load's request. */
public interface AdContext<R> {
    ComponentBuilder2<R> resolve(LoadRequest request);
}
