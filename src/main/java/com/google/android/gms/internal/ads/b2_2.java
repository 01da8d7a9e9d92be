package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;
import java.nio.Buffer;

/**
 * What the protobuf runtime may do through direct memory access. Here it does none: the array and buffer
 * paths that need it are off, so the plain (checked) paths run. Field reads and writes by offset (the list
 * fields of a message) go through the platform's Unsafe.
 */
public final class b2_2 {
    // Whether direct buffer operations are available.
    public static final boolean d = false;
    // Whether direct array operations are available.
    public static final boolean e = false;

    // Reads and writes memory by object and offset.
    public static final MemoryAccessor c = new MemoryAccessor(loadUnsafe());
    // Offset of the first element of a byte array.
    public static final long f = c.unsafe == null ? -1L : c.unsafe.arrayBaseOffset(byte[].class);
    // Offset of a buffer's address field.
    public static final long g = bufferAddressOffset();

    private static sun.misc.Unsafe loadUnsafe() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (Exception | LinkageError ex) {
            return null;
        }
    }

    private static long bufferAddressOffset() {
        try {
            return c.unsafe == null ? -1L : c.unsafe.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (Exception ex) {
            return -1L;
        }
    }

    // The object field at the offset.
    public static Object p(Object target, long offset) {
        return c.unsafe.getObject(target, offset);
    }

    // The byte at the address.
    public static byte s(long address) {
        return c.unsafe.getByte(address);
    }

    public static final class MemoryAccessor {
        public final sun.misc.Unsafe unsafe;

        public MemoryAccessor(sun.misc.Unsafe unsafe) {
            this.unsafe = unsafe;
        }

        // Writes a byte.
        public final void a(Object target, long offset, byte value) {
            unsafe.putByte(target, offset, value);
        }

        // Writes an object field.
        public final void A(Object target, long offset, Object value) {
            unsafe.putObject(target, offset, value);
        }

        // Reads a long.
        public final long v(Object target, long offset) {
            return unsafe.getLong(target, offset);
        }
    }
}
