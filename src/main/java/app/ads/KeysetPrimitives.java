/*
 * Static helpers of several unrelated kinds. getPrimitive checks a keyset's keys and builds one
 * primitive per key, grouped by output prefix in an AdLoader4. It marks the primary entry and
 * hands the set to the ByteTransform wrapper in KeyManagerRegistry2. detectElfArchitecture reads a
 * 20-byte header from the first matching file in an app data subdirectory to classify the CPU. It
 * falls back to a system property and Build fields, and reports unexpected cases through
 * reportDiagnostics. The other methods are small MediaFormat and argument-check helpers.
 */
package app.ads;

import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import app.util.TextAppender;
import app.util.TextAppender2;

import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.q1_2;

import format.StringFormatter2;
import strings.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

@Deprecated
public final class KeysetPrimitives {

  @Deprecated
  public static ByteTransform getPrimitive(KeysetHandle keysetHandle) throws GeneralSecurityException {

    // Registration runs on every call; the lookup that follows reads the registry's map keyed by
    // primitive class.
    KeyManagerRegistry2.registerPrimitiveWrapper(new ByteTransformWrapper());

    PrimitiveWrapper2 registeredWrapper =
        (PrimitiveWrapper2)
            ((ConcurrentHashMap) KeyManagerRegistry2.primitiveWrappers).get(ByteTransform.class);
    Class classObject;
    if (registeredWrapper == null) {
      classObject = null;
    } else {
      classObject = registeredWrapper.getPrimitiveClass();
    }
    // A missing wrapper, or one that reports no primitive class, stops here with
    // GeneralSecurityException.
    if (classObject == null) {
      throw new GeneralSecurityException(Strings.get("") + ByteTransform.class.getName());
    }

    KeysetMessage3 keyset = (KeysetMessage3) keysetHandle.keyset;
    int validationCode = KeysetValidation.CODE;
    int primaryKeysetItem = keyset.getBitField();
    boolean hasMatchedPrimaryKeyId = false;
    boolean areAllKeysAsymmetricPublic = true;
    int rawKeysCount = 0;
    // The first pass only validates, and only keys whose getOutputPrefix() is p1_2.o are counted;
    // all others are skipped. Each counted key must have key data and a format type other than
    // q1_2.g. At most one counted key may carry the primary id from getBitField(), and a second
    // one throws.
    for (KeyTemplateProto key : keyset.getItemsList()) {
      if (key.getOutputPrefix() == com.google.android.gms.internal.ads.p1_2.o) {
        if (!key.hasKeyData()) {
          throw new GeneralSecurityException(String.format(Strings.get(""), key.getVersion()));
        }
        if (key.getFormatType()
            == q1_2.g) {
          throw new GeneralSecurityException(String.format(Strings.get(""),
              key.getVersion()));
        }
        if (key.getOutputPrefix()
            == com.google.android.gms.internal.ads.p1_2.g) {
          throw new GeneralSecurityException(
              String.format(Strings.get(""), key.getVersion()));
        }
        if (key.getVersion() == primaryKeysetItem) {
          if (hasMatchedPrimaryKeyId) {
            throw new GeneralSecurityException(Strings.get(""));
          }
          hasMatchedPrimaryKeyId = true;
        }
        // Stays true only while every counted key's material type is o1_2.q; three such keys plus
        // one other give false.
        areAllKeysAsymmetricPublic
            &= key.getKeyData().getKeyMaterialType()
                == com.google.android.gms.internal.ads.o1_2.q;
        rawKeysCount++;
      }
    }
    // At least one counted key is required. Without a key matching the primary id, the keyset
    // passes only if all counted keys have material type o1_2.q.
    if (rawKeysCount == 0) {
      throw new GeneralSecurityException(Strings.get(""));
    }
    if (!hasMatchedPrimaryKeyId && !areAllKeysAsymmetricPublic) {
      throw new GeneralSecurityException(Strings.get(""));
    }
    // The second pass builds the primitive set. Each counted key gets a primitive from its key
    // type and value, and a prefix. An entry for it goes into the map held in
    // wrapperObject.target, keyed by that prefix.
    AdLoader4 wrapperObject = new AdLoader4(classObject);
    for (KeyTemplateProto key : ((KeysetMessage3) keysetHandle.keyset).getItemsList()) {
      if (key.getOutputPrefix() == com.google.android.gms.internal.ads.p1_2.o) {

        KeyData keyData = key.getKeyData();

        Object primitiveObject =
            KeyManagerRegistry2.getPrimitiveFromKey(
                keyData.getKeyType(), keyData.getKeyValue(), classObject);

        if (key.getOutputPrefix() != p1_2
            .o) {
          throw new GeneralSecurityException(Strings.get(""));
        }

        q1_2 outputPrefixType = q1_2
            .g;
        byte[] outputPrefix;
        // The prefix follows the format type's ordinal. Ordinal 1 gives byte 1 followed by the key
        // version as a big-endian int, and ordinals 2 and 4 give byte 0 followed by the version.
        // Ordinal 3 gives RawKeyBytes.PREFIX, and anything else throws. Ordinal 2 with version 258
        // gives 00 00 00 01 02.
        switch (key.getFormatType().ordinal()) {
          case 1:
            outputPrefix =
                ByteBuffer.allocate(5).put((byte) 1).putInt(key.getVersion()).array();
            break;
          case 2:
            outputPrefix =
                ByteBuffer.allocate(5).put((byte) 0).putInt(key.getVersion()).array();
            break;
          case 3:
            outputPrefix = RawKeyBytes.PREFIX;
            break;
          case 4:
            outputPrefix =
                ByteBuffer.allocate(5).put((byte) 0).putInt(key.getVersion()).array();
            break;
          default:
            throw new GeneralSecurityException(Strings.get(""));
        }
        TaggedHolder primitiveEntry =
            new TaggedHolder(
                primitiveObject,
                outputPrefix, key.getOutputPrefix(),
                key.getFormatType());
        List<TaggedHolder> primitiveList = new ArrayList<>();
        primitiveList.add(primitiveEntry);

        byte[] orMakeKey = primitiveEntry.copyBytes();
        HexBytes inputKeyBytes = new HexBytes(orMakeKey);
        // put replaces any earlier list, so when one already existed under the same prefix, the
        // old entries plus the new one are written back; keys with equal prefixes end up sharing
        // one list.
        List<TaggedHolder> existing =
            ((ConcurrentMap<HexBytes, List>
                    ) wrapperObject.target)
                .put(inputKeyBytes, Collections.unmodifiableList(primitiveList));

        if (existing != null) {
          List<TaggedHolder> updatedEntry = new ArrayList<>();
          updatedEntry.addAll(existing);
          updatedEntry.add(primitiveEntry);
          ((ConcurrentMap<HexBytes, List>
              ) wrapperObject.target)
              .put(inputKeyBytes, Collections.unmodifiableList(updatedEntry));
        }

        // For the key carrying the primary id, the entry's third component must be p1_2.o. Its
        // prefix must already map to a non-empty list before the entry is stored in aux as the
        // primary.
        if (key.getVersion() == ((KeysetMessage3) keysetHandle.keyset).getBitField()) {
          if (primitiveEntry.third
              != p1_2
                  .o) {
            throw new IllegalArgumentException(Strings.get(""));
          }
          byte[] orMakeKey1 = primitiveEntry.copyBytes();
          HexBytes inputKeyBytes1 = new HexBytes(orMakeKey1);
          List<TaggedHolder> primitives =
              ((ConcurrentMap<HexBytes, List>
                      ) wrapperObject.target)
                  .get(inputKeyBytes1);
          if (primitives == null) {
            primitives = (List) Collections.emptyList();
          }
          if (primitives.isEmpty()) {
            throw new IllegalArgumentException(Strings.get(""));
          }
          wrapperObject.aux = primitiveEntry;
        }
      }
    }
    // Calls the specific wrapper.
    PrimitiveWrapper2 wrapper2 =
            (PrimitiveWrapper2)
                    ((ConcurrentHashMap<Class<?>, PrimitiveWrapper2>)
                            KeyManagerRegistry2.primitiveWrappers)
                            .get(ByteTransform.class);
    // The wrapper is looked up again. It must report the same primitive class as the one held in
    // wrapperObject.extra; a missing wrapper or a mismatch throws instead of wrapping.
    if (wrapper2 == null) {
      throw new GeneralSecurityException(
              Strings.get("")
                      + ((Class) wrapperObject.extra).getName());
    }
    if (!wrapper2.getPrimitiveClass().equals((Class) wrapperObject.extra)) {
      throw new GeneralSecurityException(
              Strings.get("")
                      + wrapper2.getPrimitiveClass()
                      + Strings.get("")
              + wrapperObject.extra);
    }
    return (ByteTransform) wrapper2.wrap(wrapperObject);
  }

