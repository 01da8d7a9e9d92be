package s4;

/** Shortens a stack trace to at most {@code limit} frames, keeping its top and bottom halves (kind 12: a box of a
 *  media file, whose first value is its type). */
public class TreeNodeBase {
    public final int limit;
    public final int kind;
    public final int type;

    public TreeNodeBase(int limit, int kind) {
        this.limit = limit;
        this.kind = kind;
        this.type = limit;
    }

    public static String typeName(int type) {
        return app.ads.BoxTypes.toTypeString(type);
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
