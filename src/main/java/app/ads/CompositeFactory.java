/*
 * Builds a two-stage class registry: ClassFactory first, then a registry returned by a static
 * no-argument method that is found reflectively. DEFAULT_FACTORY takes its place when the lookup
 * or the call throws.
 */
package app.ads;

import app.strings.Strings;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class CompositeFactory implements ListenerMarker2 {

    public static final ClassRegistry DEFAULT_FACTORY = new ReflectiveClassRegistry();

    public final ClassRegistry factory;

    public CompositeFactory() {
        ClassRegistry[] registries = new ClassRegistry[2];
        registries[0] = ClassFactory.INSTANCE;
        ClassRegistry registry;
        // An optional registry is looked up reflectively; the default one is used when it is missing.
        try {
            registry = (ClassRegistry) Class.forName(Strings.decode("")).getDeclaredMethod(Strings.decode("")).invoke(null);
        } catch (Exception e) {
            registry = DEFAULT_FACTORY;
        }
        registries[1] = registry;

        // The resolver receives the registries in array order, with ClassFactory at index 0 ahead
        // of the looked-up or default registry.
        CompositeResolver resolver = new CompositeResolver(registries);
        Strings.decode("");
        Charset charset = ProtoUtil.UTF_8;
        this.factory = resolver;
    }
}
