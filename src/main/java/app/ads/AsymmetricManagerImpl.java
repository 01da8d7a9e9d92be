/*
 * Pairs a private key type manager with the manager of its public keys for the registry. Both key
 * manager getters build a KeysetPrimitiveFactory from the pair and a primitive class.
 * getKeyManager takes the private manager's primaryClass. getKeyManagerFor takes the caller's
 * class and turns the IllegalArgumentException the factory may throw into a
 * GeneralSecurityException.
 */
package app.ads;

import java.util.Set;

/** What the registry keeps for a private key type: its manager and the manager of the matching public keys. */
public final class AsymmetricManagerImpl implements KeyManagerInfo {
    public final KeyTypeManager4 privateKeyManager;
    public final KeyTypeInfo publicKeyManager;

    public AsymmetricManagerImpl(KeyTypeManager4 privateKeyManager, KeyTypeInfo publicKeyManager) {
        this.privateKeyManager = privateKeyManager;
        this.publicKeyManager = publicKeyManager;
    }

    @Override
    public final androidx.appcompat.widget.z_2 getKeyManager() {
        // Uses the private manager's primaryClass, so this call needs no primitive class from the
        // caller.
        return new KeysetPrimitiveFactory(this.privateKeyManager, this.publicKeyManager, this.privateKeyManager.primaryClass);
    }

    @Override
    public final <P> androidx.appcompat.widget.z_2 getKeyManagerFor(Class<P> primitiveClass) throws java.security.GeneralSecurityException {
        try {
            return new KeysetPrimitiveFactory(this.privateKeyManager, this.publicKeyManager, primitiveClass);
        } catch (IllegalArgumentException e) {
            // Keeps the factory's IllegalArgumentException as the cause, so callers only have to
            // handle GeneralSecurityException.
            throw new java.security.GeneralSecurityException(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final Class<?> getKeyClass() {
        return this.privateKeyManager.getClass();
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return this.publicKeyManager.getClass();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Set<Class<?>> getSupportedClasses() {
        // An unchecked cast of the private manager's supported primitives to a set of classes.
        return (Set) this.privateKeyManager.supportedPrimitives();
    }
}
