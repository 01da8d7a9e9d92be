/*
 * Builder for ProtoMessage3; both constructors start from the shared default instance.
 */
package app.ads;

public final class EmptyProtoBuilder
    extends MessageBuilder2<ProtoMessage3, EmptyProtoBuilder> {
  public EmptyProtoBuilder() {
    super(ProtoMessage3.getDefaultInstance());
  }

  public EmptyProtoBuilder(Marker tag) {
    super(ProtoMessage3.getDefaultInstance());
  }
}
