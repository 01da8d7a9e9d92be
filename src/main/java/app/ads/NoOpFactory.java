/*
 * Holds one shared instance of a TypedToken that declares no members of its own.
 */
package app.ads;

public final class NoOpFactory implements TypedToken {
  public static final TypedToken instance = new NoOpFactory();
}
