/*
 * Abstract hooks for throwable handling: attaching a suppressed throwable, printing one to a
 * PrintWriter, and reporting one.
 */
package app.ads;

import java.io.PrintWriter;

public abstract class ErrorReporter3 {
  public abstract void addSuppressed(Throwable th, Throwable th2);

  public abstract void printError(Throwable th, PrintWriter printWriter);

  public abstract void reportError(Throwable th);
}
