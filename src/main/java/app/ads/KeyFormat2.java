/*
 * Holds a message with a name string, a list of KeyConfig entries and three int limits. It answers
 * the generic message runtime through dynamicMethod, which returns schema data, a new instance, a
 * builder or the shared default, depending on the request code.
 */
package app.ads;

import strings.Strings;

public final class KeyFormat2 extends GeneratedMessage<KeyFormat2, ConfigBuilder5>
    implements AdSignalProvider {
  /**
   * Bit 0 records that the name was set through setName.
   */
  private int bitField;
  private String keyConfigIndex;

  private ProtocolStringList<KeyConfig> keyConfig_;

  private int keysetLimit_;

  private int keyMin_;

  private int keyMax_;

  public KeyFormat2() {
    this.keyConfigIndex = "";
    this.keysetLimit_ = 1000;
    this.keyMin_ = 1000;
    this.keyMax_ = 1000;
    this.keyConfig_ = (ProtocolStringList<KeyConfig>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
  }

  public static void setName(KeyFormat2 keyFormat2, String mame) {
    // getClass() throws NullPointerException on a null name before any field is changed.
    mame.getClass();

    keyFormat2.bitField |= 0x1;
    keyFormat2.keyConfigIndex = mame;
  }

  @Override
  public final Object dynamicMethod(int method, Object input, Object extra) {
    // With op = method - 1: method 1 returns byte 1, 3 the field schema, 4 a new message, 5 a
    // builder, 6 the default instance, and any other code null.
    int op = method - 1;
    if (op != 0) {
      if (op == 2) {
        Object[] fields = new Object[10];

        fields[0] = Strings.decode("");
        fields[1] = Strings.decode("");
        fields[2] = Strings.decode("");
        fields[3] = KeyConfig.class;
        fields[4] = Strings.decode("");
        com.google.android.gms.internal.ads.m_2 preloaded = com.google.android.gms.internal.ads.m_2.g;
        ProtoSupportCheck verifier = NullCheckPredicate.INSTANCE;
        fields[5] = verifier;
        fields[6] = Strings.decode("");
        fields[7] = verifier;
        fields[8] = Strings.decode("");
        fields[9] = verifier;
        KeyFormat2 keyFormat2 = DEFAULT_INSTANCE;
        String info = Strings.decode("");
        return new RawMessageInfo(keyFormat2, info, fields);
      }
      if (op == 3) {
        return new KeyFormat2();
      }
      if (op == 4) {
        return new ConfigBuilder5(null);
      }
      if (op != 5) {
        return null;
      }
      return DEFAULT_INSTANCE;
    }
    return (byte) 1;
  }

  /**
   * Static initializers run in textual order, so this is already non-null when the static block
   * below registers it.
   */
  private static final KeyFormat2 DEFAULT_INSTANCE = new KeyFormat2();

  public static KeyFormat2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    GeneratedMessage.registerDefaultInstance(KeyFormat2.class, DEFAULT_INSTANCE);
  }

  public static KeyFormat2 getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }

}
