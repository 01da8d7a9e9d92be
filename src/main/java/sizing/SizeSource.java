/*
 * A marker interface with no methods; implementing it only declares the type.
 */
package sizing;

public interface SizeSource {
}
