/*
 * Builder seeded with the default SubscriptionListProto; its constructor argument is never read.
 */
package app.proto;


public final class ReportConfig extends BuilderBase<SubscriptionListProto, ReportConfig> {
    public ReportConfig(Object unused) {
        super(SubscriptionListProto.getDefaultInstance());
    }
}
