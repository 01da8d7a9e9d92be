package app.ads;

// A unit of media a loader loads; loaders and bounded sources are typed by it. Callers use no members of it.
public interface Chunk {
}
