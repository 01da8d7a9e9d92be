/*
 * Holds extension entries keyed by IdentityKey and two lazily created shared instances. Both
 * getters use double-checked locking on the class object: a volatile read first, then a second
 * read under the lock, so only one thread creates each instance. When globalInstance is unset,
 * getGlobalInstance fills it with EMPTY. getGlobalLiteInstance loads its instance once through
 * ServiceRegistry.
 */
package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionIndex {
    public final Map<IdentityKey, MessageExtension<?, ?>> extensionsByNumber;
    /**
     * Volatile so a thread reading the field outside the lock sees a fully published instance.
     */
    public static volatile ExtensionIndex globalInstance;
    public static volatile ExtensionIndex globalLiteInstance;
    /**
     * Shared registry backed by an immutable empty map, so nothing can be added to it.
     */
    public static final ExtensionIndex EMPTY = new ExtensionIndex(true);

        public ExtensionIndex() {
        this.extensionsByNumber = new HashMap<>();
    }

    /**
     * The flag's value is ignored; any call makes an index backed by Collections.emptyMap, which
     * throws on put.
     */
    public ExtensionIndex(boolean empty) {
        this.extensionsByNumber = Collections.emptyMap();
    }

    public static ExtensionIndex getGlobalInstance() {
        ExtensionIndex liteInstance = globalInstance;
        if (liteInstance == null) {

            Class<ExtensionIndex> cls = ExtensionIndex.class;

            synchronized (cls) {

                // Read again under the lock because another thread may have set the field between
                // the first check and entering the lock.
                liteInstance = globalInstance;

                if (liteInstance == null) {


                    globalInstance = liteInstance = EMPTY;
                }
            }
        }
        return liteInstance;
    }


        public static ExtensionIndex getGlobalLiteInstance() {
        Class<ExtensionIndex> cls = ExtensionIndex.class;
        ExtensionIndex extensionRegistryLite = globalLiteInstance;
        if (extensionRegistryLite != null) {
            return extensionRegistryLite;
        }
        synchronized (cls) {


            ExtensionIndex extensionRegistryLite2 = globalLiteInstance;
            if (extensionRegistryLite2 != null) {
                return extensionRegistryLite2;
            }
            // Runs at most once per class while the field stays set; every later call returns the
            // stored instance from the fast path.
            ExtensionIndex load = ServiceRegistry.loadImplementation(ExtensionIndex.class);
            globalLiteInstance = load;
            return load;
        }
    }
}
