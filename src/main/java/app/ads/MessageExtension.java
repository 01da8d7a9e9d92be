/*
 * Empty generic type whose first type parameter is bounded by Key2.
 */
package app.ads;

public final class MessageExtension<ContainingType extends Key2, Type> {}
