package app.util;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Base64;

import androidx.appcompat.widget.z_2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.BaseException;
import app.ads.ByteArrayReader;
import app.ads.AdTrackingState;
import app.ads.ExecutableFuture;
import app.ads.FeatureFlags3;
import ads.ListenerCall;


import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;

import app.proto.BooleanValue;
import proto.ConnectionManager2;
import app.proto.FunctionValue2;
import app.proto.NumberValue;
import app.proto.StringValue;
import app.proto.Value;

import app.ads2.AdIdChecker;

import app.support.BinaryHelpers;

import text.Strings;

public class CoreUtils {
    public static int checkNonNegative(int i) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNullWithValue(T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static List<String> collectValues(CacheKey state) {
        try {
            // digestBase64 may raise this without declaring it
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            String str;
            if (state instanceof MultiCacheKey) {
                // composite keys are not handled here
                throw null;
            }
            ArrayList<String> arrayList = new ArrayList<>(1);
            if (state.isResourceIdForDebugging()) {
                str = state.getUriString();
            } else {
                str = digestBase64(state);
            }
            arrayList.add(str);
            return arrayList;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String digestBase64(CacheKey state) {
        byte[] bytes;
        try {
            bytes = state.getUriString().getBytes(Strings.decode(""));
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        try {
            MessageDigest instance = MessageDigest.getInstance(Strings.decode(""));
            instance.update(bytes, 0, bytes.length);
            return Base64.encodeToString(instance.digest(), 11);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static Value wrapValue(Object obj) {
        if (obj == null) {
            return Value.NULL;
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof Double) {
            return new NumberValue((Double) obj);
        }
        if (obj instanceof Long) {
            return new NumberValue(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        }
        throw new IllegalArgumentException(Strings.decode(""));
    }

    public static void checkDeveloperSettings(Context context) {
        int i = 0;
        if (Build.VERSION.SDK_INT >= 17 && ((Boolean) FeatureFlags3.enableLogging.get()).booleanValue()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), Strings.decode(""), 0) != 0) {
                    i = 1;
                }
            } catch (Exception e) {
                LogUtils.logWarningThrowable(Strings.decode(""), e);
            }
        }
        if (i == 0) {
            return;
        }
        boolean handled;
        synchronized (AdTrackingState.lock) {
            handled = AdTrackingState.initialized;
        }
        if (!handled) {
            ExecutableFuture future = new AdIdChecker(context).schedule();
            LogUtils.logInfo(Strings.decode(""));
            BinaryHelpers.attachNamedCallback(future, Strings.decode(""));
        }
    }

    public static <T> void dispatchIfPresent(AtomicReference<T> atomicReference, ListenerCall<T> callback) {
        T t = atomicReference.get();
        if (t == null) {
            return;
        }
        try {
            // the callback may raise this without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            callback.invoke(t);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        } catch (NullPointerException e) {
            LogUtils.logWarningThrowable(Strings.decode(""), e);
        }
    }

    public static z_2 readNamedStrings(ByteArrayReader byteArrayReader, boolean hasHeader, boolean requireFlagBit) throws BaseException {
        if (hasHeader) {
            checkHeader(3, byteArrayReader, false);
        }
        String name = byteArrayReader.readStringWithCharset((int) byteArrayReader.readUnsignedIntLe(), java.nio.charset.StandardCharsets.UTF_8);
        long count = byteArrayReader.readUnsignedIntLe();
        String[] values = new String[(int) count];
        for (int i = 0; i < count; i++) {
            values[i] = byteArrayReader.readStringWithCharset((int) byteArrayReader.readUnsignedIntLe(), java.nio.charset.StandardCharsets.UTF_8);
        }
        if (!requireFlagBit || (byteArrayReader.readUnsignedByte() & 1) != 0) {
            return new z_2(name, values);
        }
        throw new BaseException(Strings.decode(""));
    }

    public static Value convertNode(ConnectionManager2 connectionManager2) {
        if (connectionManager2 == null) {
            return Value.UNDEFINED;
        }
        switch (connectionManager2.getKind().ordinal()) {
            case 0:
                throw new IllegalArgumentException(Strings.decode(""));
            case 1:
                if (connectionManager2.hasString()) {
                    return new StringValue(connectionManager2.getString());
                }
                return Value.EMPTY_STRING;
            case 2:
                if (connectionManager2.hasNumber()) {
                    return new NumberValue(connectionManager2.getNumber());
                }
                return new NumberValue(null);
            case 3:
                if (connectionManager2.hasBoolean()) {
                    return new BooleanValue(connectionManager2.getBoolean());
                }
                return new BooleanValue(null);
            case 4:
                ArrayList<Value> arrayList = new ArrayList<>();
                for (ConnectionManager2 child : connectionManager2.getChildren()) {
                    arrayList.add(convertNode(child));
                }
                return new FunctionValue2(connectionManager2.getName(), arrayList);
            default:
                String valueOf = String.valueOf(connectionManager2);
                int length = valueOf.length();
                throw new IllegalStateException(TextAppender2.appendText("", new StringBuilder(length + 16), valueOf));
        }
    }

    public static boolean checkHeader(int i, ByteArrayReader byteArrayReader, boolean quiet) throws BaseException {
        if (byteArrayReader.bytesLeft() >= 7) {
            if (byteArrayReader.readUnsignedByte() != i) {
                if (quiet) {
                    return false;
                }
                String hexString = Integer.toHexString(i);
                String prefix = Strings.decode("");
                throw new BaseException(hexString.length() != 0 ? prefix.concat(hexString) : new String(prefix));
            }
            // the six bytes must spell "vorbis"
            if (byteArrayReader.readUnsignedByte() == 118 && byteArrayReader.readUnsignedByte() == 111 && byteArrayReader.readUnsignedByte() == 114 && byteArrayReader.readUnsignedByte() == 98 && byteArrayReader.readUnsignedByte() == 105 && byteArrayReader.readUnsignedByte() == 115) {
                return true;
            }
            if (quiet) {
                return false;
            }
            throw new BaseException(Strings.decode(""));
        } else if (quiet) {
            return false;
        } else {
            String message = TextAppender.appendLabelled("", new StringBuilder(29), byteArrayReader.bytesLeft());
            throw new BaseException(message);
        }
    }

    public static int bitLength(int i) {
        int bits = 0;
        while (i > 0) {
            bits++;
            i >>>= 1;
        }
        return bits;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
