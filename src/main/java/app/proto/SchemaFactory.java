package app.proto;

// Makes the schema of a message class.
public interface SchemaFactory {
    MessageSchema<Object> createSchema(Class<?> messageClass);
}
