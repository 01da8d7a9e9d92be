package typed.keys;

// Thrown when a value can't be encoded.
public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }

    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
