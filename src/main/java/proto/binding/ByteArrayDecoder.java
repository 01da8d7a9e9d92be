package proto.binding;

import java.util.List;

import app.proto.ByteString;
import app.proto.ExtensionRegistry2;
import proto.GeneratedMessageSchema;
import app.proto.IntArrayList;
import proto.LiteMessage;
import proto.MessageHandler;
import app.proto.ProtoList;
import proto.ProtoParseException;
import app.proto.ProtoUtil;
import proto.UnknownFields;
import proto.Utf8Processor;
import proto.Utf8Support;
import text.Strings;
import unicode.Utf8Checks;

/**
 * Helper functions for decoding the Protocol Buffer wire format from byte arrays.
 */
public class ByteArrayDecoder {

  /**
   * Returns the value among 1..5 whose zero-based index equals {@code value}, or 1 if none does.
   */
  public static int lookupSmallValue(int value) {
      int[] values = {1, 2, 3, 4, 5};
      for(int n : values) {
            int v0 =  n - 1;
            if (n == 0) {
                throw null;
            }

            if (v0 == value) {
                return n;
            }
        }
        return 1;
  }

  /**
   * Read a varint from the buffer.
   *
   * @param buffer the buffer to read from
   * @param pos the pos to start reading
   * @param registry place to store the value
   * @return the new position
   */
  public static int readVarint32(byte[] buffer, int pos, ExtensionRegistry2 registry) {
    int x;
    if ((x = buffer[pos++]) >= 0) {
      registry.intValue = x;
      return pos;
    }

    return readVarint32Slow(x, buffer, pos, registry);
  }

  /** Continues a varint whose first byte {@code x} had the continuation bit set. */
  public static int readVarint32Slow(
      int x, byte[] buffer, int pos, ExtensionRegistry2 registry) {
    int y;
    x &= 0x7F;
    if ((y = buffer[pos++]) >= 0) {
      x |= (y << 7);
      registry.intValue = x;
      return pos;
    }

    x |= (y & 0x7F) << 7;
    if ((y = buffer[pos++]) >= 0) {
      x |= (y << 14);
      registry.intValue = x;
      return pos;
    }

    x |= (y & 0x7F) << 14;
    if ((y = buffer[pos++]) >= 0) {
      x |= (y << 21);
      registry.intValue = x;
      return pos;
    }

    x |= (y & 0x7F) << 21;
    if ((y = buffer[pos++]) >= 0) {
      x |= (y << 28);
      registry.intValue = x;
      return pos;
    }

    x |= (y & 0x7F) << 28;
    // Skip the remaining bytes of an over-long varint
    while (true) {
      if ((y = buffer[pos++]) >= 0) {
        break;
      }
    }
    registry.intValue = x;
    return pos;
  }

  /**
   * Read a 64-bit varint from the buffer.
   *
   * @param buffer the buffer to read from
   * @param pos the pos to start reading
   * @param registry place to store the value
   * @return the new position
   */
  public static int readVarint64(byte[] buffer, int pos, ExtensionRegistry2 registry) {
    int y;
    long x;
    if ((y = buffer[pos++]) >= 0) {
      registry.longValue = y;
      return pos;
    }

    // Read rest of data.
    x = y & 0x7F;
    int shift = 7;
    while (true) {
      y = buffer[pos++];
      x |= (long) (y & 0x7F) << shift;
      if (y >= 0) {
        break;
      }
      shift += 7;
    }
    registry.longValue = x;
    return pos;
  }


  public static int readFixed32(byte[] buffer, int pos) {
    final byte b0 = buffer[pos++];
    final byte b1 = buffer[pos++];
    final byte b2 = buffer[pos++];
    final byte b3 = buffer[pos];
    return (((int) b0) & 0xff)
        | ((((int) b1) & 0xff) << 8)
        | ((((int) b2) & 0xff) << 16)
        | ((((int) b3) & 0xff) << 24);
  }

