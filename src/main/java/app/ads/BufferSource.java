package app.ads;

// Marks a constructor apart from another of the same parameters; callers pass null.
public final class BufferSource {
    private BufferSource() {
    }
}
