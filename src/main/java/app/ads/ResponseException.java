package app.ads;

/** An ad response that can't be used, with its error code. */
public final class ResponseException extends Exception {

  public final int errorCode;

  public ResponseException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }
}
