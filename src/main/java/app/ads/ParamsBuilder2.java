package app.ads;

/**
 * Builder that starts from EncryptedKeyset's default instance. The marker constructor ignores its
 * argument and does the same.
 */
public final class ParamsBuilder2 extends MessageBuilder2<EncryptedKeyset, ParamsBuilder2> {
   public ParamsBuilder2() {
      super(EncryptedKeyset.getDefaultInstanceForType());
   }

   public ParamsBuilder2(com.google.android.gms.internal.ads.h1_2 marker) {
      super(EncryptedKeyset.getDefaultInstanceForType());
   }
}
