/*
 * Keeps a required non-null clock and a public lastValue that starts at 0.
 */
package app.measurement2;

public final class ValueHolder {

    public long lastValue;

    // Time source
    public final app.time.Clock dataSource;

    public ValueHolder(app.time.Clock clock) {

        com.google.android.gms.common.internal.Preconditions.checkNotNull(clock);

        this.dataSource = clock;
    }
}
