/*
 * Provider that, on every get, fetches a fresh TagCache from the wrapped provider and wraps it in
 * a new TagCacheResult.
 */
package app.ads;

public final class ResultProviderWrapper implements Provider2<TagCacheResult> {
  public final Provider2<TagCache> source;

  public ResultProviderWrapper(Provider2<TagCache> source) {
    this.source = source;
  }

  @Override
  public final TagCacheResult get() {
    return new TagCacheResult(source.get());
  }
}
