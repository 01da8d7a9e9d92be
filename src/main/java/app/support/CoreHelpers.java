package app.support;

import android.media.ExifInterface;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.List;

import classfile.TypeResolver;

import app.ads.DeviceUtils2;

import app.proto.Operation;
import app.proto.BooleanValue;
import app.proto.EmptyValue;
import app.proto.HiddenValue;
import app.proto.NumberValue;
import app.proto.StringValue;
import app.proto.Value;

import config.Config;

import x1.CallContext;

import strings.Strings;

public class CoreHelpers {
  public static Config instance;

  public static double truncateTowardZero(double n) {
    if (Double.isNaN(n)) {
      return 0.0;
    }
    if (!Double.isInfinite(n) && n != 0.0 && n != 0.0) {
      double lambda = ('\u0000' < n) ? 1 : -1;
      n = Math.floor(Math.abs(n));
      n *= lambda;
    }

    return n;
  }

  public static Object toNativeValue(Value value) {
    if (Value.UNDEFINED.equals(value))
      return null;

    if (Value.NULL.equals(value))
      return "";

    if (!value.toNumber().isNaN())
      return value.toNumber();

    return value.asString();
  }

  public static int appendToArray(CallContext callContext) {
    Double count = callContext.get(Strings.lookup("")).toNumber();
    final int newCount = toInt32(count + 1.0);
    if (newCount > 1000000) {
      throw new IllegalStateException(Strings.lookup(""));
    }

    callContext.assign(Strings.lookup(""), new NumberValue((double) newCount));

    return newCount;
  }

  public static final int encodeTypeName(String typeName, TypeResolver typeResolver) {
    return encodeTypeIndex(typeResolver.evaluate(typeName));
  }

  public static boolean appendToFileTrimmed(String path, String testId, String line) {
    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(testId) || line == null)
      return false;

