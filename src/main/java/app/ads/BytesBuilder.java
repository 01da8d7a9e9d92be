/*
 * Builds BytesMessage values, each builder starting from the message's default instance.
 */
package app.ads;

/** The builder of BytesMessage. */
public final class BytesBuilder extends MessageBuilder2<BytesMessage, BytesBuilder> {
    public BytesBuilder(Marker marker) {
        super(BytesMessage.getDefaultInstance());
    }
}
