/*
 * Holds a single AudioCodecRenderer reference in a final field.
 */
package app.ads;

public final class ValueHolder2
{
    public final AudioCodecRenderer renderer;
    
    public ValueHolder2(final AudioCodecRenderer renderer) {
        this.renderer = renderer;
    }
}
