/*
 * Marker interface with no members, parameterised by a Chunk subtype.
 */
package app.ads;

public interface Bounded<T extends Chunk> {
}
