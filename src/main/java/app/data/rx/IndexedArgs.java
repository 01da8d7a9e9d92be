/*
 * Holds an integer id with varargs values; getValue returns null for any position past the end of
 * values.
 */
package app.data.rx;

public class IndexedArgs {

    public int id;

    public Object[] values;

    public IndexedArgs(int id, Object... values) {
        this.id = id;
        this.values = values;
    }

    public Object getFirstValue() {
        return getValue(0);
    }

    public Object getValue(int pos) {
        if (pos < values.length)
            return values[pos];
        return null;
    }
}
