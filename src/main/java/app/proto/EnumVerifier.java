package app.proto;

// Tells whether a number is one of an enum field's values.
public interface EnumVerifier {
    boolean isInRange(int number);
}
