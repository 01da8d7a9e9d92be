package app.ads;

/** The load of one {@link Chunk} that a {@link Loader} is running. */
public interface Loadable<T extends Chunk> {
}
