package app.ads2;

/** A factory's type tag: the merged classes that stand for the factories of values of type T (e.g. MediaController). */
public interface ValueHandler<T> {
}
