/*
 * Compares script values so that HiddenValue entries sort after all others, and two of them
 * compare equal. Without a script comparator, values compare by their string forms. With one, it
 * is called with both values and its numeric result goes through CoreHelpers.toInt32.
 */
package app.proto;

import app.support.CoreHelpers;
import java.util.Arrays;
import java.util.Comparator;
import x1.CallContext;

// Orders array elements for sort: undefined last, then by the script's comparator or by their strings.
public final class ElementComparator implements Comparator<Value> {
    public final ScriptObject comparator;
    public final CallContext context;

    public ElementComparator(ScriptObject comparator, CallContext context) {
        this.comparator = comparator;
        this.context = context;
    }

    @Override
    public final int compare(Value first, Value second) {
        if (first instanceof HiddenValue) {
            return second instanceof HiddenValue ? 0 : 1;
        }
        if (second instanceof HiddenValue) {
            return -1;
        }
        if (this.comparator == null) {
            return first.asString().compareTo(second.asString());
        }
        return CoreHelpers.toInt32(this.comparator.invoke(this.context, Arrays.asList(first, second)).toNumber());
    }
}
