/*
 * Turns a generated message's compact info into a list of field descriptions, then uses reflection
 * over those fields to compare, hash, merge, validate, freeze, size, write and parse messages. F
 * builds the schema through fieldsOf, which decodes the info string with next and resolves field
 * names through fieldAt. fieldAt replaces each name in the info's shared objects array with its
 * Field. writeTo walks the fields in info order, and getSerializedSize runs that same walk against
 * a byte counter. parseFrom reads tags with Input, and mergeFromStream re-encodes each field it
 * reads into a small buffer and hands it to parseFrom.
 */
package com.google.android.gms.internal.ads;

import app.ads.ByteString;
import app.ads.CodedOutput;
import app.ads.ExtensionHandler;
import app.ads.ExtensionIndex;
import app.ads.GeneratedMessage;
import app.ads.Key2;
import app.ads.MessageInfoType;
import app.ads.MessageSchema;
import app.ads.ParseOptions;
import app.ads.ProtoWriter;
import app.ads.ProtocolStringList;
import app.ads.RawMessageInfo;
import app.ads.ReaderSource;
import app.ads.SchemaRegistry;
import app.proto.FieldInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The schema of a generated message: reads, writes, compares and merges it field by field, as its message
 * info (number, type and Java field of each field, in the compact form generated messages give) describes
 * it. Fields the info doesn't name are skipped when read; extensions and map fields are not kept.
 */
public class w1_2 implements MessageSchema<Object> {
    /**
     * Prototype for newInstance; it is cast to GeneratedMessage there, so it must be one.
     */
    public final Key2 defaultInstance;
    /**
     * Field descriptions in the order the info lists them; writeTo, isEqual and computeHash follow
     * this order, and fieldFor returns the first entry with a matching number.
     */
    public final List<FieldInfo> fields;

    public w1_2(Key2 defaultInstance, List<FieldInfo> fields) {
        this.defaultInstance = defaultInstance;
        this.fields = fields;
    }

    // Makes the schema of a message from its message info.
    public static w1_2 F(MessageInfoType info, Object newInstanceSchema, Object listFieldSchema, Object unknownFieldSchema,
            ExtensionHandler extensionSchema, Object mapFieldSchema) {
        // Only a RawMessageInfo yields fields; any other info gives a schema with none, which
        // writes nothing, hashes every message to 0 and finds all messages equal.
        List<FieldInfo> fields = info instanceof RawMessageInfo ? fieldsOf((RawMessageInfo) info) : Collections.<FieldInfo>emptyList();
        return new w1_2(info.getDefaultInstance(), fields);
    }

