/*
 * Accumulates the bytes of units whose type equals nalType. The constructor leaves the buffer
 * starting with 0, 0, 1. A matching startUnit resets the length to 3, so data follows that prefix.
 * appendData copies only while a unit is open. endUnit closes the unit and sets hasPendingFlags,
 * which startUnit and reset clear.
 */
package app.ads;

import java.util.Arrays;

public final class NalUnitParser {
  public byte[] buffer;
  public boolean hasPendingFlags;
  public boolean inUnit;

  public final int nalType;
  public int bufferLength;

  public final void startUnit(int nalUnitType) {
    boolean z = false;
    com.google.android.gms.internal.ads.c_2.c(!this.inUnit);
    if (nalUnitType == this.nalType) {
      z = true;
    }
    this.inUnit = z;
    if (this.inUnit) {
      this.bufferLength = 3;
      this.hasPendingFlags = false;
    }
  }

  public final void appendData(byte[] bArr, int i, int i2) {
    if (this.inUnit) {
      // i2 arrives as an end index and becomes a length. Growth doubles the needed size; for
      // example, needing 200 bytes allocates 400.
      i2 -= i;
      if (this.buffer.length < this.bufferLength + i2) {
        this.buffer = Arrays.copyOf(this.buffer, (this.bufferLength + i2) * 2);
      }
      System.arraycopy(bArr, i, this.buffer, this.bufferLength, i2);
      this.bufferLength += i2;
    }
  }

  public NalUnitParser(int i) {
    this.nalType = i;
    this.buffer = new byte[131];
    this.buffer[2] = (byte) 1;
  }

  public final void reset() {
    this.inUnit = false;
    this.hasPendingFlags = false;
  }

  public final boolean endUnit(int type) {
    if (!this.inUnit) {
      return false;
    }
    // The argument is subtracted from bufferLength, so it acts as a count of trailing bytes to
    // drop.
    this.bufferLength -= type;
    this.inUnit = false;
    this.hasPendingFlags = true;
    return true;
  }
}
