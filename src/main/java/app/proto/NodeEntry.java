/*
 * Map entry for a FieldMap that holds a Comparable key and a value that can change. Entries are
 * ordered by key. equals and hashCode follow the Map.Entry contract, so an entry equals any
 * Map.Entry with the same key and value. setValue calls the owner's checkMutable before writing.
 */
package app.proto;

import app.joining.Joiner;
import java.util.Map;

public final class NodeEntry implements Map.Entry<Comparable, Object>, Comparable
{
    public final FieldMap owner;

    public final Comparable key;

    public Object value;

    public NodeEntry(final FieldMap owner, final Comparable key, final Object value)
    {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Comparable getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int compareTo(Object o) {
        // Comparing with something other than a NodeEntry throws ClassCastException, and a null
        // key here throws NullPointerException.
        NodeEntry entry = ((NodeEntry) o);

        return key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        else if (!(o instanceof Map.Entry))
        {
            return false;
        }

        final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;

        return
                ((key == null)
                        ? (entry.getKey() == null)
                        : (key.equals(entry.getKey())))

                        &&

                        ((value == null)
                                ? (entry.getValue() == null)
                                : (value.equals(entry.getValue())));
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, as Map.Entry defines it; a null side counts as 0.
        return (key == null ? 0 : key.hashCode())
                ^
                (value == null ? 0 : value.hashCode());
    }

    @Override
    public final Object setValue(final Object rawValue)
    {
        // Runs before the field is written, so if it throws, the entry keeps its old value.
        owner.checkMutable();

        final Object value = this.value;
        this.value = rawValue;

        return value;
    }

    @Override
    public final String toString()
    {
        final String keyText = String.valueOf(key);
        final String valueText = String.valueOf(value);
        // The builder is sized to the key length plus one plus the value length, with the given
        // separator joined between key and value.
        return Joiner.join(new StringBuilder(keyText.length() + 1 + valueText.length()), keyText, "dQ==", valueText);
    }

}
