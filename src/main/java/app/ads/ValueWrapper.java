package app.ads;


/**
 * Supplies the value held by an {@link AppDataSource}.
 */
public final class ValueWrapper implements Factory {
  public final AppDataSource source;

  public ValueWrapper(AppDataSource source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return source.value;
  }
}
