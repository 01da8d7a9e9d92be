/*
 * Keeps one schema per message class in a concurrent map and asks the factory for it only on a
 * miss.
 */
package app.proto;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

// The schema of each message class, made once from its message info.
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final ConcurrentMap<Class<?>, MessageSchema<Object>> schemas = new ConcurrentHashMap<>();
    public final SchemaFactory factory = MessageSchemaFactory.create();

    public final MessageSchema<Object> schemaFor(Class<?> messageClass) {
        MessageSchema<Object> schema = this.schemas.get(messageClass);
        // Two threads can both miss and both build. putIfAbsent keeps whichever schema was stored
        // first, and the other thread adopts it, so every caller gets the same schema for a class.
        if (schema == null) {
            schema = this.factory.createSchema(messageClass);
            MessageSchema<Object> previous = this.schemas.putIfAbsent(messageClass, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }
}
