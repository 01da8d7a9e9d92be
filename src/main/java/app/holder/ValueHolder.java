package app.holder;

/**
 * One entry of a toString helper's chain: the value to print and the entry after it. The helper starts with an empty
 * head entry and appends after its tail.
 */
public final class ValueHolder {
    public final int kind;
    public String name;
    public Object value;
    public ValueHolder next;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
