/*
 * Abstract base type that adds nothing to ComponentRegistry except being abstract.
 */
package app.ads;

public abstract class AbstractSettings extends ComponentRegistry
{
}
