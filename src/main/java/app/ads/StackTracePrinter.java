/*
 * Error reporter that prints stack traces to standard error or to a given writer, and discards
 * suppressed exceptions.
 */
package app.ads;

import java.io.PrintWriter;

public final class StackTracePrinter extends ErrorReporter3 {

  @Override
  public final void reportError(Throwable throwable) {
    throwable.printStackTrace();
  }

  @Override
  public final void printError(Throwable throwable, PrintWriter printWriter) {
    throwable.printStackTrace(printWriter);
  }

  @Override
  public final void addSuppressed(Throwable throwable, Throwable addSuppressed) {
    // Suppressed exceptions are not recorded.
  }
}
