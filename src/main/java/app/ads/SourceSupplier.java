package app.ads;

/**
 * A {@link Factory} implementation that supplies a value held by the backing
 * {@link TrioHolder}.
 */
public final class SourceSupplier implements Provider2 {

  public final TrioHolder holder;

  public SourceSupplier(TrioHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return holder.first;
  }
}
