/*
 * Creates threads with the platform's default factory and renames each one with a fixed prefix
 * followed by a counter. Numbering starts at 1, and the AtomicInteger keeps the numbers distinct
 * when threads are created concurrently.
 */
package app.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import text.Strings;

public final class NamedThreadFactory
  implements ThreadFactory
{
  public final ThreadFactory delegate = Executors.defaultThreadFactory();
  public final AtomicInteger threadCount = new AtomicInteger(1);
  
  @Override
  public final Thread newThread(Runnable runnable)
  {
    Thread thread = this.delegate.newThread(runnable);
    // getAndIncrement returns the old value, so the first thread gets 1 and the second gets 2.
    int count = this.threadCount.getAndIncrement();
    thread.setName(new StringBuilder(16).append(Strings.decode("")).append(count).toString());
    return thread;
  }
}
