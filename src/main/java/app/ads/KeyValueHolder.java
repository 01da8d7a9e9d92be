/*
 * Declares an empty generic type with key and value parameters and no members.
 */
package app.ads;

public final class KeyValueHolder<K, V> {
}