  public static void setCsdBuffers(MediaFormat format, List<byte[]> csdBuffers) {
    // Each buffer is stored under a key built by TextAppender from its index; ByteBuffer.wrap does
    // not copy, so later changes to an array show through.
    for (int i = 0; i < csdBuffers.size(); i++) {
      byte[] csdBuffer = csdBuffers.get(i);
      format.setByteBuffer(TextAppender.appendLabelled("", new StringBuilder(15), i), ByteBuffer.wrap(csdBuffer));
    }
  }

  /**
   * o1 is checked first, so when both are null the message is built from o2, which String.valueOf
   * renders as "null"; the StringBuilder capacities only presize the message.
   */
  public static void requireBothNonNull(Object o1, Object o2) {
    if (o1 == null) {
      throw new NullPointerException(TextAppender2.appendText("", new StringBuilder(24 + String.valueOf(o2).length()), String.valueOf(o2)));
    } else if (o2 == null) {
      throw new NullPointerException(StringFormatter2.appendWrapped("", new StringBuilder(26 + String.valueOf(o1).length()), String.valueOf(o1), ""));
    }
  }

  /**
   * True only for ordinals 1 to 4; ordinal 0 and any higher ordinal give false.
   */
  public static boolean isSupportedEnum(i2_2 abi) {
    switch (abi.ordinal()) {
      case 1:
      case 2:
      case 3:
      case 4:
        return true;
    }
    return false;
  }