    // Reads the compact info: flags, counts, then number and type of each field, the Java fields named in objects.
    public static List<FieldInfo> fieldsOf(RawMessageInfo raw) {
        List<FieldInfo> fields = new ArrayList<>();
        String info = raw.infoText;
        Object[] objects = raw.objects;
        // One-element array, so next can advance a cursor that this method also reads.
        int[] position = {0};
        if (info.isEmpty()) {
            return fields;
        }
        // Bit 1 of the flags marks proto2 (see proto2 below).
        int flags = next(info, position);
        int fieldCount = next(info, position);
        // With zero fields the info carries nothing more, so the list is returned empty.
        if (fieldCount == 0) {
            return fields;
        }
        // oneofCount and hasBitsCount lay out objects: two slots per oneof (value field, case
        // field), then one slot per 32-bit has-bits word, then the per-field entries.
        int oneofCount = next(info, position);
        int hasBitsCount = next(info, position);
        // Six more header values are passed over to reach the first field entry.
        for (int i = 0; i < 6; i++) {
            next(info, position);
        }
        // For example, 1 oneof and 2 has-bits words put the first field entry at objects index 4.
        int objectsPosition = oneofCount * 2 + hasBitsCount;
        Class<?> messageClass = raw.defaultInstance.getClass();
        boolean proto2 = (flags & 1) == 1;
        // Each entry is a number, a type with flag bits, and for some types an extra value;
        // reading continues until the info string is used up.
        while (position[0] < info.length()) {
            int number = next(info, position);
            int typeWithBits = next(info, position);
            // The low 8 bits are the field type; bit 0x100 marks the field as required.
            int type = typeWithBits & 0xFF;
            boolean required = (typeWithBits & 0x100) != 0;
            // Types 51 and up are oneof members; their value type is type - 51, so 60 means a
            // message member (9).
            if (type >= 51) {
                int oneofIndex = next(info, position);
                int valueType = type - 51;
                Class<?> messageType = null;
                // Message or group members take their class from the next objects slot; a proto2
                // enum member has one slot that is passed over, keeping objectsPosition aligned.
                if (valueType == 9 || valueType == 17) {
                    messageType = (Class<?>) objects[objectsPosition++];
                } else if (valueType == 12 && proto2) {
                    objectsPosition++;
                }
                // Every member of the same oneof shares one value field and one case field, found
                // by oneofIndex.
                Field valueField = fieldAt(objects, messageClass, oneofIndex * 2);
                Field caseField = fieldAt(objects, messageClass, oneofIndex * 2 + 1);
                fields.add(new FieldInfo(number, type, valueField, null, 0, caseField, messageType, required));
                continue;
            }
            // A plain field's Java name is the next objects slot, which is consumed here.
            Field field = app.proto.RawMessageInfo.reflectField(messageClass, (String) objects[objectsPosition++]);
            Class<?> messageType = null;
            // For single message (9) or group (17) fields, the class is the Java field's declared
            // type.
            if (type == 9 || type == 17) {
                messageType = field.getType();
            } else if (type == 27 || type == 49) {
                messageType = (Class<?>) objects[objectsPosition++];
            } else if (type == 12 || type == 30 || type == 44) {
                // For these types proto2 info holds one extra slot, which must be skipped so later
                // fields read their own names.
                if (proto2) {
                    objectsPosition++;
                }
            } else if (type == 50) {
                // Map fields (50) take one slot, or two when flag 0x800 is set; both are consumed
                // even though the field is not kept.
                objectsPosition++;
                if ((typeWithBits & 0x800) != 0) {
                    objectsPosition++;
                }
            }
            Field presenceField = null;
            int presenceMask = 0;
            // A has-bit index follows only for singular types (17 or below) under proto2 or flag
            // 0x1000. Index 37 selects word 37 / 32 = 1, so slot oneofCount * 2 + 1, with mask 1
            // << 5 = 32.
            if ((proto2 || (typeWithBits & 0x1000) != 0) && type <= 17) {
                int hasBitsIndex = next(info, position);
                presenceField = fieldAt(objects, messageClass, hasBitsIndex / 32 + oneofCount * 2);
                presenceMask = 1 << (hasBitsIndex % 32);
            }
            if (type != 50) {
                fields.add(new FieldInfo(number, type, field, presenceField, presenceMask, null, messageType, required));
            }
        }
        return fields;
    }

    /**
     * Decodes one integer from the info string. A char below 0xD800 is the value itself; otherwise
     * each char at or above 0xD800 gives its low 13 bits, 13 bits higher each time, and the first
     * char below 0xD800 fills the top. Chars 0xE005, 0x0002 give 5 | (2 << 13) = 16389.
     */
    private static int next(String info, int[] position) {
        int value = info.charAt(position[0]++);
        if (value < 0xD800) {
            return value;
        }
        int result = value & 0x1FFF;
        int shift = 13;
        while ((value = info.charAt(position[0]++)) >= 0xD800) {
            result |= (value & 0x1FFF) << shift;
            shift += 13;
        }
        return result | (value << shift);
    }

    /**
     * A slot holds either a field name or a Field resolved earlier; the first lookup stores the
     * Field back into the shared array, so later calls skip the reflective search.
     */
    private static Field fieldAt(Object[] objects, Class<?> messageClass, int index) {
        Object o = objects[index];
        if (o instanceof Field) {
            return (Field) o;
        }
        Field field = app.proto.RawMessageInfo.reflectField(messageClass, (String) o);
        objects[index] = field;
        return field;
    }

