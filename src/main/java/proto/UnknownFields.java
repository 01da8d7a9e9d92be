package proto;

import java.util.Arrays;

/** The fields read from the wire that the message type does not declare, kept by tag. */
public final class UnknownFields {
    public int count;
    public int[] tags;
    public Object[] values;

    public UnknownFields(int count, int[] tags, Object[] values) {
        this.count = count;
        this.tags = tags;
        this.values = values;
    }

    public static UnknownFields create() {
        return new UnknownFields(0, new int[8], new Object[8]);
    }

    public final void addField(int tag, Object value) {
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count + (count >> 1);
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
    }
}
