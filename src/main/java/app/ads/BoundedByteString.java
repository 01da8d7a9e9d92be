/*
 * ByteString base for flat byte strings: tree depth is always 0 and it always reports itself
 * balanced, while subclasses supply copyTo.
 */
package app.ads;

public abstract class BoundedByteString extends ByteString {

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }

    public abstract boolean copyTo(ByteString byteString, int offset, int length);
}
