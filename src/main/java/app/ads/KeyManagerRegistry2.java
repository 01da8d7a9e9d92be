/*
 * Holds process-wide registries in static concurrent maps: key type string to manager entry, to
 * wrapper task, to an enabled flag and to key factory, plus primitive class to wrapper. Each
 * registration first runs validateKeyManager, which rejects a type already bound to a different
 * class and, when asked, a type whose flag is false. Lookups in newKey, getPrimitive and
 * getPrimitiveFromKey resolve entries through getKeyManagerEntry and getKeyManagerForPrimitive.
 * They throw GeneralSecurityException for unknown, disabled or unsupported cases. Every read or
 * write of keyManagers and keyStatus happens under the class lock.
 */
package app.ads;

import androidx.appcompat.widget.d_2;
import androidx.appcompat.widget.z_2;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class KeyManagerRegistry2 {
    /**
     * Receives the warnings logged just before a conflicting registration throws.
     */
    public static final Logger LOGGER;
    /**
     * Maps a key type string to its registered entry; presence here is what makes a type known to
     * lookups and to validateKeyManager.
     */
    public static final ConcurrentMap<String, KeyManagerInfo> keyManagers;
    /**
     * Filled alongside keyManagers, under the same key type string, by registerKeyTypeFactory and
     * registerAsymmetricKeyManagers.
     */
    public static final ConcurrentMap<String, MultiTypeTask> keyWrappers;
    /**
     * A per-type flag that every registration writes, later calls overwriting earlier ones.
     * newKey, and validateKeyManager when its boolean is true, refuse a type whose flag is false.
     */
    public static final ConcurrentMap<String, Boolean> keyStatus;
    /**
     * Read by getKeyFactory, which lowercases the name before the lookup.
     */
    public static final ConcurrentMap<String, KeyFactory2<?>> keyFactories;
    /**
     * Holds one wrapper per primitive class; registerPrimitiveWrapper replaces a stored wrapper
     * only with one whose class has the same name.
     */
    public static final ConcurrentMap<Class<?>, PrimitiveWrapper2<?, ?>> primitiveWrappers;

    static {
        LOGGER = Logger.getLogger(KeyManagerRegistry2.class.getName());
        keyManagers = new ConcurrentHashMap<>();
        keyWrappers = new ConcurrentHashMap<>();
        keyStatus = new ConcurrentHashMap<>();
        keyFactories = new ConcurrentHashMap<>();
        primitiveWrappers = new ConcurrentHashMap<>();
    }

    /**
     * Looks up a factory by the name lowercased with Locale.US, so stored keys must be lower case
     * to match and the result does not depend on the device locale. A null name throws
     * IllegalArgumentException. An unknown name throws GeneralSecurityException with text
     * formatted from the name.
     */
    @Deprecated
    public static KeyFactory2<?> getKeyFactory(String str) throws GeneralSecurityException {
        if (str != null) {
            KeyFactory2<?> keyFactory = keyFactories.get(str.toLowerCase(Locale.US));
            if (keyFactory != null) {
                return keyFactory;
            }
            String concat = String.format(r2.a_2.a(""), new Object[]{str});
            // This prefix test stands alone, while the tests below form one else-if chain. The
            // message therefore gets at most two suffixes: this one and the first match in the
            // chain.
            if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            }
            if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            } else if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            } else if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a("")) || str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            } else if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            } else if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a("")) || str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            } else if (str.toLowerCase(Locale.US).startsWith(r2.a_2.a(""))) {
                concat = String.valueOf(concat).concat(r2.a_2.a(""));
            }
            throw new GeneralSecurityException(concat);
        }
        throw new IllegalArgumentException(r2.a_2.a(""));
    }

    /**
     * Validates first, then adds the manager only if its type string is absent, since putIfAbsent
     * keeps an earlier entry; the flag is still always overwritten with z. Example: registering
     * type T with z=false after T was registered with true keeps the first entry but makes newKey
     * refuse T. A null manager throws IllegalArgumentException before any lookup.
     */
    public static synchronized <P> void registerKeyManager(z_2 keyManager, boolean z) throws GeneralSecurityException {
        // This block takes the class lock that the static synchronized modifier already holds; the
        // lock is reentrant.
        synchronized (KeyManagerRegistry2.class) {
            if (keyManager != null) {
                String typeUrl = ((KeyTypeInfo) keyManager.g).getKeyType();
                validateKeyManager(typeUrl, keyManager.getClass(), z);
                ConcurrentMap concurrentMap = keyManagers;
                concurrentMap.putIfAbsent(typeUrl, new ClassKeyedHolder(keyManager));
                keyStatus.put(typeUrl, Boolean.valueOf(z));
            } else {
                throw new IllegalArgumentException(r2.a_2.a(""));
            }
        }
    }

    /**
     * Validating with true means that re-registering a type whose flag is false throws. An absent
     * type gets both an entry and a wrapper task, while an existing entry is kept. The flag ends
     * up true either way.
     */
    public static synchronized <KeyProtoT extends Key2> void registerKeyTypeFactory(KeyTypeInfo keyTypeInfo, boolean z) throws GeneralSecurityException {
        synchronized (KeyManagerRegistry2.class) {
            String typeUrl = keyTypeInfo.getKeyType();
            validateKeyManager(typeUrl, keyTypeInfo.getClass(), true);
            if (!keyManagers.containsKey(typeUrl)) {
                keyManagers.put(typeUrl, new KeysetWrapper(keyTypeInfo));
                keyWrappers.put(typeUrl, new MultiTypeTask(keyTypeInfo));
            }
            keyStatus.put(typeUrl, Boolean.valueOf(true));
        }
    }

    /**
     * Registers two type strings. The manager's type is validated as enabled, while the info type
     * is checked for class only. All checks, including the conflict test, run before any map
     * write, so a throw leaves the registry unchanged.
     */
    public static synchronized <KeyProtoT extends Key2, PublicKeyProtoT extends Key2> void registerAsymmetricKeyManagers(KeyTypeManager4<KeyProtoT, PublicKeyProtoT> keyTypeManager, KeyTypeInfo keyTypeInfo, boolean z) throws GeneralSecurityException {
        synchronized (KeyManagerRegistry2.class) {
            String managerTypeKey = r2.a_2.a("");
            validateKeyManager(managerTypeKey, keyTypeManager.getClass(), true);
            String infoTypeKey = r2.a_2.a("");
            validateKeyManager(infoTypeKey, keyTypeInfo.getClass(), false);
            if (keyManagers.containsKey(managerTypeKey)) {
                Class existingClass = keyManagers.get(managerTypeKey).getPrimitiveClass();
                // A conflict needs an existing entry with a non-null primitive class whose name
                // differs from the key type info's class name. A null primitive class is not a
                // conflict and is replaced below.
                if (!(existingClass == null || existingClass.getName().equals(keyTypeInfo.getClass().getName()))) {
                    LOGGER.logp(Level.WARNING, r2.a_2.a(""), r2.a_2.a(""), r2.a_2.a(""));
                    throw new GeneralSecurityException(String.format(r2.a_2.a(""), new Object[]{keyTypeManager.getClass().getName(), existingClass.getName(), keyTypeInfo.getClass().getName()}));
                }
            }
            // Writes the entry and wrapper task when the type is absent or its entry reports a
            // null primitive class, so such an entry is overwritten.
            if (!(keyManagers.containsKey(managerTypeKey) && keyManagers.get(managerTypeKey).getPrimitiveClass() != null)) {
                keyManagers.put(managerTypeKey, new AsymmetricManagerImpl(keyTypeManager, keyTypeInfo));
                keyWrappers.put(managerTypeKey, new MultiTypeTask(keyTypeManager));
            }
            keyStatus.put(managerTypeKey, Boolean.valueOf(true));
            if (!keyManagers.containsKey(infoTypeKey)) {
                keyManagers.put(infoTypeKey, new KeysetWrapper(keyTypeInfo));
            }
            // The info type's flag is forced to false even if it was true, so newKey, and
            // validation that requires the type to be enabled, now refuse it.
            keyStatus.put(infoTypeKey, Boolean.valueOf(false));
        }
    }

    public static synchronized <B, P> void registerPrimitiveWrapper(PrimitiveWrapper2<B, P> primitiveWrapper2) throws GeneralSecurityException {
        synchronized (KeyManagerRegistry2.class) {
            if (primitiveWrapper2 == null) {
                throw new IllegalArgumentException(r2.a_2.a(""));
            }
            Class primitiveClass = primitiveWrapper2.getPrimitiveClass();
            if (primitiveWrappers.containsKey(primitiveClass)) {
                PrimitiveWrapper2<?, ?> primitiveWrapper22 = primitiveWrappers.get(primitiveClass);
                // Compares class names, not Class objects, so a wrapper of an equally named class
                // from another class loader passes. Re-registering the same wrapper class replaces
                // the stored instance.
                if (!primitiveWrapper2.getClass().getName().equals(primitiveWrapper22.getClass().getName())) {
                    LOGGER.logp(Level.WARNING, r2.a_2.a(""), r2.a_2.a(""), r2.a_2.a("") + primitiveClass);
                    throw new GeneralSecurityException(String.format(r2.a_2.a(""), new Object[]{primitiveClass.getName(), primitiveWrapper22.getClass().getName(), primitiveWrapper2.getClass().getName()}));
                }
            }
            primitiveWrappers.put(primitiveClass, primitiveWrapper2);
        }
    }

    /**
     * An unknown type throws from getKeyManagerEntry before the flag is read. A known type whose
     * flag is false throws with its name appended. Both steps run under the class lock, so the
     * flag belongs to the same registry state as the entry that was read.
     */
    public static synchronized Key2 newKey(ConfigMessage5 configMessage5) throws GeneralSecurityException {
        Key2 p;
        synchronized (KeyManagerRegistry2.class) {
            z_2 keyManager = getKeyManagerEntry(configMessage5.getName()).getKeyManager();
            if (((Boolean) keyStatus.get(configMessage5.getName())).booleanValue()) {
                p = keyManager.p(configMessage5.getData());
            } else {
                throw new GeneralSecurityException(r2.a_2.a("") + configMessage5.getName());
            }
        }
        return p;
    }

    /**
     * Takes an already built key, unlike getPrimitiveFromKey, and checks that it is an instance of
     * the manager's key class. The error text is built on every call, before that check.
     */
    public static <P> P getPrimitive(String str, Key2 key2, Class<P> cls) throws GeneralSecurityException {
        z_2 keyManagerForPrimitive = getKeyManagerForPrimitive(str, cls);
        String name = ((Class) ((KeyTypeInfo) keyManagerForPrimitive.g).keyClass).getName();
        String str2 = r2.a_2.a("");
        // Either branch gives the same text as str2 followed by name; the ternary only skips
        // concat when the name is empty.
        String concat = name.length() != 0 ? str2.concat(name) : new String(str2);
        // Class.isInstance returns false for null, so a null key throws instead of reaching t.
        if (((Class) ((KeyTypeInfo) keyManagerForPrimitive.g).keyClass).isInstance(key2)) {
            return (P) keyManagerForPrimitive.t(key2);
        }
        throw new GeneralSecurityException(concat);
    }

    /**
     * Returns the entry for an exact, case-sensitive type string. A null name throws
     * NullPointerException from ConcurrentHashMap.containsKey. An unknown name throws
     * GeneralSecurityException with the name appended.
     */
    public static synchronized KeyManagerInfo getKeyManagerEntry(String str) throws GeneralSecurityException {
        KeyManagerInfo keyManagerInfo;
        synchronized (KeyManagerRegistry2.class) {
            if (keyManagers.containsKey(str)) {
                keyManagerInfo = keyManagers.get(str);
            } else {
                String str2 = r2.a_2.a("");
                String valueOf = String.valueOf(str);
                throw new GeneralSecurityException(valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
            }
        }
        return keyManagerInfo;
    }

    /**
     * Does nothing for an unregistered type. For a registered type, the stored key class must
     * equal cls exactly, or the method logs and then throws. When z is true, it also throws if the
     * type's flag is false.
     */
    public static synchronized void validateKeyManager(String str, Class<?> cls, boolean z) throws GeneralSecurityException {
        synchronized (KeyManagerRegistry2.class) {
            if (keyManagers.containsKey(str)) {
                KeyManagerInfo keyManagerInfo = keyManagers.get(str);
                if (!keyManagerInfo.getKeyClass().equals(cls)) {
                    String str2 = r2.a_2.a("");
                    LOGGER.logp(Level.WARNING, r2.a_2.a(""), r2.a_2.a(""), str.length() != 0 ? str2.concat(str) : new String(str2));
                    throw new GeneralSecurityException(String.format(r2.a_2.a(""), new Object[]{str, keyManagerInfo.getKeyClass().getName(), cls.getName()}));
                } else if (z && !keyStatus.get(str).booleanValue()) {
                    String str2 = r2.a_2.a("");
                    throw new GeneralSecurityException(str.length() != 0 ? str2.concat(str) : new String(str2));
                }
            }
        }
    }

    /**
     * Returns the entry's manager for cls when cls is among its supported classes. Otherwise it
     * throws with cls's name, the entry's key class and the canonical names of the supported
     * classes.
     */
    public static <P> z_2 getKeyManagerForPrimitive(String str, Class<P> cls) throws GeneralSecurityException {
        KeyManagerInfo keyManagerEntry = getKeyManagerEntry(str);
        if (keyManagerEntry.getSupportedClasses().contains(cls)) {
            return keyManagerEntry.getKeyManagerFor(cls);
        }
        String name = cls.getName();
        String valueOf = String.valueOf(keyManagerEntry.getKeyClass());
        StringBuilder stringBuilder = new StringBuilder();
        boolean z = true;
        // z is true only for the first element, so the separator goes only between names.
        for (Class cls2 : (Set<Class>) keyManagerEntry.getSupportedClasses()) {
            if (!z) {
                stringBuilder.append(r2.a_2.a(""));
            }
            stringBuilder.append(cls2.getCanonicalName());
            z = false;
        }
        String stringBuilder2 = stringBuilder.toString();
        // The computed capacity only presizes the builder; the appends below decide the text.
        StringBuilder stringBuilder3 = new StringBuilder(d_2.a(name.length(), 77, valueOf.length(), String.valueOf(stringBuilder2).length()));
        stringBuilder3.append(r2.a_2.a("")).append(name).append(r2.a_2.a("")).append(valueOf).append(r2.a_2.a("")).append(stringBuilder2);
        throw new GeneralSecurityException(stringBuilder3.toString());
    }

    /**
     * Parses the raw key bytes with the manager's KeyTypeInfo, then passes the parsed key to t. An
     * AdIoException from either call is rethrown as GeneralSecurityException naming the key class
     * and keeping the cause.
     */
    public static <P> P getPrimitiveFromKey(String str, ByteString keyData, Class<P> cls) throws GeneralSecurityException {
        z_2 keyManagerForPrimitive = getKeyManagerForPrimitive(str, cls);
        try {
            return (P) keyManagerForPrimitive.t(((KeyTypeInfo) keyManagerForPrimitive.g).parseKey(keyData));
        } catch (AdIoException e) {
            String name = ((Class) ((KeyTypeInfo) keyManagerForPrimitive.g).keyClass).getName();
            String str2 = r2.a_2.a("");
            throw new GeneralSecurityException(name.length() != 0 ? str2.concat(name) : new String(str2), e);
        }
    }
}
