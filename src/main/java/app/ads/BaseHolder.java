/*
 * Abstract subclass of AbstractConfigHolder that adds no members.
 */
package app.ads;

public abstract class BaseHolder extends AbstractConfigHolder {}
