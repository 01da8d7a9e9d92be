/*
 * Holds one byte array reference in a final field, without copying the array.
 */
package app.ads;

public final class ByteArrayHolder
{
    public final byte[] bytes;
    
    public ByteArrayHolder(final byte[] bytes) {
        this.bytes = bytes;
    }
}
