/*
 * Holds timing and counters for one entry: a fresh EntryData, three counters that start at zero,
 * and a start time taken from the shared id provider's nanoTime, which lastNanos also starts from.
 */
package app.ads;

import ads.signals.ServiceContainer;

public final class FrameClock {

  public long lastNanos;
  public final EntryData state;
  public int sampleCount;
  public int errorCount;
  public int retryCount;
  public final long startNanos;

  public FrameClock() {
    state = new EntryData();
    sampleCount = 0;
    errorCount = 0;
    retryCount = 0;
    startNanos = ServiceContainer.INSTANCE.idProvider.nanoTime();
    lastNanos = startNanos;
  }
}
