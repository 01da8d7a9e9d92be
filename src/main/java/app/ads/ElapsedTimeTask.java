/*
 * Calls a reflected static method that returns a long time value and writes it into the shared
 * SignalsMessage builder under the builder's lock. When a base time is set, it also writes the
 * base and the time elapsed since it. The constructor passes the event type and the constant 25 on
 * to TimedMethodTask.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import app.ads.StringDecoder;

/**
 * Records the time returned by the reflected method and, when a base time is
 * given, the time since that base.
 */
public final class ElapsedTimeTask extends TimedMethodTask {

    public final long baseTime;
    public ElapsedTimeTask(DexModuleLoader futures, MessageBuilder4 parameters, long baseTime, int eventTypeValue) {
        super(futures, StringDecoder.decode(""),
                StringDecoder.decode(""),
                parameters,
                eventTypeValue,
                25);
        this.baseTime = baseTime;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // The result is unboxed from Long, so a null return throws.
        long timestamp = (Long) method.invoke(null /* static method */);

        synchronized (parameters) {
            // The same check precedes every setter, so no write goes to an instance still marked
            // built.
            if (parameters.isBuilt) {
                parameters.copyOnWrite();
                parameters.isBuilt = false;
            }
            SignalsMessage.setElapsedRealtime((SignalsMessage) parameters.instance, timestamp);

            // A baseTime of 0 means no base and only the raw time is stored; otherwise, for time
            // 5000 and base 1200, elapsed 3800 and the base are stored too.
            if (baseTime != 0L) {
                long sinceBase = timestamp - baseTime;
                if (parameters.isBuilt) {
                    parameters.copyOnWrite();
                    parameters.isBuilt = false;
                }
                SignalsMessage.setElapsedSinceBase((SignalsMessage) parameters.instance, sinceBase);
                if (parameters.isBuilt) {
                    parameters.copyOnWrite();
                    parameters.isBuilt = false;
                }
                SignalsMessage.setBaseTime((SignalsMessage) parameters.instance, baseTime);
            }
        }
    }
}