  public static long readFixed64(byte[] buffer, int pos) {
    final byte b0 = buffer[pos++];
    final byte b1 = buffer[pos++];
    final byte b2 = buffer[pos++];
    final byte b3 = buffer[pos++];
    final byte b4 = buffer[pos++];
    final byte b5 = buffer[pos++];
    final byte b6 = buffer[pos++];
    final byte b7 = buffer[pos];
    return (((long) b0) & 0xff)
        | ((((long) b1) & 0xff) << 8)
        | ((((long) b2) & 0xff) << 16)
        | ((((long) b3) & 0xff) << 24)
        | ((((long) b4) & 0xff) << 32)
        | ((((long) b5) & 0xff) << 40)
        | ((((long) b6) & 0xff) << 48)
        | ((((long) b7) & 0xff) << 56);
  }

  /**
   * Read a UTF-8 encoded String field value from the buffer.
   *
   * @param buffer the buffer to read from
   * @param pos the pos to start reading
   * @param registry place to store the value
   * @return the new position
   * @throws ProtoParseException The length was negative.
   */
  public static int readString(byte[] buffer, int pos, ExtensionRegistry2 registry)
      throws ProtoParseException {
        pos = readVarint32(buffer, pos, registry);
        final int size = registry.intValue;
        if (size < 0) {
          throw ProtoParseException.negativeSize();
        }
        if (size == 0) {
          registry.objectValue = "";
          return pos;
        }
        registry.objectValue = new String(buffer, pos, size, ProtoUtil.CHARSET);
        return pos + size;
  }

  /**
   * Reads a length-prefixed UTF-8 string, validating every byte sequence.
   *
   * @return the new position
   * @throws ProtoParseException The length was negative or the bytes were not valid UTF-8.
   */
  public static int readStringUtf8(byte[] buf, int pos, ExtensionRegistry2 registry)
      throws ProtoParseException {
        pos = readVarint32(buf, pos, registry);
        int len = registry.intValue;

        if (len < 0) { // protobuf is signed, size is not
          throw ProtoParseException.negativeSize();
        } else if (len == 0) {
          registry.objectValue = "";
          return pos;
        }

        Utf8Processor processor = Utf8Support.PROCESSOR;
        int length = buf.length;
        if ((pos | len | length - pos - len) < 0) {
          Object[] args = {length, pos, len};
          String message = String.format(Strings.decode(""), args);
          throw new ArrayIndexOutOfBoundsException(message);
        }

        int limit = pos + len;
        char[] chars = new char[len];
        int out = 0;

        // Leading run of single-byte characters
        while (pos < limit) {
          byte b = buf[pos];
          if (!Utf8Checks.isOneByte(b)) {
            break;
          }
          pos++;
          chars[out++] = (char) b;
        }

        while (pos < limit) {
          byte b1 = buf[pos++];
          if (Utf8Checks.isOneByte(b1)) {
            chars[out++] = (char) b1;
            // Continue with any following single-byte characters
            while (pos < limit) {
              byte b = buf[pos];
              if (!Utf8Checks.isOneByte(b)) {
                break;
              }
              pos++;
              chars[out++] = (char) b;
            }
          } else if (b1 < -32) {
            // Two-byte sequence
            if (pos >= limit) {
              throw ProtoParseException.invalidUtf8();
            }
            byte b2 = buf[pos++];
            if (b1 < -62 || Utf8Checks.isNotTrailingByte(b2)) {
              throw ProtoParseException.invalidUtf8();
            }
            chars[out++] = (char) ((b1 & 0x1f) << 6 | b2 & 0x3f);
          } else if (b1 < -16) {
            // Three-byte sequence
            if (pos >= limit - 1) {
              throw ProtoParseException.invalidUtf8();
            }
            byte b2 = buf[pos++];
            byte b3 = buf[pos++];
            if (Utf8Checks.isNotTrailingByte(b2)
                || (b1 == -32 && b2 < -96)
                || (b1 == -19 && b2 >= -96)
                || Utf8Checks.isNotTrailingByte(b3)) {
              throw ProtoParseException.invalidUtf8();
            }
            chars[out++] = (char) ((b1 & 0xf) << 12 | (b2 & 0x3f) << 6 | b3 & 0x3f);
          } else {
            // Four-byte sequence, stored as a surrogate pair
            if (pos >= limit - 2) {
              throw ProtoParseException.invalidUtf8();
            }
            byte b2 = buf[pos++];
            byte b3 = buf[pos++];
            byte b4 = buf[pos++];
            if (Utf8Checks.isNotTrailingByte(b2)
                || ((b2 + 112 + (b1 << 28)) >> 30) != 0
                || Utf8Checks.isNotTrailingByte(b3)
                || Utf8Checks.isNotTrailingByte(b4)) {
              throw ProtoParseException.invalidUtf8();
            }
            int codePoint = (b1 & 7) << 18 | (b2 & 0x3f) << 12 | (b3 & 0x3f) << 6 | b4 & 0x3f;
            chars[out] = (char) ((codePoint >>> 10) + 55232);
            chars[out + 1] = (char) ((codePoint & 0x3ff) + 56320);
            out += 2;
          }
        }
        registry.objectValue = new String(chars, 0, out);
        return limit;
  }



