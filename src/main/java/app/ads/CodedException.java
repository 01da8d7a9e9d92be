/*
 * Exception with an int errorCode fixed at construction: two constructors take it from the caller,
 * and the cause-wrapping one always sets 1.
 */
package app.ads;

/**
 * Exception carrying an integer error code.
 */
public class CodedException extends Exception {
  public final int errorCode;

  public CodedException(int errorCode) {
    super();
    this.errorCode = errorCode;
  }

  public CodedException(int errorCode, String messageHint) {
    super(messageHint);
    this.errorCode = errorCode;
  }

  public CodedException(String message, Throwable cause) {
    super(message, cause);
    this.errorCode = 1;
  }
}
