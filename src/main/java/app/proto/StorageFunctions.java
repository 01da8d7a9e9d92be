/*
 * Script-facing view of the event held by an EventHolder: callMethod maps a method name to one of
 * six operations on the event's name, timestamp and params map, and passes unknown names to the
 * parent. The event is read from storage.payload on every call, so replacing the payload changes
 * what later calls see. Arguments are evaluated through the CallContext before use.
 */
package app.proto;

import java.util.List;
import java.util.Map;

import app.model.EventHolder;
import x1.CallContext;
import app.strings.Strings;
import app.support.CoreHelpers;
import app.util.CoreUtils;

public final class StorageFunctions extends MapObject {
    public final EventHolder storage;

    public StorageFunctions(EventHolder storage) {
        this.storage = storage;
    }

    @Override
    public final Value callMethod(String name, CallContext callContext, List<Value> list) {
        // Dispatches on the name's hash, confirming each match with equals.
        int method;
        // A matching hash alone is not enough: each case also checks the name with equals, and a
        // mismatch falls to -1.
        switch (name.hashCode()) {
            case 21624207:
                if (name.equals(Strings.decode(""))) {
                    method = 0;
                    break;
                }
                method = -1;
                break;
            case 45521504:
                if (name.equals(Strings.decode(""))) {
                    method = 3;
                    break;
                }
                method = -1;
                break;
            case 146575578:
                if (name.equals(Strings.decode(""))) {
                    method = 1;
                    break;
                }
                method = -1;
                break;
            case 700587132:
                if (name.equals(Strings.decode(""))) {
                    method = 2;
                    break;
                }
                method = -1;
                break;
            case 920706790:
                if (name.equals(Strings.decode(""))) {
                    method = 5;
                    break;
                }
                method = -1;
                break;
            case 1570616835:
                if (name.equals(Strings.decode(""))) {
                    method = 4;
                    break;
                }
                method = -1;
                break;
            default:
                method = -1;
                break;
        }
        // Each case body runs at its method number: 0 reads the name, 1 reads one param, 2 copies
        // all params, 3 reads the timestamp, 4 sets the name, and 5 sets or removes a param.
        if (method != 0) {
            if (method != 1) {
                if (method != 2) {
                    if (method != 3) {
                        if (method != 4) {
                            if (method != 5) {
                                return super.callMethod(name, callContext, list);
                            }
                            // Method 5 takes a key and a value, so requireArgs is given 2.
                            CoreHelpers.requireArgs(Strings.decode(""), 2, list);
                            String key = callContext.evaluate(list.get(0)).asString();
                            Value value = callContext.evaluate(list.get(1));
                            Event event = (Event) storage.payload;
                            Object nativeValue = CoreHelpers.toJavaObject(value);
                            // A value that converts to Java null removes the key instead of
                            // storing null, so a later read gives the same result as for a key
                            // that was never set.
                            if (nativeValue == null) {
                                event.params.remove(key);
                            } else {
                                event.params.put(key, nativeValue);
                            }
                            // Returns the evaluated script value, not the converted Java object.
                            return value;
                        }
                        CoreHelpers.requireArgs(Strings.decode(""), 1, list);
                        Value value = callContext.evaluate(list.get(0));
                        // Undefined and null are rejected before the event's name is changed.
                        if (Value.UNDEFINED.equals(value) || Value.NULL.equals(value)) {
                            throw new IllegalArgumentException(Strings.decode(""));
                        }
                        ((Event) storage.payload).name = value.asString();
                        return new StringValue(value.asString());
                    }
                    CoreHelpers.requireArgs(Strings.decode(""), 0, list);
                    Event event = (Event) storage.payload;
                    // The long timestamp is converted to double for NumberValue.
                    return new NumberValue((double) event.timestamp);
                }
                CoreHelpers.requireArgs(Strings.decode(""), 0, list);
                Map<String, Object> params = ((Event) storage.payload).params;
                // Adding or removing keys in the returned object leaves the event's params
                // unchanged.
                MapObject mapObject = new MapObject();
                for (String key : params.keySet()) {
                    mapObject.put(key, CoreUtils.toValue(params.get(key)));
                }
                return mapObject;
            }
            CoreHelpers.requireArgs(Strings.decode(""), 1, list);
            String key = callContext.evaluate(list.get(0)).asString();
            Event event = (Event) storage.payload;
            // A missing key reaches toValue as null, exactly like a key that maps to null.
            return CoreUtils.toValue(event.params.containsKey(key) ? event.params.get(key) : null);
        }
        // Method 0 takes no arguments and returns the event's name.
        CoreHelpers.requireArgs(Strings.decode(""), 0, list);
        Event event = (Event) storage.payload;
        return new StringValue(event.name);
    }
}
