package app.proto;

// The extensions known while parsing; these messages declare none.
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getGlobalInstance() {
        return EMPTY;
    }
}
