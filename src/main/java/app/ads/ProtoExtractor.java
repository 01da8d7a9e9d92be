/*
 * Makes a primitive by looking up a key manager by the KeyWrapper params' name and asking it for a
 * new primitive.
 */
package app.ads;

public final class ProtoExtractor extends PrimitiveFactory {
    public ProtoExtractor(Class cls) {
        super(cls);
    }

    @Override
    public final Object getPrimitive(Object obj) {
        return KeyManagerRegistry.findKeyManager(((KeyWrapper) obj).getParams().getName()).newPrimitive();
    }
}
