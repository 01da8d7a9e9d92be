/*
 * Builder whose starting default instance depends on schemaId: 1 picks RetryConfig, 2 picks
 * ProtoMessage2, and any other value picks ProtoMessage1.
 */
package app.ads;

public final class ProtoBuilder2 extends MessageBuilder2<ProtoMessage1, ProtoBuilder2> {
  public ProtoBuilder2(final int schemaId) {
    super(
        schemaId == 1
            ? RetryConfig.getDefaultInstance()
            : (schemaId == 2
                ? ProtoMessage2.getDefaultInstance()
                : ProtoMessage1.getDefaultInstance()));
  }
}
