/*
 * Adds no members; any implementer is just a Notifier under this type.
 */
package app.ads;

public interface LiteExtension extends Notifier {}