    String content = "\n\n" + testId + Strings.lookup("") + line + "\n\n";
    RandomAccessFile file = null;
    try {
      file = new RandomAccessFile(path, Strings.lookup(""));
      long end = 0L;
      if (file.length() > 0L) {
        MappedByteBuffer buffer = file.getChannel()
            .map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
        // Skip trailing zero bytes so the new text follows the last written data.
        for (end = file.length(); end > 0L && buffer.get((int) end - 1) == 0; end -= 1L) {}
      }
      file.seek(end);
      file.write(content.getBytes(Strings.lookup("")));
      return true;
    } catch (Exception e) {
      Log.e(Strings.lookup(""), Strings.lookup(""), e);
      return false;
    } finally {
      if (file != null) {
        try {
          file.close();
        } catch (Exception ignored) {}
      }
    }
  }

  public static final int getTypeSlotSize(String type, TypeResolver typeResolver) {
    if (type.length() == 1) {
      final int slots;
      switch (type.charAt(0)) {
        case 90: // 'Z'
        case 66: // 'B'
        case 83: // 'S'
        case 67: // 'C'
        case 73: // 'I'
          slots = 1;
          break;
        case 70: // 'F'
          slots = 2;
          break;
        case 68: // 'D'
          slots = 3;
          break;
        case 74: // 'J'
          slots = 4;
          break;
        default:
          throw new IllegalArgumentException(Strings.lookup(""));
      }

      return slots;
    }
    return encodeTypeName(type, typeResolver);
  }

  public static View findCenterChildHorizontal(RecyclerView rv) {
    final int childCount = rv.getChildCount();
    if (childCount > 0) {
      for (int i = 0; i < childCount; i++) {
        final View child = rv.getChildAt(i);
        if (isChildCenteredHorizontally(rv, child)) {
          return child;
        }
      }
    }
    return null;
  }

  public static int getCenterChildPositionHorizontal(RecyclerView rv) {
    final int childCount = rv.getChildCount();
    if (childCount > 0) {
      for (int i = 0; i < childCount; i++) {
        final View child = rv.getChildAt(i);
        if (isChildCenteredHorizontally(rv, child)) {
          return rv.getChildAdapterPosition(child);
        }
      }
    }
    return childCount;
  }

  public static View findCenterChildVertical(RecyclerView rv) {
    final int childCount = rv.getChildCount();
    if (childCount > 0) {
      for (int i = 0; i < childCount; i++) {
        final View child = rv.getChildAt(i);
        if (isChildCenteredVertically(rv, child)) {
          return child;
        }
      }
    }
    return null;
  }

  public static int getCenterChildPositionVertical(RecyclerView rv) {
    final int childCount = rv.getChildCount();
    if (childCount > 0) {
      for (int i = 0; i < childCount; i++) {
        final View child = rv.getChildAt(i);
        if (isChildCenteredVertically(rv, child)) {
          return rv.getChildAdapterPosition(child);
        }
      }
    }
    return childCount;
  }

  public static Class<?> loadClassByName(String name) {
    try {
      return Class.forName(name.replace('/', '.'));
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  public static final String resolveConstantString(int typeNameIndexAndTag,
      TypeResolver typeResolver) {
    if ((typeNameIndexAndTag & 255) != 7) {
      throw new IllegalArgumentException(Strings.lookup(""));
    }

    final int typeNameIndex = typeNameIndexAndTag >>> 8;

    return (String) typeResolver.getConstant(typeNameIndex);
  }

  public static boolean isChildCenteredHorizontally(RecyclerView rv, View child) {
    final int childCount = rv.getChildCount();
    final int[] rvLoc = new int[2];
    final int[] cLoc = new int[2];

    rv.getLocationOnScreen(rvLoc);
    final int rvCenterX = rvLoc[0] + rv.getWidth() / 2;

    if (childCount > 0) {
      child.getLocationOnScreen(cLoc);
      if (cLoc[0] <= rvCenterX && cLoc[0] + child.getWidth() >= rvCenterX) {
        return true;
      }
    }
    return false;
  }

  public static boolean isChildCenteredVertically(RecyclerView rv, View child) {
    final int childCount = rv.getChildCount();
    final int[] rvLoc = new int[2];
    final int[] cLoc = new int[2];

    rv.getLocationOnScreen(rvLoc);
    final int rvCenterY = rvLoc[1] + rv.getHeight() / 2;

    if (childCount > 0) {
      child.getLocationOnScreen(cLoc);
      if (cLoc[1] <= rvCenterY && cLoc[1] + child.getHeight() >= rvCenterY) {
        return true;
      }
    }
    return false;
  }

  public static String describeConstantType(int typeNameIndexAndTag,
      TypeResolver typeResolver) {
    switch (typeNameIndexAndTag & 255) {
      case 0:
        return Strings.lookup("");
      case 1:
        return Strings.lookup("");
      case 2:
        return Strings.lookup("");
      case 3:
        return Strings.lookup("");
      case 4:
        return Strings.lookup("");
      case 5:
        return Strings.lookup("");
      case 6:
        return Strings.lookup("");
      case 7:
        return resolveConstantString(typeNameIndexAndTag, typeResolver);
      case 8:
        return Strings.lookup("");
    }
    throw new IllegalArgumentException(Strings.lookup(""));
  }

  public static Date fromMacTimestamp(long time) {
    // 2082844800 is the number of seconds between 1904-01-01 and 1970-01-01.
    return new Date((time + -2082844800L) * 1000L);
  }

  public static void beginTrace(String sectionName) {
    if (DeviceUtils2.sdkVersion >= 18) {
      Trace.beginSection(sectionName);
    }
  }

  public static void checkExactArgCount(String helperName, int count,
      List<Value> args) {
    if (args.size() != count) {
      throw new IllegalArgumentException(
          String.format(Strings.lookup(""),
              helperName, count, args.size()));
    }
  }

  public static void endTrace() {
    if (DeviceUtils2.sdkVersion >= 18) {
      Trace.endSection();
    }
  }

  public static void checkMinArgCount(String helperName, int count,
      List<Value> args) {
    if (args.size() < count) {
      throw new IllegalArgumentException(
          String.format(Strings.lookup(""),
              helperName, count, args.size()));
    }
  }

  public static void checkMaxArgCount(String helperName, int count,
      List<Value> args) {
    if (args.size() > count) {
      throw new IllegalArgumentException(
          String.format(Strings.lookup(""),
              helperName, count, args.size()));
    }
  }

  public static boolean isNonNegativeInteger(Value value) {
    if (value == null) {
      return false;
    }

    Double number = value.toNumber();
    return !number.isNaN() && number >= 0.0d && number.equals(Math.floor(number));
  }

  public static Operation lookupResultByKey(String key) {
    Operation result = null;

    if ((key != null) && !key.isEmpty()) {
      int operationKey = Integer.parseInt(key);
      result = Operation.OPERATIONS.get(operationKey);
    }

    if (result == null) {
      throw new IllegalArgumentException(String
          .format(Strings.lookup(""), key));
    }

    return result;
  }

  public static boolean isSameValue(Value left, Value right) {
    if (!left.getClass().equals(right.getClass())) {
      return false;
    } else if ((left instanceof HiddenValue) || (left instanceof EmptyValue)) {
      return true;
    } else if (left instanceof NumberValue) {
      return !Double.isNaN(left.toNumber())
          && !Double.isNaN(right.toNumber())
          && left.toNumber().equals(right.toNumber());
    } else if (left instanceof StringValue) {
      return left.asString().equals(right.asString());
    } else if (left instanceof BooleanValue) {
      return left.asBoolean().equals(right.asBoolean());
    }
    return (left == right);
  }

  public static int toInt32(double d) {
    if (Double.isNaN(d) || Double.isInfinite(d) || (d == 0.0)) {
      return 0;
    }
    double truncated = Math.floor(Math.abs(d)) * (('\u0000' < d) ? 1 : -1);
    return (int) (long) (truncated % 4.294967296E9D);
  }

  public static long toUint32(double d) {
    return toInt32(d) & 4294967295L;
  }

  public static final int encodeTypeIndex(int typeNameIndex) {
    return ((typeNameIndex & 65535) << 8) | 7;
  }

  public static int getExifRotation(int exifOrientation) {
    switch (exifOrientation) {
      case ExifInterface.ORIENTATION_ROTATE_90 -> {
        return 90;
      }
      case ExifInterface.ORIENTATION_ROTATE_180 -> {
        return 180;
      }
      case ExifInterface.ORIENTATION_ROTATE_270 -> {
        return 270;
      }
      default -> {
        return 0;
      }
    }
  }

  public static boolean isFlippedOrientation(int exifOrientation) {
    return exifOrientation == ExifInterface.ORIENTATION_ROTATE_180
        || exifOrientation == ExifInterface.ORIENTATION_FLIP_VERTICAL;
  }

}
