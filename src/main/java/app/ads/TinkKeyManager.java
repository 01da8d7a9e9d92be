package app.ads;

public final class TinkKeyManager extends MessageBuilder2<ProtoMessageB, TinkKeyManager> {
   public TinkKeyManager(int type) {
      // The default message depends on the requested type.
      super(type == 1
         ? OutputPrefixMessage.defaultInstance()
         : type == 2 ? ProtoMessageD.getDefaultInstance() : ProtoMessageB.getDefaultInstance(), type);
   }
}
