package app.proto;

// How a number filter compares: below, above, equal to its value, or within its range.
public enum NumberType {
    UNKNOWN(0), LESS_THAN(1), GREATER_THAN(2), EQUAL(3), RANGE(4);

    public final int number;

    NumberType(int number) {
        this.number = number;
    }

    public static NumberType fromNumber(int number) {
        for (NumberType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
