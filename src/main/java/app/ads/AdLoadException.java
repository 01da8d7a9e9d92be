/*
 * Checked exception that adds no fields or constructors of its own.
 */
package app.ads;

public final class AdLoadException extends Exception {
}
