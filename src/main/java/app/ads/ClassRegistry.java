/*
 * Reports whether a class is handled and returns its message factory.
 */
package app.ads;

public interface ClassRegistry {
  boolean supportsClass(Class<?> type);

  MessageInfoType getFactory(Class<?> type);
}
