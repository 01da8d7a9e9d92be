package app.ads;

public final class KeyTemplates
    extends MessageBuilder2<KeyConfig, KeyTemplates> {
  // The default instance to start from is chosen by i.
  public KeyTemplates(int i) {
    super(i == 1
        ? FlagsProto.getDefaultInstance()
        : (i == 2 ? AdSignalMessage.getDefaultInstance() : KeyConfig.getDefaultInstance()), i);
  }
}
