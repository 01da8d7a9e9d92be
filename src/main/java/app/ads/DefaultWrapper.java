/*
 * A final, concrete BaseRequestHandler that adds no behavior of its own.
 */
package app.ads;

public final class DefaultWrapper extends BaseRequestHandler {}
