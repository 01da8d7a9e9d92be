/*
 * A single-method interface that maps one long value to another, usable as a lambda.
 */
package app.ads;

public interface LongMapper {
  long transform(long inputTime);
}
