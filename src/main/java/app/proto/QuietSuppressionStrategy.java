package app.proto;

import q1.SuppressionStrategy;

public final class QuietSuppressionStrategy extends SuppressionStrategy {
    public QuietSuppressionStrategy() {
        super(1);
    }

    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
    }
}
