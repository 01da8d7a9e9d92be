/*
 * Abstract subclass of AbstractConfigHolder that adds no members of its own.
 */
package app.ads;

public abstract class BaseLoader
        extends AbstractConfigHolder {
}
