package settings;

// Why an ad request failed, in the order of the codes ParseUtils.toCode maps them to.
public enum Priority {
    INVALID_REQUEST,
    NO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
