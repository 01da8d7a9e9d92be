/*
 * Declares three abstract queries: readiness, cancellation and a name.
 */
package app.ads;

public abstract class Task2 {

  public abstract boolean isReady();

  public abstract boolean isCancelled();

  public abstract String getName();
}
