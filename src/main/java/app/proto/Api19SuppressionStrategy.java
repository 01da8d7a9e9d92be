package app.proto;

import app.errors.SuppressionStrategy;

// The platform records suppressed exceptions itself (API level 19 and later).
public final class Api19SuppressionStrategy extends SuppressionStrategy {
    public Api19SuppressionStrategy() {
        super(1);
    }

    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
