/*
 * Abstract reader for protobuf-style wire input. Subclasses supply the typed reads, tag checks,
 * field skipping and nested length limits, and two static helpers undo zigzag encoding.
 */
package app.ads;

public abstract class ProtoReader
{
  public int position;
  public ReaderSource state;

  /**
   * An unsigned shift right by one gives the magnitude, and the low bit decides whether all bits
   * are flipped. So 0 gives 0, 1 gives -1, 2 gives 1 and 3 gives -2, since 1 XOR -1 is -2.
   */
  public static int decodeZigZag32(int value)
  {
    return value >>> 1 ^ -(value & 0x1);
  }

  /**
   * Same rule on 64 bits; for example 4 decodes to 2, and 5 decodes to 2 XOR -1, which is -3.
   */
  public static long decodeZigZag64(long value)
  {
    return value >>> 1 ^ -(0x1 & value);
  }

  public abstract void checkLastTagWas(int tag);

  public abstract boolean isAtEnd()
    throws AdIoException;

  public abstract int readTag();

  public abstract int readInt32();

  public abstract void popLimit(int limit);

  public abstract boolean skipField(int tag)
    throws AdIoException;

  public abstract double readDouble();

  public abstract float readFloat();

  public abstract long readUInt64();

  public abstract long readInt64();

  public abstract int readUInt32();

  public abstract long readFixed64();

  public abstract int readFixed32();

  public abstract boolean readBool();

  public abstract String readString();

  public abstract String readStringRequireUtf8();

  public abstract ByteString readBytes();

  public abstract int readEnum();

  public abstract int readSFixed32();

  public abstract int readSInt32();

  public abstract long readSFixed64();

  public abstract int getTotalBytesRead();

  public abstract long readSInt64();

  public abstract int pushLimit(int length)
    throws AdIoException;
}
