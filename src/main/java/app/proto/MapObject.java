/*
 * Script object value backed by a HashMap from names to values. get returns UNDEFINED for a
 * missing key, put with null deletes the key, and callMethod handles one built-in name itself
 * before passing other names to PropertyContainer.callProperty. equals and hashCode depend only on
 * the entries, and copy duplicates each entry except property containers.
 */
package app.proto;

import check.Checks;
import x1.CallContext;
import app.strings.Strings;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapObject implements Value, PropertyContainer
{
    public final Map<String, Value> entries = new HashMap<>();

    @Override
    public final Boolean asBoolean()
    {
        // Always true, even for an empty map.
        return Boolean.TRUE;
    }

    @Override
    public final Iterator<Value> valuesIterator()
    {
        // Walks the keys, not the stored values, in HashMap order.
        final Iterator<String> keyIterator = entries.keySet().iterator();
        return new StringIteratorWrapper(keyIterator);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof MapObject))
        {
            return false;
        }

        MapObject other = (MapObject) o;

        // Two distinct objects with equal entries are equal, which matches hashCode being the
        // entries' hash.
        return entries.equals(other.entries);
    }

    @Override
    public final Double toNumber()
    {
        // A map has no numeric value, so every map converts to NaN.
        return Double.NaN;
    }

    @Override
    public Value callMethod(final String methodName, final CallContext callContext, final List<Value> arguments)
    {
        // The built-in name is checked first, so a stored property with the same name never takes
        // its place.
        if (Strings.get("").equals(methodName))
        {
            return new StringValue(toString());
        }

        return PropertyContainer.callProperty(this, new StringValue(methodName), callContext, arguments);
    }

    @Override
    public final int hashCode()
    {
        return entries.hashCode();
    }

    @Override
    public final Value get(final String key)
    {
        // The containsKey check separates a missing key, which gives UNDEFINED, from a stored
        // value.
        if (entries.containsKey(key))
        {
            return entries.get(key);
        }

        return Value.UNDEFINED;
    }

    @Override
    public final boolean has(final String key)
    {
        return entries.containsKey(key);
    }

    // a null value removes the key
    @Override
    public final void put(final String key, final Value value)
    {
        if (value == null)
        {
            entries.remove(key);
            return;
        }

        entries.put(key, value);
    }

    @Override
    public final Value copy()
    {
        final MapObject copy = new MapObject();

        for (Map.Entry<String, Value> entry: entries.entrySet())
        {
            // Property containers are shared by reference, so a change made through the copy shows
            // up in the original.
            if (entry.getValue() instanceof PropertyContainer)
            {
                // property containers are shared, not copied
                copy.entries.put(entry.getKey(), entry.getValue());
            }
            else
            {
                copy.entries.put(entry.getKey(), entry.getValue().copy());
            }
        }

        return copy;
    }

    @Override
    public final String toString()
    {
        // The builder starts with a prefix, and one formatted piece is appended per entry.
        final StringBuilder builder = new StringBuilder(Strings.get(""));

        if (!entries.isEmpty())
        {
            for (final String key : entries.keySet())
            {
                builder.append(String.format(Strings.get(""), key, entries.get(key)));
            }

            // This runs only after at least one entry was appended. It deletes the single
            // character at the last place where Strings.get occurs.
            builder.deleteCharAt(builder.lastIndexOf(Strings.get("")));
        }

        return Checks.build("", builder);
    }

    @Override
    public final String asString()
    {
        // Returns a fixed string whatever the entries are, unlike toString.
        return Strings.get("");
    }
}
