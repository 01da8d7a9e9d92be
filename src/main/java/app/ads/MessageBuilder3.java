/*
 * Builds AdSlotConfig messages, starting from ProtoMessage2's default instance when the argument
 * is 1 and from AdSlotConfig.fallbackInstance() otherwise.
 */
package app.ads;

public final class MessageBuilder3 extends MessageBuilder2<AdSlotConfig, MessageBuilder3> {
    public MessageBuilder3(int i) {
        super(i != 1 ? AdSlotConfig.fallbackInstance() : ProtoMessage2.getDefaultInstance(), i);
    }
}
