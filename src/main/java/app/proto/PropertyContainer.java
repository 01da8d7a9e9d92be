package app.proto;

// String-keyed property access on script values.
public interface PropertyContainer
{
    Value get(String key);

    boolean has(String key);

    void put(String key, Value value);
}
