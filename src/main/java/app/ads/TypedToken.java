/*
 * Generic marker interface with no methods, carrying only its type parameter T.
 */
package app.ads;

public interface TypedToken<T> {}
