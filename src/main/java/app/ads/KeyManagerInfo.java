package app.ads;

import java.util.Set;

/** What the key manager registry keeps for one key type: its key manager, for each primitive it supports. */
public interface KeyManagerInfo {
    androidx.appcompat.widget.z_2 getKeyManager();

    <P> androidx.appcompat.widget.z_2 getKeyManagerFor(Class<P> primitiveClass) throws java.security.GeneralSecurityException;

    // The class of the key manager registered.
    Class<?> getKeyClass();

    // The class of the manager of the matching public keys, null where there is none.
    Class<?> getPrimitiveClass();

    Set getSupportedClasses();
}
