/*
 * Builder whose starting default depends on variant. Variant 1 uses the settings message, 2 the
 * signal config message, and any other value the key template default. The variant is also passed
 * on to the base builder.
 */
package app.ads;

public final class KeyTemplateBuilder extends MessageBuilder2<KeyTemplateProto, KeyTemplateBuilder> {
   public KeyTemplateBuilder(int variant) {
      super(variant == 1 ? SettingsMessage3.getDefaultInstance() : (variant == 2 ? SignalConfigMessage.getSharedInstance() : KeyTemplateProto.getDefaultInstance()), variant);
   }
}
