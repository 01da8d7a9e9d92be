/*
 * Interface for a boolean flag that reports both its value and presence.
 */
package app.proto;

public interface BooleanFlag3 {
  boolean isEnabled();
  boolean isPresent();
}
