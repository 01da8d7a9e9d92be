/*
 * Builds an ad object from the request parameters, makes its adapter, and starts loading, either
 * from the request's response or with a plain load. The resulting future goes, with a
 * DeferredAdTask, to h1_2.k; that result then goes, with a FutureCallback, to h1_2.l. Both calls
 * run on the shared executor. The built ad is kept in a field so getAd can return it.
 */
package app.ads;

import app.bridge.DeferredAdTask;

import java.util.concurrent.Executor;

public final class AdLoader3<R extends AdSource<AdT>, AdT extends ComponentHolder>
    implements AdLoaderContract {
  public final Executor executor = com.google.android.gms.internal.ads.f1_2.f;

  @Override
  public final ExecutableFuture load(final AdRequest2 request, final AdContext context) {
    final ComponentBuilder2 rendererBuilder = context.resolve(request.params);
    rendererBuilder.withPolicy(new EmptyHolder());
    ad = (R) rendererBuilder.build();
    final AdInstance adInstance = ad.createAdapter();
    // A single LoadResult is handed to both the DeferredAdTask and the FutureCallback of this
    // load, so the two steps see the same object.
    LoadResult state = new LoadResult<>();
    ExecutableFuture produceFuture;
    // When response is null, the adapter loads with no input.
    if (request.response != null) {
      produceFuture = adInstance.loadFrom(com.google.android.gms.internal.ads.h1_2.a(request.response));
    } else {
      produceFuture = adInstance.load();
    }
    final ExecutableFuture productionMetaFuture = FutureUtil2.from(produceFuture);
    final ExecutableFuture invalidationTokenFuture = com.google.android.gms.internal.ads.h1_2.k(productionMetaFuture, new DeferredAdTask(this, state, adInstance), executor);

    return com.google.android.gms.internal.ads.h1_2.l(
        invalidationTokenFuture,
        new FutureCallback(state),
        executor);
  }

  /**
   * Null until load has run; getAd returns it as is.
   */
  public R ad;

  @Override
  public final Object getAd() {
    return ad;
  }
}
