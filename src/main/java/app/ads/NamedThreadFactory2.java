/*
 * Creates threads named by kind: kinds 0 and 1 give every thread one fixed name, while kind 2
 * appends a counter that starts at 1.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
  public final Object state;
  public final int kind;

  public NamedThreadFactory2(int kind) {
    this.kind = kind;
    if (kind != 1) {
      if (kind != 2) {
        this.state = r2.a_2.a("");
        return;
      }
      this.state = new AtomicInteger(1);
      return;
    }
    this.state = r2.a_2.a("");
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    switch (this.kind) {
      case 0:
        String str = (String) this.state;
        return new Thread(runnable, str);
      case 1:
        String str2 = (String) this.state;
        return new Thread(runnable, str2);
      default:
        // The AtomicInteger gives each concurrent caller a distinct number, so the first thread
        // gets 1, the next gets 2, and so on.
        int andIncrement = ((AtomicInteger) this.state).getAndIncrement();
        StringBuilder sb = new StringBuilder(25);
        sb.append(r2.a_2.a(""));
        sb.append(andIncrement);
        return new Thread(runnable, sb.toString());
    }
  }
}
