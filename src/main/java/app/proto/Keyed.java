/*
 * Comparable descriptor of a keyed field: its key type, packed flag and number.
 */
package app.proto;

public interface Keyed<T extends Keyed<T>> extends Comparable<T> {
    FieldType getKeyType();

    boolean isPacked();

    int getNumber();
}
