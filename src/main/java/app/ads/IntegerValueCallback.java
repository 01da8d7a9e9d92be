/*
 * Narrows ProtocolStringList to Integer elements without adding any methods.
 */
package app.ads;

public interface IntegerValueCallback extends ProtocolStringList<Integer> {
}