    /**
     * The checked IllegalAccessException is rethrown unchecked, so the schema methods need no
     * throws clause for it.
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

    /**
     * Nested messages are handled by the schema the default registry gives for their runtime
     * class.
     */
    private static MessageSchema<Object> schemaOf(Object message) {
        return SchemaRegistry.DEFAULT.getSchema(message.getClass());
    }

    /**
     * Decides presence for fields tracked by value alone. Null, numeric zero, false, an empty
     * string and an empty ByteString count as default; any other object, such as a message, counts
     * as set. Floating values are compared by raw bits, so -0.0 (bits 0x8000000000000000) and NaN
     * count as set.
     */
    public static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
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
        return false;
    }

    // Whether the field is set: its presence bit, its oneof case, or a value other than the default.
    public final boolean isPresent(FieldInfo info, Object message) {
        // The case field holds the number of the member that is set, so a case of 3 makes only
        // member 3 present.
        if (info.isOneof()) {
            return ((Integer) get(info.oneofCaseField, message)).intValue() == info.number;
        }
        if (info.presenceField != null) {
            return (((Integer) get(info.presenceField, message)).intValue() & info.presenceMask) != 0;
        }
        Object value = get(info.field, message);
        // Lists have no presence bit; they count as present when non-empty.
        if (info.isList()) {
            return !((List<?>) value).isEmpty();
        }
        return !isDefault(value);
    }

    /**
     * Records that a value was stored. Fields without a has-bit or oneof case need nothing, since
     * their presence is their value.
     */
    private static void setPresent(FieldInfo info, Object message) {
        if (info.isOneof()) {
            set(info.oneofCaseField, message, Integer.valueOf(info.number));
        } else if (info.presenceField != null) {
            // ORs in this field's mask so the other fields' bits in the same word stay as they
            // were.
            int bits = ((Integer) get(info.presenceField, message)).intValue();
            set(info.presenceField, message, Integer.valueOf(bits | info.presenceMask));
        }
    }

    /**
     * Returns the list stored in the field, replaced first if it can't take adds. An immutable
     * ProtocolStringList is copied with capacity max(10, size * 2), so size 3 gives 10 and size 8
     * gives 16. Any other list that isn't an ArrayList is copied into one. Either copy is stored
     * back, so adds land in the message.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> mutableList(FieldInfo info, Object message) {
        List<Object> list = (List<Object>) get(info.field, message);
        if (list instanceof ProtocolStringList) {
            if (!((ProtocolStringList<Object>) list).isMutable()) {
                list = ((ProtocolStringList<Object>) list).mutableCopyWithCapacity(Math.max(10, list.size() * 2));
                set(info.field, message, list);
            }
        } else if (!(list instanceof ArrayList)) {
            list = new ArrayList<>(list);
            set(info.field, message, list);
        }
        return list;
    }

    @Override
    public final Object newInstance() {
        // The default instance builds the new message through its dynamic method; readValue and
        // mergeFrom fill the result.
        return ((GeneratedMessage<?, ?>) this.defaultInstance).dynamicMethod(4, null, null);
    }

    @Override
    public final boolean isEqual(Object message, Object other) {
        for (FieldInfo info : this.fields) {
            // Presence must agree first; values are compared only for present fields, so data left
            // in an unset field has no effect.
            boolean present = isPresent(info, message);
            if (present != isPresent(info, other)) {
                return false;
            }
            if (present) {
                // For a oneof member the value field is shared by the whole oneof, but it is read
                // only after both case fields match this member.
                Object a = get(info.field, message);
                Object b = get(info.field, other);
                if (a == null ? b != null : !a.equals(b)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int computeHash(Object message) {
        // Each present field folds in its number and its value's hash by 53, so field order
        // matters and a message with nothing set hashes to 0. One field, number 1, value hash 7:
        // (0 * 53 + 1) * 53 + 7 = 60.
        int hash = 0;
        for (FieldInfo info : this.fields) {
            if (isPresent(info, message)) {
                Object value = get(info.field, message);
                hash = hash * 53 + info.number;
                hash = hash * 53 + (value == null ? 0 : value.hashCode());
            }
        }
        return hash;
    }

    @Override
    public final void mergeFrom(Object target, Object other) {
        // Fields absent from other are left alone in target.
        for (FieldInfo info : this.fields) {
            if (!isPresent(info, other)) {
                continue;
            }
            Object value = get(info.field, other);
            if (info.isList()) {
                // Lists are appended to, never replaced.
                mutableList(info, target).addAll((List<?>) value);
            } else if (info.messageClass != null && isPresent(info, target) && get(info.field, target) != null) {
                Object current = get(info.field, target);
                MessageSchema<Object> schema = schemaOf(current);
                Object merged = schema.newInstance();
                schema.mergeFrom(merged, current);
                schema.mergeFrom(merged, value);
                set(info.field, target, merged);
            } else {
                set(info.field, target, value);
                // Marking presence also sets the oneof case, so a member from other replaces
                // whatever member target had.
                setPresent(info, target);
            }
        }
    }

    @Override
    public final boolean isInitialized(Object message) {
        // Fails on the first required field that is absent, then checks present nested messages
        // recursively, including each element of a message list.
        for (FieldInfo info : this.fields) {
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
        // Freezes string lists and recurses into singular nested messages; lists of messages are
        // not descended into here.
        for (FieldInfo info : this.fields) {
            Object value = get(info.field, message);
            if (value instanceof ProtocolStringList) {
                ((ProtocolStringList<?>) value).makeImmutable();
            }
            if (info.messageClass != null && value != null && !info.isList() && isPresent(info, message)) {
                schemaOf(value).makeImmutable(value);
            }
        }
    }

    @Override
    public final int getSerializedSize(Object message) {
        // Sizing is a full write into a counter, so the size always matches what writeTo emits, at
        // the cost of one extra write pass.
        SizeCounter counter = new SizeCounter();
        try {
            writeTo(message, new ProtoWriter(counter));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return counter.size;
    }

    @Override
    public final void writeTo(Object message, ProtoWriter writer) throws IOException {
        CodedOutput out = writer.output;
        for (FieldInfo info : this.fields) {
            // Absent fields are never written: unset has-bits, zero-valued fields tracked by
            // value, empty lists and other oneof members are all skipped.
            if (!isPresent(info, message)) {
                continue;
            }
            Object value = get(info.field, message);
            int valueType = info.valueType();
            // A packed list needs its byte length before its elements, so the elements are first
            // written to a counter. Int32 elements 1, 2 and 300 take 1 + 1 + 2 = 4 bytes, giving
            // the tag, then 4, then the values.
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
                // Unpacked lists repeat the full tag before each element.
                for (Object element : (List<?>) value) {
                    writeField(out, info.number, valueType, element);
                }
            } else {
                writeField(out, info.number, valueType, value);
            }
        }
    }

    /**
     * Wire type for a value type: 1 (eight bytes) for 0, 5 and 14; 5 (four bytes) for 1, 6 and 13;
     * 2 (length-prefixed) for 8, 9 and 10; 3 (start group) for 17; 0 (varint) for all others.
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

    /**
     * Strings and bytes go through the output's own tagged writers. Every other type gets a tag
     * and then its value, and a group (17) is closed by an end tag with wire type 4 and the same
     * number.
     */
    private static void writeField(CodedOutput out, int number, int valueType, Object value) throws IOException {
        if (valueType == 8) {
            out.writeString(number, (String) value);
            return;
        }
        if (valueType == 10) {
            out.writeBytes(number, (ByteString) value);
            return;
        }
        out.writeTag(number, wireType(valueType));
        writeValue(out, valueType, value);
        if (valueType == 17) {
            out.writeTag(number, 4);
        }
    }

    /**
     * Writes a value without its tag. Types 8 and 10 have no case and reach the exception;
     * writeField handles them before calling here.
     */
    private static void writeValue(CodedOutput out, int valueType, Object value) throws IOException {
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
                out.writeInt32NoTag(((Number) value).intValue());
                return;
            case 5: case 14:
                out.writeFixed64NoTag(((Number) value).longValue());
                return;
            case 6: case 13:
                out.writeFixed32NoTag(((Number) value).intValue());
                return;
            case 7:
                out.writeRawByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case 9:
                // A nested message is preceded by its length, computed by a full counting pass of
                // its own; the body is then written in a second pass.
                out.writeUInt32NoTag(schemaOf(value).getSerializedSize(value));
                schemaOf(value).writeTo(value, writerOf(out));
                return;
            case 11:
                out.writeUInt32NoTag(((Number) value).intValue());
                return;
            case 15:
                int n = ((Number) value).intValue();
                // Zigzag places the sign in bit 0: -1 becomes (-2) ^ (-1) = 1 and 1 becomes 2, so
                // small negative numbers stay short.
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
                throw new UnsupportedOperationException(String.valueOf(valueType));
        }
    }

    /**
     * Reuses the writer already attached to the output when there is one; either way, nested
     * writes accumulate in the same output.
     */
    private static ProtoWriter writerOf(CodedOutput out) {
        return out.output != null ? out.output : new ProtoWriter(out);
    }

    /**
     * Linear scan, so each tag read costs time in proportion to the number of fields; unknown
     * numbers give null.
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
    public final void parseFrom(Object message, byte[] data, int offset, int length, ParseOptions options) throws IOException {
        // Reading is bounded to data[offset, offset + length).
        Input in = new Input(data, offset, offset + length);
        while (!in.isAtEnd()) {
            // The field number is the tag above its low 3 bits: tag byte 0x12 is field 2 with wire
            // type 2.
            int tag = (int) in.readVarint64();
            FieldInfo info = fieldFor(tag >>> 3);
            int valueType = info == null ? -1 : info.valueType();
            // Unknown fields, group fields and group wire types are skipped; wire type 3 skips
            // nested fields up to the matching end tag.
            if (info == null || valueType == 17 || (tag & 7) == 3 || (tag & 7) == 4) {
                in.skipField(tag);
                continue;
            }
            if (info.isList()) {
                List<Object> list = mutableList(info, message);
                // A length-prefixed chunk for a type that isn't itself length-prefixed is a packed
                // run, so elements are read until its end; packed and unpacked input are both
                // accepted for any list.
                if ((tag & 7) == 2 && wireType(valueType) != 2) {
                    int end = in.pushLimit();
                    while (in.position < end) {
                        list.add(readValue(in, valueType, info.messageClass, options));
                    }
                } else {
                    list.add(readValue(in, valueType, info.messageClass, options));
                }
            } else {
                set(info.field, message, readValue(in, valueType, info.messageClass, options));
                setPresent(info, message);
            }
        }
    }

    @Override
    public final void mergeFromStream(Object message, ReaderSource reader, ExtensionIndex extensionRegistry) throws IOException {
        // Each field read is written out again on its own and parsed as such.
        ParseOptions options = new ParseOptions(extensionRegistry);
        // readTag reports the end of input as Integer.MAX_VALUE.
        while (reader.readTag() != Integer.MAX_VALUE) {
            int tag = reader.tag;
            byte[] buffer;
            app.ads.ArrayEncoder field;
            // Buffers are sized for the largest encoding: 5 tag bytes plus 10 varint bytes (15),
            // plus 8 fixed bytes (13), plus 4 fixed bytes (9), or 5 tag bytes plus 5 length bytes
            // plus the data.
            switch (tag & 7) {
                case 0:
                    buffer = new byte[15];
                    field = new app.ads.ArrayEncoder(buffer, 0, buffer.length);
                    field.writeUInt32NoTag(tag);
                    field.writeUInt64NoTag(reader.readVarint64());
                    break;
                case 1:
                    buffer = new byte[13];
                    field = new app.ads.ArrayEncoder(buffer, 0, buffer.length);
                    field.writeUInt32NoTag(tag);
                    field.writeFixed64NoTag(reader.readFixed64());
                    break;
                case 2:
                    ByteString value = reader.readBytes();
                    buffer = new byte[10 + value.size()];
                    field = new app.ads.ArrayEncoder(buffer, 0, buffer.length);
                    // writeBytes writes its own tag, so only the field number is passed.
                    field.writeBytes(tag >>> 3, value);
                    break;
                case 5:
                    buffer = new byte[9];
                    field = new app.ads.ArrayEncoder(buffer, 0, buffer.length);
                    field.writeUInt32NoTag(tag);
                    field.writeFixed32NoTag(reader.readFixed32());
                    break;
                default:
                    // Wire types 3 and 4 and any others are skipped on the source reader, so
                    // groups are never parsed through this path.
                    reader.input.skipField(tag);
                    continue;
            }
            // field.position is the byte count actually written, which is usually less than the
            // buffer size.
            parseFrom(message, buffer, 0, field.position, options);
        }
    }

    /**
     * Decodes one untagged value. Types 4, 11 and 12 keep only the low 32 bits of the varint. A
     * nested message is parsed into a fresh instance and frozen before it is returned.
     */
    private static Object readValue(Input in, int valueType, Class<?> messageClass, ParseOptions options) throws IOException {
        switch (valueType) {
            case 0:
                return Double.longBitsToDouble(in.readFixed64());
            case 1:
                return Float.intBitsToFloat(in.readFixed32());
            case 2: case 3:
                return in.readVarint64();
            case 4: case 11: case 12:
                return (int) in.readVarint64();
            case 5: case 14:
                return in.readFixed64();
            case 6: case 13:
                return in.readFixed32();
            case 7:
                return in.readVarint64() != 0;
            case 8:
                return new String(in.readBytes(), StandardCharsets.UTF_8);
            case 9:
                byte[] bytes = in.readBytes();
                MessageSchema<Object> schema = SchemaRegistry.DEFAULT.getSchema(messageClass);
                Object message = schema.newInstance();
                schema.parseFrom(message, bytes, 0, bytes.length, options);
                schema.makeImmutable(message);
                return message;
            case 10:
                return ByteString.copyFrom(in.readBytes());
            case 15:
                int n = (int) in.readVarint64();
                // Reverses zigzag: 3 gives (3 >>> 1) ^ -(3 & 1) = 1 ^ -1 = -2.
                return (n >>> 1) ^ -(n & 1);
            case 16:
                long l = in.readVarint64();
                return (l >>> 1) ^ -(l & 1);
            default:
                // Types without a case, such as groups, fail with the type number as the message;
                // parseFrom skips groups before reaching here.
                throw new IOException(String.valueOf(valueType));
        }
    }

    // Reads the wire format from a byte array.
    public static final class Input {
        /**
         * The caller's array is read in place; position moves forward, and limit is the exclusive
         * end.
         */
        public final byte[] data;
        public int position;
        public final int limit;

        public Input(byte[] data, int position, int limit) {
            this.data = data;
            this.position = position;
            this.limit = limit;
        }

        public final boolean isAtEnd() {
            return this.position >= this.limit;
        }

        /**
         * Every read goes through this bound check, so running past limit throws rather than
         * reading stray bytes.
         */
        private byte readByte() throws IOException {
            if (this.position >= this.limit) {
                throw new IOException("truncated");
            }
            return this.data[this.position++];
        }

        /**
         * Base-128, low group first, at most ten bytes (shifts 0 to 63); a tenth byte that still
         * has its continuation bit is rejected. Bytes 0xAC 0x02 give 44 | (2 << 7) = 300.
         */
        public final long readVarint64() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = readByte();
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        public final int readFixed32() throws IOException {
            int result = 0;
            for (int i = 0; i < 4; i++) {
                // Little-endian; masking with 0xFF stops negative bytes from sign-extending over
                // the higher bytes.
                result |= (readByte() & 0xFF) << (i * 8);
            }
            return result;
        }

        public final long readFixed64() throws IOException {
            long result = 0;
            for (int i = 0; i < 8; i++) {
                // Widening to long before the shift matters: an int shifted by 32 or more would
                // wrap back to the low bits.
                result |= (long) (readByte() & 0xFF) << (i * 8);
            }
            return result;
        }

        // Reads a length and returns where the value it prefixes ends.
        public final int pushLimit() throws IOException {
            // The length is read as an int. A negative length, or one that runs past limit,
            // throws; position is left at the start of the value.
            int length = (int) readVarint64();
            if (length < 0 || length > this.limit - this.position) {
                throw new IOException("truncated");
            }
            return this.position + length;
        }

        public final byte[] readBytes() throws IOException {
            int end = pushLimit();
            byte[] bytes = new byte[end - this.position];
            System.arraycopy(this.data, this.position, bytes, 0, bytes.length);
            this.position = end;
            return bytes;
        }

        /**
         * Skips by wire type: a group (3) is consumed field by field up to its end tag, an end tag
         * (4) has no body, and every other type not listed is read as four bytes.
         */
        public final void skipField(int tag) throws IOException {
            switch (tag & 7) {
                case 0:
                    readVarint64();
                    return;
                case 1:
                    readFixed64();
                    return;
                case 2:
                    this.position = pushLimit();
                    return;
                case 3:
                    while (!isAtEnd()) {
                        int inner = (int) readVarint64();
                        if ((inner & 7) == 4) {
                            return;
                        }
                        skipField(inner);
                    }
                    return;
                case 4:
                    return;
                default:
                    readFixed32();
            }
        }
    }

    // Counts the bytes a message would be written as.
    public static final class SizeCounter extends CodedOutput {
        /**
         * Running byte total; each override adds a count instead of writing bytes.
         */
        public int size;

        @Override
        public final void writeBool(int fieldNumber, boolean value) {
            writeTag(fieldNumber, 0);
            this.size++;
        }

        @Override
        public final void writeBytes(int fieldNumber, ByteString value) {
            writeTag(fieldNumber, 2);
            this.size += computeBytesSize(value);
        }

        @Override
        public final void writeFixed32(int fieldNumber, int value) {
            writeTag(fieldNumber, 5);
            this.size += 4;
        }

        @Override
        public final void writeFixed64(int fieldNumber, long value) {
            writeTag(fieldNumber, 1);
            this.size += 8;
        }

        @Override
        public final void writeInt32(int fieldNumber, int value) {
            writeTag(fieldNumber, 0);
            // Counted through writeInt32NoTag, so the tagged and untagged forms always give the
            // same value size.
            writeInt32NoTag(value);
        }

        @Override
        public final void writeRawByte(byte value) {
            this.size++;
        }

        @Override
        public final void writeFixed32NoTag(int value) {
            this.size += 4;
        }

        @Override
        public final void writeFixed64NoTag(long value) {
            this.size += 8;
        }

        @Override
        public final void writeUInt32NoTag(int value) {
            this.size += computeUInt32SizeNoTag(value);
        }

        @Override
        public final void writeUInt64NoTag(long value) {
            this.size += computeUInt64SizeNoTag(value);
        }

        @Override
        public final void writeInt32NoTag(int value) {
            this.size += computeInt32Size(value);
        }

        @Override
        public final void writeString(int fieldNumber, String value) {
            writeTag(fieldNumber, 2);
            this.size += computeStringSize(value);
        }

        @Override
        public final void writeTag(int fieldNumber, int wireType) {
            // A tag costs the varint size of (number << 3) | wireType: field 16 with wire type 2
            // gives 130, which takes 2 bytes.
            this.size += computeUInt32SizeNoTag((fieldNumber << 3) | wireType);
        }

        @Override
        public final void writeUInt32(int fieldNumber, int value) {
            writeTag(fieldNumber, 0);
            writeUInt32NoTag(value);
        }

        @Override
        public final void writeUInt64(int fieldNumber, long value) {
            writeTag(fieldNumber, 0);
            writeUInt64NoTag(value);
        }
    }
}
