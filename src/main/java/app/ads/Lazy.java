package app.ads;

/**
 * A value computed on its first {@link #get()} and returned by every later call.
 */
public interface Lazy<T> {
  T get();
}
