package app.ads;

public final class ParamsProtoBuilder extends MessageBuilder<ParamsProtoMessage, ParamsProtoBuilder> {
  public ParamsProtoBuilder() {
    super(ParamsProtoMessage.getDefaultInstance());
  }
}
