/*
 * With a time source, reads the source's time once at construction. Each invoke passes that saved
 * value to the reflected static method and stores the returned long as the timing value in the
 * signals proto builder. Without a time source, invoke does nothing.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import text.Strings;

public final class TimedProtoField extends TimedMethodTask {
  public final TimeSource source;
  public long cachedValue;

  public TimedProtoField(VideoControls proxy, SignalProto proto, int elapsedFieldId, TimeSource timeSource) {
    super(proxy, Strings.get(""), Strings.get(""), proto, elapsedFieldId, 53);
    source = timeSource;
    if (timeSource != null) cachedValue = timeSource.currentTime();
  }

  @Override
  public final void invoke() throws IllegalAccessException, InvocationTargetException {
    if (source != null) {
      ProtoBuilder builder = parameters;
      // The method is called with a null receiver, so it must be static; a null result would fail
      // when unboxed to long.
      long currentValue = (Long) method.invoke(null, cachedValue);
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      SignalsMessage.setTimingValue((SignalsMessage) builder.instance, currentValue);
    }
  }
}
