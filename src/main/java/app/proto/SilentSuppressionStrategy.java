package app.proto;

import q1.SuppressionStrategy;

public final class SilentSuppressionStrategy extends SuppressionStrategy {
    public SilentSuppressionStrategy() {
        super(1);
    }

    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
    }
}
