package app.ads;

/**
 * The extension handling schemas are made with: LITE for the lite messages, FULL for full-runtime ones (none
 * here). The lite extension schema is not wired in yet: the schemas made so far keep no extensions.
 */
public final class ExtensionHandlers {
    public static final ExtensionHandler LITE = null;
    public static final ExtensionHandler FULL = null;
}
