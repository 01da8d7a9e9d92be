/*
 * Supplies a single boolean value on demand through getValue.
 */
package app.proto;

public interface BooleanFlagSource {
    boolean getValue();
}
