/*
 * Unchecked exception built from a Timeline, which it does not store.
 */
package app.ads;

public final class InvalidStateException extends IllegalStateException {
  public InvalidStateException(Timeline timeline) {
  }
}
