/*
 * Implements byte, boolean, float and double access on top of the parent class's Unsafe-based
 * methods. Byte writes and boolean reads choose the big- or little-endian helper according to
 * UnsafeAccess.BIG_ENDIAN. Floats and doubles travel as raw bit patterns: int bits are returned by
 * o and passed to q, and long bits are returned by s and passed to u.
 */
package app.proto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends com.google.android.gms.internal.ads.a2_2 {
  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe, 1);
  }

  @Override
  public final void a(Object obj, long j, byte b) {
    if (UnsafeAccess.BIG_ENDIAN) {
      UnsafeAccess.putByteBigEndian(obj, j, b);
      return;
    }
    UnsafeAccess.putByteLittleEndian(obj, j, b);
  }

  @Override
  public final boolean b(Object obj, long j) {
    if (UnsafeAccess.BIG_ENDIAN) {
      return UnsafeAccess.getBooleanBigEndian(obj, j);
    }
    return UnsafeAccess.getBooleanLittleEndian(obj, j);
  }

  @Override
  public final void c(Object obj, long j, boolean z) {
    if (UnsafeAccess.BIG_ENDIAN) {
      // Booleans are stored as one byte, 1 for true and 0 for false.
      UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : 0);
    } else {
      UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : 0);
    }
  }

  @Override
  public final float d(Object obj, long j) {
    // Reinterprets the int that o returns as float bits; e writes the matching floatToIntBits
    // value through q.
    return Float.intBitsToFloat(o(obj, j));
  }

  @Override
  public final void e(Object obj, long j, float f) {
    q(obj, j, Float.floatToIntBits(f));
  }

  @Override
  public final double f(Object obj, long j) {
    return Double.longBitsToDouble(s(obj, j));
  }

  @Override
  public final void g(Object obj, long j, double d2) {
    u(obj, j, Double.doubleToLongBits(d2));
  }
}
