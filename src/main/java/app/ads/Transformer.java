/*
 * Single-method function from an input of type F to a result of type T.
 */
package app.ads;

public interface Transformer<F, T>
{
    T apply(final F p0);
}