  /**
   * Returns a unchanged when it is zero or positive; -3 throws with the name and -3 in the
   * message.
   */
  public static int checkNonNegative(int a, String name) {
    if (a < 0) {
      throw new IllegalArgumentException(name + Strings.get("") + a);
    } else {
      return a;
    }
  }

  /**
   * The result starts as i2_2.s, which the end of the method checks as the undecided marker. File
   * detection sets another value or g, and only if it stays s are the system property and Build
   * fields consulted. The final value is always logged as event 5018 under its enum name.
   */
  public static final i2_2 detectElfArchitecture(Context context, EventLogger logger) {
    i2_2 result = i2_2.s;
    File directory = new File(new File(context.getApplicationInfo().dataDir), Strings.get(""));
    // A missing directory or no matching file logs event 5017 and leaves the result undecided, so
    // the fallback runs.
    if (!directory.exists()) {
      logger.logEvent(5017, Strings.get(""));
    } else {
      File[] files = directory.listFiles(new PatternFilenameFilter(Pattern.compile(Strings.get(""), Pattern.CASE_INSENSITIVE)));
      if (files == null || files.length == 0) {
        logger.logEvent(5017, Strings.get(""));
      } else {
        try {
          FileInputStream stream = new FileInputStream(files[0]);
          try {
            byte[] header = new byte[20];
            // A single read returning other than 20 bytes gives g without diagnostics.
            if (stream.read(header) != 20) {
              result = i2_2.g;
            } else {
              // When byte 5 is 2, the header is reported and the result is g. Otherwise bytes 18
              // and 19 are swapped into a big-endian buffer, which reads them as a little-endian
              // 16-bit value. header[18] = 0xB7 and header[19] = 0 give 183, which maps to q.
              switch (header[5]) {
                case 2:
                  reportDiagnostics(header, null, context, logger);
                  result = i2_2.g;
                  break;
                default:
                  byte[] byteArray = new byte[2];
                  byteArray[0] = header[19];
                  byteArray[1] = header[18];
                  // Values 3, 40, 62 and 183 map to p, o, r and q; any other value is reported
                  // with the header and gives g.
                  switch (ByteBuffer.wrap(byteArray).getShort()) {
                    case 3:
                      result = i2_2.p;
                      break;
                    case 40:
                      result = i2_2.o;
                      break;
                    case 62:
                      result = i2_2.r;
                      break;
                    case 183:
                      result = i2_2.q;
                      break;
                    default:
                      reportDiagnostics(header, null, context, logger);
                      result = i2_2.g;
                      break;
                  }
                  break;
              }
            }
          } catch (Throwable th) {
            // Closes the stream on any failure and records a close failure as suppressed on the
            // original error, then rethrows it. An IOException from this path is caught just
            // below.
            try {
              stream.close();
            } catch (Throwable closeError) {
              ThrowableSuppressor.strategy.addSuppressed(th, closeError);
            }
            throw th;
          }
          stream.close();
        } catch (IOException e) {
          reportDiagnostics(null, e.toString(), context, logger);
          result = i2_2.g;
        }
      }
    }
    if (result == i2_2.s) {
      // The system property is used only when it equals one of two accepted values. Otherwise the
      // order is the first entry of a String[] field read reflectively from Build, then
      // Build.CPU_ABI, then Build.CPU_ABI2.
      Set<String> allowedValues = new HashSet(Arrays.asList(new String[]{Strings.get(""), Strings.get("")}));
      String abiName = System.getProperty(p0_2.g.f);
      if (TextUtils.isEmpty(abiName) || !allowedValues.contains(abiName)) {
        String[] fieldValues = null;
        try {
          Field field = Build.class.getField(Strings.get(""));
          fieldValues = (String[]) field.get(null);
          if (fieldValues != null && fieldValues.length > 0) {
            abiName = fieldValues[0];
          } else {
            abiName = Build.CPU_ABI;
            if (abiName == null) {
              abiName = Build.CPU_ABI2;
            }
          }
        } catch (NoSuchFieldException e) {
          // A missing or inaccessible field is logged as exception 2024, and the same CPU_ABI then
          // CPU_ABI2 order applies.
          logger.logException(2024, 0L, e);
          abiName = Build.CPU_ABI;
          if (abiName == null) {
            abiName = Build.CPU_ABI2;
          }
        } catch (IllegalAccessException e) {
          logger.logException(2024, 0L, e);
          abiName = Build.CPU_ABI;
          if (abiName == null) {
            abiName = Build.CPU_ABI2;
          }
        }
      }
      String abiValue = abiName;
      // Names are compared ignoring case; an empty name, or one matching none of the listed
      // values, is reported and gives g.
      if (TextUtils.isEmpty(abiValue)) {
        reportDiagnostics(null, Strings.get(""), context, logger);
        result = i2_2.g;
      } else if (abiValue.equalsIgnoreCase(Strings.get("")) || abiValue.equalsIgnoreCase(Strings.get(""))) {
        result = i2_2.p;
      } else if (abiValue.equalsIgnoreCase(Strings.get(""))) {
        result = i2_2.r;
      } else if (abiValue.equalsIgnoreCase(Strings.get(""))) {
        result = i2_2.q;
      } else if (abiValue.equalsIgnoreCase(Strings.get("")) || abiValue.equalsIgnoreCase(Strings.get(""))) {
        result = i2_2.o;
      } else {
        reportDiagnostics(null, abiValue, context, logger);
        result = i2_2.g;
      }
    }
    logger.logEvent(5018, result.name());
    return result;
  }

