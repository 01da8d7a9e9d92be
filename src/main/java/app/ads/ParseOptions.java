package app.ads;

/** What a parse carries along: the extension registry to look extensions up in. */
public final class ParseOptions {
    public final ExtensionIndex extensionRegistry;

    public ParseOptions(ExtensionIndex extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
