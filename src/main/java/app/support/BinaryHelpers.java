/*
 * Static helpers that don't depend on each other and share no mutable state: reading a PCR base
 * from a transport-stream packet, Base64 coding, reading unsigned integers in either byte order,
 * XML pull-parser checks, attaching completion callbacks to futures, and retrying a supplier under
 * the process's own Binder identity.
 */
package app.support;

import android.os.Binder;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.ads.RequestParser;
import app.ads.ExecutorHolder2;
import app.ads.ByteArrayReader;
import app.ads.ConfigSnapshot;
import app.ads.ExecutableFuture;

import app.proto.ValueSupplier;

import ads.overlay.RunnableTask;

import strings.Strings;

public class BinaryHelpers {
  /**
   * Equals Long.MIN_VALUE + 1, returned whenever no PCR could be read.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * The result is immutable: one element when the snapshot's timer is non-null, otherwise empty.
   */
  public static Set<String> singletonIfSet(ConfigSnapshot configSnapshot) {
    if (configSnapshot.timer != null) {
      return Collections.singleton(Strings.lookup(""));
    }
    return Collections.emptySet();
  }

  public static long readPacketTimestamp(ByteArrayReader tsPacketBuffer,
      int startOfPacket, int pcrPid) {
    tsPacketBuffer.setPosition(startOfPacket);
    // Five bytes cover the four-byte header plus the adaptation length value.
    if (tsPacketBuffer.bytesLeft() < 5) {
      return TIME_UNSET;
    } else {
      int tsPacketHeader = tsPacketBuffer.readInt();
      // 4 bytes is read, which is tsPacketHeader.

      if ((tsPacketHeader & 0x800000) != 0) { // transport_error_indicator
        return TIME_UNSET;
      }
      // 0x1FFF是13个"1"，刚好覆盖了13个bit的Pid，pid占13bit，取出received_pid，tsPacketHeader的二进制中bit8-bit20为pid。
      int receivedPid = (tsPacketHeader >> 8) & 0x1FFF; // received_pid
      if (receivedPid != pcrPid) {
        // This packet is not the PCR packet we are looking for
        return TIME_UNSET;
      }

      // Only when this bit is set does an adaptation field follow the header.
      boolean adaptationFieldExists = (tsPacketHeader & 0x20) != 0; // adaption_field_control
      if (adaptationFieldExists) {
        // The length must hold the flags value plus six PCR bytes, hence the minimum of 7.
        if (tsPacketBuffer.readUnsignedByteOrShort() >= 7) {
          if (tsPacketBuffer.bytesLeft() >= 7) {
            int data = tsPacketBuffer.readUnsignedByteOrShort();
            boolean pcrFlagSet = ((data & 0x10) != 0); // PCR_flag
            if (pcrFlagSet) {
              byte[] pcrBytes = new byte[6];
              tsPacketBuffer.readBytes(pcrBytes, 0, pcrBytes.length);
              // Packs 33 base bits; the rest of byte 4 and all of byte 5 are dropped, so the
              // result is in 90 kHz ticks. Example: bytes 00 00 00 01 80 yield (1 << 1) | 1 = 3.
              long pcrValue = 0;
              pcrValue |= ((long) (pcrBytes[0] & 0xFF)) << 25; // program_clock_reference_base bits: 32 to 25
              pcrValue |= ((long) (pcrBytes[1] & 0xFF)) << 17; // program_clock_reference_base bits: 24 to 17
              pcrValue |= ((long) (pcrBytes[2] & 0xFF)) << 9; // program_clock_reference_base bits: 16 to 9
              pcrValue |= ((long) (pcrBytes[3] & 0xFF)) << 1; // program_clock_reference_base bits: 8 to 1
              pcrValue |= (pcrBytes[4] & 0xFF) >> 7; // program_clock_reference_base bit: 0

              return pcrValue;
            }
          }
        }
      }
      // Reached when there is no adaptation field, the field is too short, or PCR_flag is clear.
      return TIME_UNSET;
    }
  }

  public static byte[] decodeBase64(String data, boolean urlSafe) {
    // The URL-safe flag also drops padding; encodeBase64 uses the same flag sets, so the two modes
    // round-trip.
    byte[] bytes = Base64.decode(data,
        urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING : Base64.NO_WRAP);

    // Input that isn't empty but decodes to nothing is rejected. An empty input returns an empty
    // array.
    if (bytes.length == 0 && data.length() > 0) {
      throw new IllegalArgumentException(Strings.lookup("") + data);
    }

    return bytes;
  }

  public static String encodeBase64(byte[] bytes, boolean urlSafe) {
    return Base64.encodeToString(bytes,
        urlSafe ? Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING : Base64.NO_WRAP);
  }

  public static void attachNamedCallback(ExecutableFuture<?> future, String tag) {
    RunnableTask callback = new RunnableTask((java.util.concurrent.Future) future, (app.ads.ResultListener5) new RequestParser(tag, 1));
    // The callback runs on the main executor once the future completes.
    future.addListener(callback, ExecutorHolder2.mainExecutor);
  }

  /**
   * Other exceptions from the first call propagate. The calling identity is restored even if the
   * retry throws.
   */
  public static <V> V runAsSelf(ValueSupplier<V> supplier) {
    try {
      return supplier.get();
    } catch (SecurityException e) {
      long id = Binder.clearCallingIdentity();
      try {
        return supplier.get();
      } finally {
        Binder.restoreCallingIdentity(id);
      }
    }
  }

  /**
   * Example: bytes 01 02 give 0x0201 = 513 little-endian and 0x0102 = 258 big-endian. Four-byte
   * values with the top bit set come back negative.
   */
  public static int readUnsignedInt(InputStream input, int numBytes, boolean isLittleEndian)
      throws IOException {
    int value = 0;
    for (int i = 0; i < numBytes; ++i) {
      int k = input.read();
      if (k == -1) {
        throw new IOException(Strings.lookup(""));
      }
      if (isLittleEndian) {
        value |= (k << (8 * i));
      } else {
        value = (value << 8) | k;
      }
    }
    return value;
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void attachEmptyCallback(ExecutableFuture<?> future,
      String tag) {
    String dummy = Strings.lookup("");
    RunnableTask callback = new RunnableTask((java.util.concurrent.Future) future, (app.ads.ResultListener5) new RequestParser());
    future.addListener(callback, ExecutorHolder2.mainExecutor);
  }

  /**
   * The first attribute whose name matches wins. Returns null if none does.
   */
  public static String getAttributeValueByName(XmlPullParser xpp, String targetName) {
    final int attrCount = xpp.getAttributeCount();
    for (int i = 0; i < attrCount; i++) {
      final String attrName = xpp.getAttributeName(i);
      if (attrName.equals(targetName)) {
        return xpp.getAttributeValue(i);
      }
    }
    return null;
  }

  /**
   * The event type is checked first, so getName is compared only on a start tag.
   */
  public static boolean isStartTagNamed(XmlPullParser xpp, String tag) throws XmlPullParserException {
    return xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals(tag);
  }

  public static boolean isEndTagNamed(XmlPullParser xpp, String tag) throws XmlPullParserException {
    return xpp.getEventType() == XmlPullParser.END_TAG && xpp.getName().equals(tag);
  }
}
