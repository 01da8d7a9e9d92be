package app.ads;

import java.util.Objects;

import text.Strings;

/**
 * A {@link Lazy} that takes its value from a {@link Provider2} once, using double-checked locking.
 */
public final class DoubleCheckedLazy<T> implements Provider2<T>, Lazy<T> {
  public static final Object UNINITIALIZED = new Object();
  public volatile Provider2<T> provider;
  public volatile Object value = UNINITIALIZED;

  public static <P extends Provider2<T>, T> Lazy<T> of(P provider) {
    if (provider instanceof Lazy) {
      // Avoid applying unnecessary double-check lazy
      return (Lazy<T>) provider;
    }

    return new DoubleCheckedLazy<>(Objects.requireNonNull(provider));
  }

  public DoubleCheckedLazy(Provider2<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public final T get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();
          Object current = value;
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException(Strings.decode("")
                + current
                + Strings.decode("")
                + result
                + Strings.decode(""));
          }
          value = result;

          provider = null;
        }
      }
    }

    return (T) result;
  }
}
