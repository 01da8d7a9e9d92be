package typed.keys;

import java.util.Collections;
import java.util.Map;

import strings.Strings;
import app.util.TextAppender;

/**
 * Identifier made of a name and a map of attributes keyed by type.
 *
 * Equality covers both the name and the attributes.
 */
public final class NamedBindings {
    public final String name;
    public final Map<Class<?>, Object> attributes;

    /**
     * Creates binding identity.
     * @param name logical name.
     * @param attributes exact-type attributes.
     */
    public NamedBindings(String name, Map<Class<?>, Object> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /**
     * Creates identity with no attributes.
     * @param name logical name.
     * @return plain named identity.
     */
    public static NamedBindings of(String name) {
        return new NamedBindings(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NamedBindings)) return false;

        NamedBindings that = (NamedBindings) obj;
        return this.name.equals(that.name)
                && this.attributes.equals(that.attributes);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + attributes.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.decode(""));
        TextAppender.append(sb, name, "");
        sb.append(attributes.values());
        sb.append(Strings.decode(""));
        return sb.toString();
    }
}
