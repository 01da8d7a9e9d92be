package ads;

/** The value of a paid ad event: how precise it is, the currency's code and the value in micros of that currency. */
public final class EventPayload {
    public final int precision;
    public final String currencyCode;
    public final long valueMicros;

    public EventPayload(int precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
