/*
 * Immutable holder of one value of any type; no null check is made.
 */
package app.ads;

public final class ValueBox<V>
{
    public final V value;
    
    public ValueBox(final V value) {
        this.value = value;
    }
}
