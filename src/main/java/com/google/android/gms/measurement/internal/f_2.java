package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

import app.measurement2.GuardedTask;
import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;

// The measurement service's helpers, a part of the service: name and value checks for events and user properties,
// bundles of values, random ids, digests, and checks of the app's manifest.
public final class f_2 extends GuardedTask {
    public SecureRandom random;
    public final AtomicLong idSequence = new AtomicLong(0L);
    public Integer serviceVersion;

    public f_2(d_2 service) {
        super(service);
    }

    // Seeded by onStart, once the service has started.
    @Override
    public final boolean attemptStart() {
        return true;
    }

    @Override
    public final void onStart() {
        checkOnServiceThread();
        SecureRandom secureRandom = new SecureRandom();
        long seed = secureRandom.nextLong();
        if (seed == 0L) {
            seed = secureRandom.nextLong();
            if (seed == 0L) {
                this.a.D().warn.log(Strings.get(""));
            }
        }
        this.idSequence.set(seed);
    }

    public final void l() {
        startWithHook();
    }

    // Both null, or equal.
    public static boolean F(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    // Whether a name is one the service uses for itself (starts with an underscore).
    public static boolean E(String name) {
        return !TextUtils.isEmpty(name) && name.charAt(0) == '_';
    }

    // Whether the event is a conversion the service counts apart.
    public static boolean f0(String name) {
        return Strings.get("").equals(name) || Strings.get("").equals(name);
    }

    // The digest used for hashes, or null when the device has none.
    public static MessageDigest z() {
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(Strings.get(""));
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }

    // The last eight bytes of a digest as a number.
    public static long A(byte[] digest) {
        Preconditions.checkNotNull(digest);
        Preconditions.checkState(digest.length > 0);
        long value = 0L;
        int shift = 0;
        for (int index = digest.length - 1; index >= 0 && index >= digest.length - 8; index--) {
            value += ((long) (digest[index] & 255)) << shift;
            shift += 8;
        }
        return value;
    }

    // Whether the app declares the measurement receiver.
    public static boolean B(Context context) {
        Preconditions.checkNotNull(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            ActivityInfo info = packageManager.getReceiverInfo(new ComponentName(context, Strings.get("")), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return false;
        }
    }

    // Whether the app declares the measurement service.
    public static boolean X(Context context) {
        Preconditions.checkNotNull(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, Strings.get("")), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return false;
        }
    }

    public final SecureRandom e0() {
        checkOnServiceThread();
        if (this.random == null) {
            this.random = new SecureRandom();
        }
        return this.random;
    }

    // A new id, different from the ids handed out before in this run.
    public final long d0() {
        if (this.idSequence.get() == 0L) {
            synchronized (this.idSequence) {
                long seed = new java.util.Random(System.nanoTime() ^ this.a.n.currentTimeMillis()).nextLong();
                this.idSequence.compareAndSet(0L, seed);
            }
        }
        return this.idSequence.incrementAndGet();
    }

    public final long randomId() {
        return d0();
    }

    // The version of the installed measurement service, in thousands; 0 when there is none.
    public final int M() {
        if (this.serviceVersion == null) {
            int version = 0;
            try {
                PackageManager packageManager = this.a.a.getPackageManager();
                PackageInfo info = packageManager == null ? null : packageManager.getPackageInfo(Strings.get(""), 0);
                if (info != null) {
                    version = info.versionCode / 1000;
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                version = 0;
            }
            this.serviceVersion = version;
        }
        return this.serviceVersion;
    }

    // Whether the app is the one set for debug logging on this device.
    public final boolean G(String appId) {
        checkOnServiceThread();
        String debugApp = this.a.g.getSystemProperty(Strings.get(""), "");
        return !TextUtils.isEmpty(appId) && appId.equals(debugApp);
    }

    // Whether the app holds the permission.
    public final boolean C(String permission) {
        checkOnServiceThread();
        return this.a.a.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // A parcelable as bytes.
    public final byte[] L(Parcelable value) {
        if (value == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    // The text cut to the longest length allowed: with an ellipsis when asked, else null.
    public final String o(String text, int maxLength, boolean withEllipsis) {
        if (text == null) {
            return null;
        }
        if (text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        if (withEllipsis) {
            return text.substring(0, text.offsetByCodePoints(0, maxLength)).concat(Strings.get(""));
        }
        return null;
    }

    // A value as the service keeps it: whole numbers as long, fractions as double, text cut to length; else null.
    public final Object normalize(Object value, int maxLength) {
        if (value == null) {
            return null;
        }
        if (value instanceof Long) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Double) {
            return value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof String || value instanceof Character || value instanceof CharSequence) {
            return o(String.valueOf(value), maxLength, true);
        }
        return null;
    }

    // An event parameter's value as kept.
    public final Object q(String name, Object value) {
        return normalize(value, 100);
    }

    // A user property's value as kept.
    public final Object w(String name, Object value) {
        return normalize(value, 36);
    }

    // Puts a value into the bundle under its type.
    public final void x(Bundle bundle, String key, Object value) {
        if (bundle == null) {
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, String.valueOf(value));
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Bundle[]) {
            bundle.putParcelableArray(key, (Bundle[]) value);
        } else if (key != null) {
            this.a.t();
            this.a.D().debug.log(Strings.get(""), key, value != null ? value.getClass().getSimpleName() : null);
        }
    }

    // Whether a name is usable: not empty, a letter first, then letters, digits or underscores.
    public final boolean h0(String kind, String name) {
        if (name == null) {
            this.a.D().error.log(Strings.get(""), kind);
            return false;
        }
        if (name.length() == 0) {
            this.a.D().error.log(Strings.get(""), kind);
            return false;
        }
        int first = name.codePointAt(0);
        if (!Character.isLetter(first)) {
            this.a.D().error.log(Strings.get(""), kind, name);
            return false;
        }
        int length = name.length();
        int offset = Character.charCount(first);
        while (offset < length) {
            int codePoint = name.codePointAt(offset);
            if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                this.a.D().error.log(Strings.get(""), kind, name);
                return false;
            }
            offset += Character.charCount(codePoint);
        }
        return true;
    }

    // Whether a name is not reserved (or is reserved but allowed).
    public final boolean j0(String kind, String[] reserved, String[] allowed, String name) {
        if (name == null) {
            this.a.D().error.log(Strings.get(""), kind);
            return false;
        }
        if (reserved != null) {
            for (String reservedName : reserved) {
                if (F(name, reservedName)) {
                    if (allowed != null) {
                        for (String allowedName : allowed) {
                            if (F(name, allowedName)) {
                                return true;
                            }
                        }
                    }
                    this.a.D().error.log(Strings.get(""), kind, name);
                    return false;
                }
            }
        }
        return true;
    }

    // Whether a name is at most the given length.
    public final boolean k0(String kind, int maxLength, String name) {
        if (name == null) {
            this.a.D().error.log(Strings.get(""), kind);
            return false;
        }
        if (name.codePointCount(0, name.length()) > maxLength) {
            this.a.D().error.log(Strings.get(""), kind, maxLength, name);
            return false;
        }
        return true;
    }

    // The error code of an event name: 0 when usable, 2 when not well formed or too long.
    public final int l0(String name) {
        if (!h0(Strings.get(""), name)) {
            return 2;
        }
        return k0(Strings.get(""), 40, name) ? 0 : 2;
    }

    // The error code of a user property name: 0 when usable, 6 when not well formed or too long.
    public final int m0(String name) {
        if (!h0(Strings.get(""), name)) {
            return 6;
        }
        return k0(Strings.get(""), 24, name) ? 0 : 6;
    }

    // The error code of a user property value: 0 when usable, 7 when too long or of a type not kept.
    public final int v(String name, Object value) {
        if (value == null || value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte || value instanceof Boolean || value instanceof Double || value instanceof Float) {
            return 0;
        }
        if (value instanceof String || value instanceof Character || value instanceof CharSequence) {
            String text = String.valueOf(value);
            return text.codePointCount(0, text.length()) <= 36 ? 0 : 7;
        }
        return 7;
    }
}
