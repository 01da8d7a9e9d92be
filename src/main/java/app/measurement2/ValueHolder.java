package app.measurement2;

public final class ValueHolder {

    public long lastValue;

    // Time source
    public final m6.b_2 dataSource;

    public ValueHolder(m6.b_2 clock) {

        com.google.android.gms.common.internal.Preconditions.checkNotNull(clock);

        this.dataSource = clock;
    }
}
