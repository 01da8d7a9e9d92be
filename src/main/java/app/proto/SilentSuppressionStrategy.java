/*
 * Suppression strategy that passes 1 to its superclass and whose suppress discards both throwables
 * without doing anything.
 */
package app.proto;

import app.errors.SuppressionStrategy;

public final class SilentSuppressionStrategy extends SuppressionStrategy {
    public SilentSuppressionStrategy() {
        super(1);
    }

    @Override
    public final void suppress(Throwable throwable, Throwable suppressed) {
    }
}
