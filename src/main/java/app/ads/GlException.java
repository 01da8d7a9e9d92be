package app.ads;

// A failure of an EGL or GL call while setting up a texture surface.
public final class GlException extends RuntimeException {
    public final int code;

    public GlException(String message, int code) {
        super(message);
        this.code = code;
    }
}
