package app.ads;

/** A piece of media a {@link Loader} loads on its executor. */
public interface Chunk {
}
