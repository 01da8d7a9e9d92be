/*
 * Suppression strategy that passes 1 to its superclass and ignores every suppress call, recording
 * nothing.
 */
package app.proto;

import app.errors.SuppressionStrategy;

public final class QuietSuppressionStrategy extends SuppressionStrategy {
    public QuietSuppressionStrategy() {
        super(1);
    }

    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
    }
}
