/*
 * Base for named, callable script values that also serve as property containers. Members live in a
 * HashMap: put with a null value deletes the key, and get returns Value.UNDEFINED for a missing
 * key. equals and hashCode depend on the name alone, so two objects with the same non-null name
 * are equal whatever their members or subclass. Subclasses supply invoke.
 */
package app.proto;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import r2.Strings;
import x1.CallContext;

public abstract class ScriptObject implements Value, PropertyContainer {
    public final Map<String, Value> members = new HashMap();
    public final String name;

    public ScriptObject(String str) {
        this.name = str;
    }

    public abstract Value invoke(CallContext context, List<Value> list);

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        // Iterates member names only, each wrapped as a value by StringIteratorWrapper.
        return new StringIteratorWrapper(this.members.keySet().iterator());
    }

    @Override
    public Value copy() {
        // Returns itself, so every copy shares one member map.
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScriptObject)) {
            return false;
        }
        ScriptObject other = (ScriptObject) obj;
        String str = this.name;
        if (str != null) {
            return str.equals(other.name);
        }
        // An object with a null name equals only itself.
        return false;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final Value get(String str) {
        if (this.members.containsKey(str)) {
            return this.members.get(str);
        }
        return Value.UNDEFINED;
    }

    @Override
    public final boolean has(String str) {
        return this.members.containsKey(str);
    }

    @Override
    public final void put(String key, Value value) {
        if (value == null) {
            this.members.remove(key);
        } else {
            this.members.put(key, value);
        }
    }

    @Override
    public final String asString() {
        return this.name;
    }

    @Override
    public final Value callMethod(String str, CallContext context, List<Value> list) {
        // One fixed method name yields the name as a string value.
        if (Strings.decode("").equals(str)) {
            return new StringValue(this.name);
        }
        // Every other method name is looked up as a property and called through
        // PropertyContainer.callProperty.
        return PropertyContainer.callProperty(this, new StringValue(str), context, list);
    }
}
