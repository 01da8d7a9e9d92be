/*
 * Builds and caches one MessageSchema per message class. On a cache miss, getSchema checks the
 * class against the expected base types and asks the factory for the message layout. It then
 * chooses how to build the schema from whether the layout has the format flag and whether the
 * class is a GeneratedMessage, with format version 1 deciding whether extensions are supported.
 * putIfAbsent keeps the first schema stored, so callers that race each other end up sharing one
 * instance.
 */
package app.ads;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import text.Strings;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();

    public final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache = new ConcurrentHashMap<>();
    public final ListenerMarker2 schemaFactory;

    public SchemaRegistry() {
        this.schemaFactory = new CompositeFactory();
    }

    public final MessageSchema getSchema(Class<?> cls) {
        String nullMessage = Strings.decode("");
        // A null class is rejected with a NullPointerException carrying a decoded message.
        if (cls == null) {
            throw new NullPointerException(nullMessage);
        }
        MessageSchema schema = schemaCache.get(cls);
        if (schema == null) {
            CompositeFactory factory = (CompositeFactory) schemaFactory;
            // A class that is not a GeneratedMessage must extend SchemaSupport.messageBaseClass
            // when that class is present; otherwise IllegalArgumentException is thrown.
            if (!GeneratedMessage.class.isAssignableFrom(cls)) {
                Class baseClass = SchemaSupport.messageBaseClass;
                if (baseClass != null && !baseClass.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }
            }
            MessageInfoType layout = factory.factory.getFactory(cls);
            // Layouts with the format flag get a SetFormatSchema built from the layout's default
            // instance, with lite or full unknown-field and extension handlers chosen by class
            // type.
            if (layout.hasFormatFlag()) {
                if (GeneratedMessage.class.isAssignableFrom(cls)) {
                    schema = new SetFormatSchema<>(SchemaSupport.LITE_UNKNOWN_FIELDS, ExtensionHandlers.LITE, layout.getDefaultInstance());
                } else {
                    ExtensionHandler fullExtensions = ExtensionHandlers.FULL;
                    // The full extension handlers can be absent, and building a schema that needs
                    // them then fails with IllegalStateException.
                    if (fullExtensions == null) {
                        throw new IllegalStateException(Strings.decode(""));
                    }
                    schema = new SetFormatSchema<>(SchemaSupport.PROTO2_UNKNOWN_FIELDS, fullExtensions, layout.getDefaultInstance());
                }
            } else if (GeneratedMessage.class.isAssignableFrom(cls)) {
                // Among GeneratedMessage classes, only format version 1 gets the lite extension
                // handlers; other versions pass null.
                if (layout.getFormatVersion() == 1) {
                    schema = com.google.android.gms.internal.ads.w1_2.F(layout, InstanceCreators.LITE, ListFieldHandler.LITE, SchemaSupport.LITE_UNKNOWN_FIELDS, ExtensionHandlers.LITE, MapFieldHandlers.LITE);
                } else {
                    schema = com.google.android.gms.internal.ads.w1_2.F(layout, InstanceCreators.LITE, ListFieldHandler.LITE, SchemaSupport.LITE_UNKNOWN_FIELDS, null, MapFieldHandlers.LITE);
                }
            } else if (layout.getFormatVersion() == 1) {
                ExtensionHandler fullExtensions = ExtensionHandlers.FULL;
                if (fullExtensions == null) {
                    throw new IllegalStateException(Strings.decode(""));
                }
                schema = com.google.android.gms.internal.ads.w1_2.F(layout, InstanceCreators.FULL, ListFieldHandler.FULL, SchemaSupport.PROTO2_UNKNOWN_FIELDS, fullExtensions, MapFieldHandlers.FULL);
            } else {
                schema = com.google.android.gms.internal.ads.w1_2.F(layout, InstanceCreators.FULL, ListFieldHandler.FULL, SchemaSupport.PROTO3_UNKNOWN_FIELDS, null, MapFieldHandlers.FULL);
            }
            Strings.decode("");
            Strings.decode("");
            // If another thread stored a schema for this class first, that one is returned and the
            // schema just built is dropped.
            MessageSchema schema2 = schemaCache.putIfAbsent(cls, schema);
            if (schema2 != null) {
                return schema2;
            }
        }
        return schema;
    }
}
