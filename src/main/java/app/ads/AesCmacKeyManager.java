/*
 * Builder for KeyMessage, starting from that message type's shared default instance.
 */
package app.ads;

public final class AesCmacKeyManager extends MessageBuilder2<KeyMessage, AesCmacKeyManager> {
   public AesCmacKeyManager() {
      super(KeyMessage.getDefaultInstance());
   }
}
