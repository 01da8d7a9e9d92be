/*
 * Empty interface; implementing it adds no methods.
 */
package app.ads;

public interface Callback3 {}
