/*
 * Empty marker interface with no methods of its own.
 */
package app.ads;

public interface CallbackMarker {
}
