package app.ads;

import android.util.SparseArray;

/**
 * Values that each hold from a start key on, until the next value's start key (the formats of a sample queue by
 * sample index). The index of the span last read is kept, as reads mostly move forward.
 */
public final class IndexedQueue {
    public final Object entries;
    public final TypedToken removeCallback;
    public int lastIndex;

    public IndexedQueue(TypedToken removeCallback) {
        this.entries = new SparseArray<Object>();
        this.removeCallback = removeCallback;
        this.lastIndex = -1;
    }

    // The value whose span holds the key.
    public final Object get(int key) {
        SparseArray<?> spans = (SparseArray<?>) this.entries;
        if (this.lastIndex == -1) {
            this.lastIndex = 0;
        }
        while (this.lastIndex > 0 && key < spans.keyAt(this.lastIndex)) {
            this.lastIndex--;
        }
        while (this.lastIndex < spans.size() - 1 && key >= spans.keyAt(this.lastIndex + 1)) {
            this.lastIndex++;
        }
        return spans.valueAt(this.lastIndex);
    }

    // Starts a span at the key (not before the last one); a span starting at the same key is replaced.
    @SuppressWarnings("unchecked")
    public final void put(int startKey, Object value) {
        SparseArray<Object> spans = (SparseArray<Object>) this.entries;
        if (this.lastIndex == -1) {
            this.lastIndex = 0;
        }
        if (spans.size() > 0) {
            int lastStartKey = spans.keyAt(spans.size() - 1);
            if (startKey < lastStartKey) {
                throw new IllegalArgumentException();
            }
        }
        spans.append(startKey, value);
    }

    // The value of the last span.
    public final Object last() {
        SparseArray<?> spans = (SparseArray<?>) this.entries;
        return spans.valueAt(spans.size() - 1);
    }
}
