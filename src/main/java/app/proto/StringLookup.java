/*
 * Single-method interface that resolves a string key to an object.
 */
package app.proto;

public interface StringLookup {
    Object lookup(String str);
}
