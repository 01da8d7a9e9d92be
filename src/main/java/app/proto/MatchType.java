package app.proto;

// How a string filter matches a value against its expression.
public enum MatchType {
    UNKNOWN(0), REGEXP(1), BEGINS_WITH(2), ENDS_WITH(3), PARTIAL(4), EXACT(5), IN_LIST(6);

    public final int number;

    MatchType(int number) {
        this.number = number;
    }

    public static MatchType fromNumber(int number) {
        for (MatchType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
