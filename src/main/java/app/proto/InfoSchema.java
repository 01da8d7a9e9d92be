/*
 * Handles any generated message through reflection on the fields its message info lists. Presence
 * comes from a oneof case, a presence bit or a non-default value. Writing emits present fields in
 * list order followed by the stored unknown bytes, and sizes come from writing into a counting
 * output. Reading decodes each tag into its field or keeps the raw bytes as unknown. Nested
 * messages go through their own schema from SchemaRegistry.
 */
package app.proto;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

// Reads, writes, compares and merges a generated message field by field, as its message info describes it.
public final class InfoSchema implements MessageSchema<Object> {
    public final RawMessageInfo messageInfo;
    /**
     * The order of this list is the order in which fields are written and compared.
     */
    public final List<FieldInfo> fields;

    public InfoSchema(RawMessageInfo messageInfo) {
        this.messageInfo = messageInfo;
        this.fields = messageInfo.fields();
    }

    /**
     * Reflection failures surface as IllegalStateException in this helper and in set below.
     */
    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MessageSchema<Object> schemaOf(Object message) {
        return SchemaRegistry.INSTANCE.schemaFor(message.getClass());
    }

    public static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        // Floating values are tested by raw bits, so -0.0 (sign bit set) counts as present and is
        // written, while 0.0 is the default.
        if (value instanceof Number) {
            return value instanceof Double || value instanceof Float
                    ? Double.doubleToRawLongBits(((Number) value).doubleValue()) == 0L : ((Number) value).longValue() == 0L;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value).booleanValue();
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof ByteString) {
            return ((ByteString) value).size() == 0;
        }
        // Any other non-null object, such as a nested message, counts as present.
        return false;
    }

    // Whether the field is set: its presence bit, its oneof case, or a value other than the default.
    public final boolean isPresent(FieldInfo info, Object message) {
        // For example, a case field holding 7 marks field 7 as present and every other member of
        // that oneof as absent.
        if (info.isOneof()) {
            return ((Integer) get(info.oneofCaseField, message)).intValue() == info.number;
        }
        if (info.presenceField != null) {
            // For example, bits 0x5 with mask 0x4 mean present, and with mask 0x2 mean absent.
            return (((Integer) get(info.presenceField, message)).intValue() & info.presenceMask) != 0;
        }
        Object value = get(info.field, message);
        if (info.isList()) {
            return !((List<?>) value).isEmpty();
        }
        return !isDefault(value);
    }

    /**
     * Fields with neither a oneof case nor a presence bit are left alone, since their presence
     * follows from their value.
     */
    private void setPresent(FieldInfo info, Object message) {
        if (info.isOneof()) {
            set(info.oneofCaseField, message, Integer.valueOf(info.number));
        } else if (info.presenceField != null) {
            int bits = ((Integer) get(info.presenceField, message)).intValue();
            set(info.presenceField, message, Integer.valueOf(bits | info.presenceMask));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> mutableList(FieldInfo info, Object message) {
        List<Object> list = (List<Object>) get(info.field, message);
        // A list that cannot be changed is replaced by a copy with room for max(10, 2 × size)
        // elements and stored back; for example, size 3 gives 10 and size 8 gives 16. Callers must
        // use the returned list.
        if (list instanceof ProtoList && !((ProtoList<Object>) list).isModifiable()) {
            list = ((ProtoList<Object>) list).withCapacity(Math.max(10, list.size() * 2));
            set(info.field, message, list);
        }
        return list;
    }

    @Override
    public final Object newInstance() {
        // Request code 4 asks the message for a fresh empty instance of its own class.
        return ((AbstractMessage3<?, ?>) this.messageInfo.getDefaultInstanceForType()).dynamicMethod(4, null, null);
    }

    @Override
    public final boolean equalsFor(Object message, Object other) {
        // Presence must agree before values are compared, and unknown bytes must also match.
        for (FieldInfo info : this.fields) {
            boolean present = isPresent(info, message);
            if (present != isPresent(info, other)) {
                return false;
            }
            if (present) {
                Object a = get(info.field, message);
                Object b = get(info.field, other);
                if (a == null ? b != null : !a.equals(b)) {
                    return false;
                }
            }
        }
        return ((AbstractMessage3<?, ?>) message).unknownFields.equals(((AbstractMessage3<?, ?>) other).unknownFields);
    }

    @Override
    public final int hashOf(Object message) {
        int hash = 0;
        for (FieldInfo info : this.fields) {
            if (isPresent(info, message)) {
                Object value = get(info.field, message);
                // For example, one present field numbered 1 whose value hashes to 5 gives 0×53+1 =
                // 1, then 1×53+5 = 58, and the unknown bytes are folded in last.
                hash = hash * 53 + info.number;
                hash = hash * 53 + (value == null ? 0 : value.hashCode());
            }
        }
        return hash * 53 + ((AbstractMessage3<?, ?>) message).unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object target, Object other) {
        for (FieldInfo info : this.fields) {
            // Fields absent from other leave the target unchanged.
            if (!isPresent(info, other)) {
                continue;
            }
            Object value = get(info.field, other);
            // Lists are appended. A nested message already present in target is merged with the
            // new one. Anything else is overwritten and marked present.
            if (info.isList()) {
                mutableList(info, target).addAll((List<?>) value);
            } else if (info.messageClass != null && isPresent(info, target) && get(info.field, target) != null) {
                set(info.field, target, ProtoUtil.mergeFrom(get(info.field, target), value));
            } else {
                set(info.field, target, value);
                setPresent(info, target);
            }
        }
        AbstractMessage3<?, ?> message = (AbstractMessage3<?, ?>) target;
        // Unknown bytes of both messages are kept, target's first.
        message.unknownFields = UnknownFieldSet.concat(message.unknownFields, ((AbstractMessage3<?, ?>) other).unknownFields);
    }

    @Override
    public final boolean isInitialized(Object message) {
        for (FieldInfo info : this.fields) {
            // A required field must be present, and every present nested message, including each
            // list element, must itself be initialized.
            if (info.required && !isPresent(info, message)) {
                return false;
            }
            if (info.messageClass != null && isPresent(info, message)) {
                Object value = get(info.field, message);
                if (info.isList()) {
                    for (Object element : (List<?>) value) {
                        if (!schemaOf(element).isInitialized(element)) {
                            return false;
                        }
                    }
                } else if (value != null && !schemaOf(value).isInitialized(value)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void makeImmutable(Object message) {
        for (FieldInfo info : this.fields) {
            Object value = get(info.field, message);
            // Lists are frozen in place. Only a singular nested message is frozen through its own
            // schema; list elements are not visited here.
            if (value instanceof ProtoList) {
                ((ProtoList<?>) value).makeImmutable();
            }
            if (info.messageClass != null && value != null && !info.isList() && isPresent(info, message)) {
                schemaOf(value).makeImmutable(value);
            }
        }
        ((AbstractMessage3<?, ?>) message).unknownFields.makeImmutable();
    }

    @Override
    public final int getSerializedSize(Object message) {
        // The size is found by running the full write against a counter, so it costs one write
        // pass.
        SizeCounter counter = new SizeCounter();
        writeTo(message, new Writer2(counter));
        return counter.size;
    }

    @Override
    public final void writeTo(Object message, Writer2 writer) {
        Config2 out = writer.output;
        for (FieldInfo info : this.fields) {
            if (!isPresent(info, message)) {
                continue;
            }
            Object value = get(info.field, message);
            int valueType = info.valueType();
            // A packed list first measures its element bytes with a counter, then writes the tag
            // with wire type 2, that length and the elements. For example, int32 values 1, 2 and
            // 300 take 1+1+2 = 4 bytes.
            if (info.isPacked()) {
                SizeCounter counter = new SizeCounter();
                for (Object element : (List<?>) value) {
                    writeValue(counter, valueType, element);
                }
                out.writeTag(info.number, 2);
                out.writeUInt32NoTag(counter.size);
                for (Object element : (List<?>) value) {
                    writeValue(out, valueType, element);
                }
            } else if (info.isList()) {
                // An unpacked list repeats the tag before every element.
                for (Object element : (List<?>) value) {
                    writeField(out, info.number, valueType, element);
                }
            } else {
                writeField(out, info.number, valueType, value);
            }
        }
        // Unknown bytes go after all known fields, as received.
        byte[] unknown = ((AbstractMessage3<?, ?>) message).unknownFields.data;
        out.writeBytes(unknown, 0, unknown.length);
    }

    /**
     * Wire types: 1 for 64-bit fixed, 5 for 32-bit fixed, 2 for length-delimited, 3 for group
     * start and 0 for varint.
     */
    public static int wireType(int valueType) {
        switch (valueType) {
            case 0: case 5: case 14:
                return 1;
            case 1: case 6: case 13:
                return 5;
            case 8: case 9: case 10:
                return 2;
            case 17:
                return 3;
            default:
                return 0;
        }
    }

    private static void writeField(Config2 out, int number, int valueType, Object value) {
        out.writeTag(number, wireType(valueType));
        writeValue(out, valueType, value);
        // A group is closed by the same field number with wire type 4.
        if (valueType == 17) {
            out.writeTag(number, 4);
        }
    }

    private static void writeValue(Config2 out, int valueType, Object value) {
        switch (valueType) {
            case 0:
                out.writeFixed64NoTag(Double.doubleToRawLongBits(((Number) value).doubleValue()));
                return;
            case 1:
                out.writeFixed32NoTag(Float.floatToRawIntBits(((Number) value).floatValue()));
                return;
            case 2: case 3:
                out.writeUInt64NoTag(((Number) value).longValue());
                return;
            case 4: case 12:
                int intValue = ((Number) value).intValue();
                // A negative int is written as a 64-bit varint of its sign-extended value;
                // readValue's cast back to int restores it.
                if (intValue >= 0) {
                    out.writeUInt32NoTag(intValue);
                } else {
                    out.writeUInt64NoTag(intValue);
                }
                return;
            case 5: case 14:
                out.writeFixed64NoTag(((Number) value).longValue());
                return;
            case 6: case 13:
                out.writeFixed32NoTag(((Number) value).intValue());
                return;
            case 7:
                out.writeByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case 8:
                out.writeBytesNoTag(((String) value).getBytes(StandardCharsets.UTF_8));
                return;
            case 9:
                // A nested message needs its length first, so it is written once into a counter
                // and then into the real output.
                SizeCounter counter = new SizeCounter();
                schemaOf(value).writeTo(value, new Writer2(counter));
                out.writeUInt32NoTag(counter.size);
                schemaOf(value).writeTo(value, writerOf(out));
                return;
            case 10:
                out.writeBytesNoTag(((ByteString) value).toByteArray());
                return;
            case 11:
                out.writeUInt32NoTag(((Number) value).intValue());
                return;
            case 15:
                int n = ((Number) value).intValue();
                // Zigzag encoding maps -1 to 1, 1 to 2 and -2 to 3, keeping small negatives short.
                out.writeUInt32NoTag((n << 1) ^ (n >> 31));
                return;
            case 16:
                long l = ((Number) value).longValue();
                out.writeUInt64NoTag((l << 1) ^ (l >> 63));
                return;
            case 17:
                schemaOf(value).writeTo(value, writerOf(out));
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static Writer2 writerOf(Config2 out) {
        // The output's own writer is reused when it has one.
        return out.writer != null ? out.writer : new Writer2(out);
    }

    private static Object readValue(CodedInput in, int valueType, Class<?> messageClass, ExtensionRegistry registry) {
        switch (valueType) {
            case 0:
                return Double.longBitsToDouble(in.readRawLittleEndian64());
            case 1:
                return Float.intBitsToFloat(in.readRawLittleEndian32());
            case 2: case 3:
                return in.readRawVarint64();
            case 4: case 11: case 12:
                // The cast keeps the low 32 bits, which undoes the 64-bit write of a negative int.
                return (int) in.readRawVarint64();
            case 5: case 14:
                return in.readRawLittleEndian64();
            case 6: case 13:
                return in.readRawLittleEndian32();
            case 7:
                return in.readRawVarint64() != 0;
            case 8:
                return new String(in.readBytes(), StandardCharsets.UTF_8);
            case 9:
                byte[] bytes = in.readBytes();
                // A nested message is built fresh, filled from its bytes and frozen before it is
                // stored.
                Object message = SchemaRegistry.INSTANCE.schemaFor(messageClass).newInstance();
                schemaOf(message).mergeFromBytes(message, bytes, 0, bytes.length, registry);
                schemaOf(message).makeImmutable(message);
                return message;
            case 10:
                return new ArrayByteString(in.readBytes());
            case 15:
                int n = (int) in.readRawVarint64();
                // Reverses zigzag: for example, 3 becomes -2 and 2 becomes 1.
                return (n >>> 1) ^ -(n & 1);
            case 16:
                long l = in.readRawVarint64();
                return (l >>> 1) ^ -(l & 1);
            default:
                throw new DecodeException();
        }
    }

    /**
     * Linear search over the listed fields; an unlisted number gives null.
     */
    private FieldInfo fieldFor(int number) {
        for (FieldInfo info : this.fields) {
            if (info.number == number) {
                return info;
            }
        }
        return null;
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] data, int offset, int length, ExtensionRegistry registry) {
        CodedInput in = new CodedInput(data, offset, length);
        java.io.ByteArrayOutputStream unknown = new java.io.ByteArrayOutputStream();
        while (true) {
            int tagStart = in.position;
            int tag = in.readTag();
            // The loop ends when readTag returns 0.
            if (tag == 0) {
                break;
            }
            FieldInfo info = fieldFor(tag >>> 3);
            int valueType = info == null ? -1 : info.valueType();
            // Unlisted fields and group-typed fields are skipped, and their raw bytes, tag
            // included, are kept so that they are written back unchanged.
            if (info == null || valueType == 17) {
                in.skipField(tag);
                unknown.write(data, tagStart, in.position - tagStart);
                continue;
            }
            if (info.isList()) {
                List<Object> list = mutableList(info, message);
                // A length-delimited tag on a list of a non-length-delimited type holds a packed
                // run, and every element in it is read. Elements sent one per tag are read as
                // well, so a list accepts both encodings.
                if ((tag & 7) == 2 && wireType(valueType) != 2) {
                    byte[] packedBytes = in.readBytes();
                    CodedInput packed = new CodedInput(packedBytes, 0, packedBytes.length);
                    while (!packed.isAtEnd()) {
                        list.add(readValue(packed, valueType, info.messageClass, registry));
                    }
                } else {
                    list.add(readValue(in, valueType, info.messageClass, registry));
                }
            } else {
                set(info.field, message, readValue(in, valueType, info.messageClass, registry));
                // For a singular field the last value read wins, and nested messages are replaced
                // rather than merged.
                setPresent(info, message);
            }
        }
        // unknownFields is left untouched unless something unknown was seen.
        if (unknown.size() > 0) {
            AbstractMessage3<?, ?> target = (AbstractMessage3<?, ?>) message;
            target.unknownFields = UnknownFieldSet.concat(target.unknownFields, new UnknownFieldSet(unknown.toByteArray()));
        }
    }

    // Counts the bytes a message would be written as.
    public static final class SizeCounter extends Config2 {
        public int size;

        @Override
        public final void writeByte(byte value) {
            this.size++;
        }

        @Override
        public final void writeBytes(byte[] value, int offset, int length) {
            this.size += length;
        }

        @Override
        public final int spaceLeft() {
            // Reports unlimited room, so a size count never fails for lack of space.
            return Integer.MAX_VALUE;
        }
    }
}
