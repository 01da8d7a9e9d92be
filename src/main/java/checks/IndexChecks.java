package checks;

import text.Strings;

// Index checks of the SDK's lists and iterators.
public final class IndexChecks {
    // An index of an element: 0 <= index < size.
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Strings.decode(desc) + index + "/" + size);
        }
        return index;
    }

    // A position between elements: 0 <= index <= size.
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Strings.decode(desc) + index + "/" + size);
        }
        return index;
    }
}
