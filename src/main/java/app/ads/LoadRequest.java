/*
 * Marker type with no members; AdLoaderBase casts it to CallbackHolder.
 */
package app.ads;

public interface LoadRequest {
}