  /**
   * Read a bytes field value from the buffer.
   *
   * @param buffer the buffer to read from
   * @param pos the pos to start reading
   * @param registry place to store the value
   * @return the new position
   * @throws ProtoParseException The size was negative or not sufficient remaining bytes.
   */
  public static int readBytes(byte[] buffer, int pos, ExtensionRegistry2 registry)
      throws ProtoParseException {
    pos = readVarint32(buffer, pos, registry);
    int size = registry.intValue;
    if (size < 0) {
      throw ProtoParseException.negativeSize();
    }

    if (size > buffer.length - pos) {
      throw ProtoParseException.truncatedMessage();
    }
    if (size == 0) {
      // Empty fields share a single empty instance.
      registry.objectValue = ByteString.EMPTY;
      return pos;
    } else {
      registry.objectValue = ByteString.copyFrom(buffer, pos, size);
      return pos + size;
    }
  }


  public static int readMessage(
      final MessageHandler messageType,
      byte[] data,
      int position,
      int limit,
      ExtensionRegistry2 registry)
      throws ProtoParseException {
    int length = data[position++];
    if (length < 0) {
      position = readVarint32Slow(length, data, position, registry);
      length = registry.intValue;
    }
    if (length < 0 || length > limit - position) {
      throw ProtoParseException.truncatedMessage();
    }
    final Object message = messageType.newInstance();
    final int end = position + length;
    messageType.mergeFrom(message, data, position, end, registry);
    messageType.makeImmutable(message);
    registry.objectValue = message;
    return end;
  }

  public static int readGroup(
      final MessageHandler schema,
      final byte[] data,
      final int position,
      final int limit,
      final int endGroup,
      ExtensionRegistry2 registry)  {
    final GeneratedMessageSchema groupSchema = (GeneratedMessageSchema) schema;
    final Object message = ((LiteMessage) groupSchema.defaultInstance).dispatch(4, null, null);
    final int end = groupSchema.mergeGroupFromBytes(  message, data, position, limit, endGroup, registry);
    groupSchema.makeImmutable(message);
    registry.objectValue = message;
    return end;
  }

  /**
   * Reads consecutive varint elements of a repeated field that all carry {@code tag}.
   *
   * @return the new position
   */
  public static int readInt32List(
      int tag,
      byte[] data,
      int position,
      int limit,
      ProtoList<?> list,
      ExtensionRegistry2 registry) {
    final IntArrayList values = (IntArrayList) list;
    int pos = readVarint32(data, position, registry);
    values.addInt(registry.intValue);
    while (pos < limit) {
      int next = readVarint32(data, pos, registry);
      if (tag != registry.intValue) {
        break;
      }
      pos = readVarint32(data, next, registry);
      values.addInt(registry.intValue);
    }
    return pos;
  }

