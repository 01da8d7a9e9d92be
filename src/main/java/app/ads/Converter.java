/*
 * Marker interface with two type parameters, F and T, and no methods.
 */
package app.ads;

public abstract interface Converter<F, T>
{}
