package app.ads;

public final class SecretKeyManager extends MessageBuilder2<ProtoMessageC, SecretKeyManager> {
   public SecretKeyManager(int type) {
      // The default message depends on the requested type.
      super(type == 1
         ? ProtoMessage4.getDefaultInstanceForType()
         : type == 2 ? DeprecatedPackageInfo.getDefaultInstance() : ProtoMessageC.defaultInstance(), type);
   }
}