  /**
   * Reads a length-delimited block of packed varints.
   *
   * @return the new position
   * @throws ProtoParseException The block did not end exactly at its declared length.
   */
  public static int readPackedInt32List(
      byte[] data,
      int position,
      ProtoList<?> list,
      ExtensionRegistry2 registry)
      throws ProtoParseException {
    final IntArrayList values = (IntArrayList) list;
    int pos = readVarint32(data, position, registry);
    final int end = registry.intValue + pos;
    while (pos < end) {
      pos = readVarint32(data, pos, registry);
      values.addInt(registry.intValue);
    }
    if (pos != end) {
      throw ProtoParseException.truncatedMessage();
    }
    return pos;
  }

  /**
   * Reads consecutive message elements of a repeated field that all carry {@code tag}.
   *
   * @return the new position
   */
  public static int readMessageList(
      MessageHandler<?> schema,
      int tag,
      byte[] data,
      int position,
      int limit,
      ProtoList<?> list,
      ExtensionRegistry2 registry)
      throws ProtoParseException {
    int pos = readMessage(schema, data, position, limit, registry);
    ((List) list).add(registry.objectValue);
    while (pos < limit) {
      int next = readVarint32(data, pos, registry);
      if (tag != registry.intValue) {
        break;
      }
      pos = readMessage(schema, data, next, limit, registry);
      ((List) list).add(registry.objectValue);
    }
    return pos;
  }

  /**
   * Read a field of any primitive type for unknown fields.
   *
   * @param tag The field's tag number, which was already parsed.
   * @return the new position
   * @throws ProtoParseException Data format error.
   */
  public static int readUnknownField(   int tag,
                                        final byte[] buffer,
                                        final int start,
                                        final int limit,
                                        UnknownFields unknownFields,
                                        ExtensionRegistry2 registry)
      throws ProtoParseException {
     int pos = start;
    if (tag >>> 3 == 0) {
      throw new ProtoParseException(Strings.decode(""));
    }
    switch (tag & 7) {
      case 0: // varint
        pos = readVarint64(buffer, pos, registry);
        unknownFields.addField(tag, registry.longValue);
        return pos;
      case 1: // fixed64
        unknownFields.addField(tag, readFixed64(buffer, pos));
        return pos + 8;
      case 2: { // length-delimited
        pos = readVarint32(buffer, pos, registry);
        int size = registry.intValue;
        if (size < 0) {
          throw ProtoParseException.negativeSize();
        }
        if (size > buffer.length - pos) {
          throw ProtoParseException.truncatedMessage();
        }
        if (size == 0) {
          unknownFields.addField(tag, ByteString.EMPTY);
        } else {
          unknownFields.addField(tag, ByteString.copyFrom(buffer, pos, size));
        }
        return pos + size;
      }
      case 3: { // start group
        final int endTag = tag & ~7 | 4;
        final UnknownFields subFields = UnknownFields.create();
        int lastTag = 0;
        while (pos < limit) {
          pos = readVarint32(buffer, pos, registry);
          lastTag = registry.intValue;
          if (lastTag == endTag) {
            break;
          }
          pos = readUnknownField(lastTag, buffer, pos, limit, subFields, registry);
        }
        if (pos > limit || lastTag != endTag) {
          throw ProtoParseException.invalidEndTag();
        }

        unknownFields.addField(tag, subFields);
        return pos;
      }
      case 5: // fixed32
        unknownFields.addField(tag, readFixed32(buffer, pos));
        return pos + 4;

      default:
        throw new ProtoParseException(Strings.decode(""));
    }
  }
}
