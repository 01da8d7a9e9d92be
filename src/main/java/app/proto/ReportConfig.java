package app.proto;

import i5.ContextHolder;

public final class ReportConfig extends BuilderBase<SubscriptionListProto, ReportConfig> {
    public ReportConfig(ContextHolder holder) {
        super(SubscriptionListProto.getDefaultInstance());
    }
}
