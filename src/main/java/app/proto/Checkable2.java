/*
 * Contract with a single boolean query for implementers to answer.
 */
package app.proto;

public interface Checkable2 {
    boolean isEnabled();
}
