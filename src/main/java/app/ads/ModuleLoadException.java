package app.ads;

/** A remote module could not be loaded or its service not bound; carries the cause. */
public final class ModuleLoadException extends Exception {
    public ModuleLoadException(Throwable cause) {
        super(cause);
    }
}
