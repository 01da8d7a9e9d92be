/*
 * Builder for ParamsProtoMessage starting from its default instance; it adds no setters of its
 * own.
 */
package app.ads;

public final class ParamsProtoBuilder extends MessageBuilder2<ParamsProtoMessage, ParamsProtoBuilder> {
  public ParamsProtoBuilder() {
    super(ParamsProtoMessage.getDefaultInstance());
  }
}
