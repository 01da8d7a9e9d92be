/*
 * Checked exception that carries an integer error code together with either a message or a cause.
 */
package app.ads;

public final class ErrorCodeException2 extends Exception {
  public final int errorCode;

  public ErrorCodeException2(int i, String str) {
    super(str);
    this.errorCode = i;
  }

  public ErrorCodeException2(int i, Throwable th) {
    super(th);
    this.errorCode = i;
  }
}
