/*
 * Walks a StringValue or an ArrayValue, and kind picks what each step yields. Kind 0 yields each
 * index as text, kind 1 each character as a one-character StringValue, and any other kind yields
 * array elements through getElement. position holds the next index to return. Only next advances
 * it, and hasNext just compares it against the current length.
 */
package app.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

import strings.Strings;

public final class ElementIterator implements Iterator {
    /**
     * Any kind other than 0 or 1 takes the array branches, which cast source to ArrayValue.
     */
    public final int kind;
    public final Object source;
    public int position;

    public ElementIterator(ArrayValue array) {
        this.kind = 2;
        this.source = array;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            case 1:
                // The length is read on every call rather than cached, so each call compares
                // against the source's current size.
                return this.position < ((StringValue) this.source).value.length();
            default:
                return this.position < ((ArrayValue) this.source).length();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.position >= ((StringValue) this.source).value.length()) {
                    throw new NoSuchElementException();
                }
                // For a two-character string this yields "0" and then "1"; the post-increment
                // advances position after its value is used.
                return new StringValue(String.valueOf(this.position++));
            case 1:
                if (this.position >= ((StringValue) this.source).value.length()) {
                    throw new NoSuchElementException();
                }
                StringValue stringValue = (StringValue) this.source;
                int i = this.position;
                this.position = i + 1;
                // For the string "ab" this yields "a" and then "b".
                return new StringValue(String.valueOf(stringValue.value.charAt(i)));
            default:
                if (this.position >= ((ArrayValue) this.source).length()) {
                    // The exception message names the position that ran past the end.
                    StringBuilder sb = new StringBuilder(32);
                    sb.append(Strings.decode(""));
                    sb.append(this.position);
                    throw new NoSuchElementException(sb.toString());
                }
                ArrayValue arrayValue = (ArrayValue) this.source;
                int i2 = this.position;
                this.position = i2 + 1;
                return arrayValue.getElement(i2);
        }
    }

    // kind 0 iterates over the string's indices, kind 1 over its characters
    public ElementIterator(StringValue source, int kind) {
        this.kind = kind;
        this.source = source;
        this.position = 0;
    }
}
