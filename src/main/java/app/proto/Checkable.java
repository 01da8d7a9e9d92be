/*
 * Interface with a single enabled check.
 */
package app.proto;

public interface Checkable {
    boolean isEnabled();
}
