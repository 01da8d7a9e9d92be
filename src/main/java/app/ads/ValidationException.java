/*
 * A BaseException subtype that carries only a message.
 */
package app.ads;

public final class ValidationException extends BaseException {
  public ValidationException(String message) {
    super(message);
  }
}