  public static void setIntegerIfSet(MediaFormat format, String key, int value) {
    // -1 means unset: the key is written only for other values, so an existing entry for it stays
    // when -1 is passed.
    if (value != -1) {
      format.setInteger(key, value);
    }
  }

  /**
   * Builds one message from several sources: the system property, the reflective Build array field
   * when it is readable, Build.CPU_ABI and CPU_ABI2, and the header and detail when they are
   * non-null. It then logs the message as event 4007. A failed reflective read just leaves that
   * part out.
   */
  public static final void reportDiagnostics(byte[] header, String detail, Context context, EventLogger logger) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(Strings.get(""));
    stringBuilder.append(System.getProperty(p0_2.g.f));
    stringBuilder.append(Strings.get(""));
    try {
      String[] fieldValues = (String[]) Build.class.getField(Strings.get("")).get(null);
      if (fieldValues != null) {
        stringBuilder.append(Strings.get(""));
        stringBuilder.append(Arrays.toString(fieldValues));
        stringBuilder.append(Strings.get(""));
      }
    } catch (NoSuchFieldException e) {

    } catch (IllegalAccessException e2) {
    }
    stringBuilder.append(Strings.get(""));
    TextAppender.append(stringBuilder, Build.CPU_ABI, "");
    TextAppender.append(stringBuilder, Build.CPU_ABI2, "");
    if (header != null) {
      stringBuilder.append(Strings.get(""));
      stringBuilder.append(Arrays.toString(header));
      stringBuilder.append(Strings.get(""));
    }
    if (detail != null) {
      stringBuilder.append(Strings.get(""));
      stringBuilder.append(detail);
      stringBuilder.append(Strings.get(""));
    }
    logger.logEvent(4007, stringBuilder.toString());
  }
}
