package s4;

/** Shortens a stack trace to at most {@code limit} frames, keeping its top and bottom halves. */
public class TreeNodeBase {
    public final int limit;
    public final int kind;

    public TreeNodeBase(int limit, int kind) {
        this.limit = limit;
        this.kind = kind;
    }

    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= this.limit) {
            return elements;
        }
        int top = this.limit / 2;
        int bottom = this.limit - top;
        StackTraceElement[] trimmed = new StackTraceElement[this.limit];
        System.arraycopy(elements, 0, trimmed, 0, top);
        System.arraycopy(elements, elements.length - bottom, trimmed, top, bottom);
        return trimmed;
    }
}
