/*
 * Runnable with three jobs, chosen by constructor overload. For a ListenerEntry it logs at verbose
 * level the entry's class name and the milliseconds since startTime. For a TimerTracker it resets
 * timers with startTime. For a ScreenTracker it records startTime on the owner's timer and then
 * clears lastTrackedScreen.
 */
package app.ads;

import app.measurement2.ScreenTracker;
import app.measurement2.TimerTracker;
import ads.signals.ServiceContainer;
import app.util.LogUtils;
import app.ads.StringDecoder;

public final class TimedTask implements Runnable {
  public final int variableLengthName;
  public final Object target;
  public final long startTime;

  @Override
  public final void run() {
    switch (variableLengthName) {
      case 0: {
        ListenerEntry source = (ListenerEntry) target;
        long j = startTime;
        String canonicalName = source.getClass().getCanonicalName();
        long b = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
        // Capacity is the name length plus 40 for the fixed text and the number. String.valueOf
        // turns a null canonical name, as anonymous classes have, into "null". Elapsed time is
        // idProvider's millis minus startTime; for example, 1500 - 1200 gives 300.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(canonicalName).length() + 40);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(canonicalName);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(b - j);
        LogUtils.logVerbose(stringBuilder.toString());
        return;
      }
      case 1: {
        ((TimerTracker) target).resetTimers(startTime);
        return;
      }
      default: {
        ((ScreenTracker) target).owner.getTimer().record(startTime);
        ((ScreenTracker) target).lastTrackedScreen = null;
        return;
      }
    }
  }

  public TimedTask(ListenerEntry source, long j) {
    variableLengthName = 0;
    target = source;
    startTime = j;
  }

  public TimedTask(TimerTracker timerTracker, long j) {
    variableLengthName = 1;
    target = timerTracker;
    startTime = j;
  }

  public TimedTask(ScreenTracker screenTracker, long j) {
    variableLengthName = 2;
    target = screenTracker;
    startTime = j;
  }
}
