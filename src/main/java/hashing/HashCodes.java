package hashing;

public final class HashCodes {

    // adds the text's hash (0 for null) to the running hash and multiplies by the factor
    public static int accumulate(String text, int hash, int factor) {
        return (hash + (text == null ? 0 : text.hashCode())) * factor;
    }
}
