/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package app.ads;

public abstract interface MarkerInterface {}
