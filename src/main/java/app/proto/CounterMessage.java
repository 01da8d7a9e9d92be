/*
 * Message carrying an int count and a long timestamp, each with its own presence bit in zza. The
 * static setters store a value and set its bit. The has methods read the bits, while the getters
 * return the stored value either way. Builders are created from the registered default instance.
 */
package app.proto;

import text.Strings;

public final class CounterMessage extends AbstractMessage3<CounterMessage, CounterMessageBuilder> implements MessageMarker {
  private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
  // Field names are resolved reflectively through the message info.
  private int zza;
  /**
   * Bit 1 of zza marks zze as set and bit 2 marks zzf. For example, after only setTimestamp, zza
   * is 2, so hasCount is false and hasTimestamp is true.
   */
  private int zze;
  private long zzf;

  static {
    AbstractMessage3.registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE);
  }

  public static CounterMessageBuilder newBuilder5() {
    return (CounterMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // Uses the same numbering as the other messages: i == 1 yields 1, 3 the message info, 4 a new
    // instance, 5 a builder, 6 the default, and the rest null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode("")};
        CounterMessage counterMessage = DEFAULT_INSTANCE;
        String info = Strings.decode("");
        return new RawMessageInfo(counterMessage, info, objects);
      case 3:
        return new CounterMessage();
      case 4:
        return new CounterMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static CounterMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setCount(CounterMessage counterMessage, int i) {
    counterMessage.zza |= 1;
    counterMessage.zze = i;
  }

  public static void setTimestamp(CounterMessage counterMessage, long j) {
    counterMessage.zza |= 2;
    counterMessage.zzf = j;
  }

  public final boolean hasCount() {
    return (this.zza & 1) != 0;
  }

  public final int getCount() {
    return this.zze;
  }

  public final boolean hasTimestamp() {
    return (this.zza & 2) != 0;
  }

  public final long getTimestamp() {
    return this.zzf;
  }
}
