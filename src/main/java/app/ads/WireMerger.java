/*
 * Merges one tagged field from a protocol buffer reader into a builder, dispatching on the wire
 * type to abstract put methods that subclasses implement. Groups recurse: a start-group tag builds
 * a child from the following fields up to the matching end-group tag, then stores the child in the
 * parent. Any failure is rethrown unchecked.
 */
package app.ads;

public abstract class WireMerger<T, B> {
  public final boolean mergeField(B data, ReaderSource input) {
    try {
      final int tag = input.tag;
      // A tag is fieldNumber << 3 | wireType, so tag 42 is field 5 with wire type 2.
      int fieldNumber = tag >>> 3;
      // The low three bits of a tag hold the wire type.
      int wireType = tag & 7;
      switch (wireType) {
        case 0:
          putVarint64(data, fieldNumber, input.readVarint64());
          return true;

        case 1:
          putFixed64(data, fieldNumber, input.readFixed64());
          return true;

        case 2:
          putBytes(data, fieldNumber, input.readBytes());
          return true;

        case 3:
          B child = newBuilder();
          // A group started for field 5 (tag 43) must close with tag 44. The loop stops at end of
          // input, reported as Integer.MAX_VALUE, or when a nested call returns false on an
          // end-group tag.
          final int endTag = 4 | fieldNumber << 3;
          while(input.readTag() != Integer.MAX_VALUE && mergeField(child, input));
          // The group is rejected if the loop stopped anywhere other than this field's end tag,
          // such as at end of input or at another field's end tag.
          if (endTag != input.tag) {
            throw AdIoException.createAuthError();
          }

          build(child);
          putGroup(data, fieldNumber, (T) child);
          return true;

        case 4:
          // An end-group tag returns false so that the enclosing group loop stops and checks the
          // tag.
          return false;

        case 5:
          putFixed32(data, fieldNumber, input.readFixed32());
          return true;

        default:
          // Wire types 6 and 7 are undefined and cause a decode error.
          throw AdIoException.createDecodeError();
      }  
    } catch (Throwable throwable) {
      // rethrow casts to an unchecked type parameter, so checked exceptions leave this method
      // unwrapped even though it does not declare them.
      throw rethrow(throwable);
    }
  }

  public abstract boolean readFrom(ReaderSource reader);

  public abstract void putVarint64(B b, int i, long j0);

  public abstract void putFixed32(B b, int i, int j0);

  public abstract void putFixed64(B b, int i, long j0);

  public abstract void putBytes(B b, int i, ByteString bs);

  public abstract void putGroup(B b, int i, T t);

  public abstract B newBuilder();

  public abstract T build(B b);

  public abstract void setMessage(Object object, T t);

  public abstract T getMessage(Object object);

  public abstract B newBuilderFrom(Object object);

  public abstract void setBuilder(Object object, B b);

  public abstract void clearField(Object object);

  public abstract T mergeMessages(T t1, T t2);

  public abstract int getSerializedSize(T t);

  public abstract int computeUnknownSize(T t);

  public abstract void writeTo(T t, ProtoWriter protoWriter);

  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
    throw (T) exception;
  }
}
