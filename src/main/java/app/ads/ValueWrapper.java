package app.ads;

import app.ads.vp1;

/**
 * Supplies the value held by an {@link AppDataSource}.
 */
public final class ValueWrapper implements vp1 {
  public final AppDataSource source;

  public ValueWrapper(AppDataSource source) {
    this.source = source;
  }

  @Override
  public final Object a() {
    return source.value;
  }
}
