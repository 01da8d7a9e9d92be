/*
 * Static helpers with no fields of their own, in four groups. File helpers build paths under a
 * files directory, create directories on demand, write a byte array and delete trees depth-first.
 * A compact hash index keeps its bucket heads in a byte, short or int array sized by allocateArray
 * and accessed unsigned through getArrayValue and setArrayValue, which findEntryIndex uses to
 * unlink one entry from a bucket chain. checkKeyEnabled validates a key template by mapping enum
 * ordinals, then consults the shared KeyManagerRegistry2 under its class lock, while two log
 * helpers route messages and exceptions to LogUtils and the ServiceContainer singleton.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

import hashing.Hashes;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;
import app.util.TextAppender;

@Deprecated
public final class FileUtils {

    /**
     * Build a File to a given directory with the given file name. The directory will be created when
     * building the returned File object if necessary.
     *
     * @param directoryRoot the directory where the file resides
     * @param fileName the name of the file
     * @return the constructed File, or null if the directory name or the file name is empty
     */
    public static File buildFile(
            final String directoryRoot, final String fileName, final File filesDirectory) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either case returns
        // null before the filesystem is touched.
        if (TextUtils.isEmpty(directoryRoot) || TextUtils.isEmpty(fileName)) {
            // The directory name or file name is null, return null too.
            return null;
        }
        // getOrCreateDir runs mkdirs for directoryRoot under filesDirectory, so this call can
        // create directories even if the returned file is never written.
        return new File(getOrCreateDir(directoryRoot, filesDirectory), fileName);
    }

    /**
     * Creates an array of {@code size} bytes, shorts, or ints depending on the magnitude of {@code
     * size}.
     *
     * @param size must be a power of two greater than one and less than or equal to 2^30
     * @throws IllegalArgumentException if the above is violated
     */
    public static Object allocateArray(int size) {
        // highestOneBit equals size only when exactly one bit is set: 64 passes, while 96 fails
        // because its highest bit is 64.
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(TextAppender.appendLabelled("", new StringBuilder(52), size));
        }

        // The narrowest element type that fits is chosen: 256 gives byte[256], 512 through 65536
        // give short[], and larger sizes give int[]; getArrayValue reads entries back unsigned, so
        // byte entries cover 0 to 255.
        return size <= (1 << 8) ? new byte[size] : (size <= (1 << 16) ? new short[size] : new int[size]);
    }

    public static void logError(final int caller, final Throwable t, final String adUnitId) {
        LogUtils.logInfo(StringDecoder.decode("") + caller);
        LogUtils.logVerboseThrowable(adUnitId, t);
        // Caller code 3 stops after local logging; every other code also hands the throwable and
        // ad unit id to the shared cache's reportException.
        if (caller == 3) {
            return;
        }
        ServiceContainer.INSTANCE.cache.reportException(t, adUnitId);
    }

    public static void checkKeyEnabled(KeyTemplateMessage keyTemplate) throws GeneralSecurityException {
        // Both results are discarded; these calls run only for their exceptions, so an unsupported
        // signal type or format type aborts before the registry is consulted.
        EllipticCurveUtil.getCurveSpec(FileUtils.mapModeToInt(keyTemplate.getKeyFormat().getSignalType()));
        FileUtils.getVariantName(keyTemplate.getKeyFormat().getFormatType());
        if (keyTemplate.getOutputPrefixType() == com.google.android.gms.internal.ads.l1_2.g) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        ConfigMessage5 template = keyTemplate.getParams().getFields();
        Logger logger = KeyManagerRegistry2.LOGGER;
        // The manager lookup, the allowed check and the r call share one lock on
        // KeyManagerRegistry2.class, so other code locking the same class cannot change the
        // registry between the check and the use.
        synchronized (KeyManagerRegistry2.class) {
            androidx.appcompat.widget.z_2 keyManager =
                    KeyManagerRegistry2.getKeyManagerEntry(template.getName()).getKeyManager();
            ConcurrentMap<String, Boolean> newKeyAllowed = KeyManagerRegistry2.keyStatus;
            String url = template.getName();
            // keyStatus maps a template name to whether new keys may be made; false throws with
            // the name appended to a decoded prefix.
            if (!newKeyAllowed.get(url)) {
                String name = String.valueOf(template.getName());
                String prefix = StringDecoder.decode("");
                throw new GeneralSecurityException(name.length() != 0 ? prefix.concat(name) : new String(prefix));
            }
            keyManager.r(template.getData());
        }
    }

    public static int getArrayValue(Object array, int i) {
        // Masking undoes sign extension: a byte holding 255 reads as -1 and comes back as 255, and
        // a short is masked with 65535; any array that is not byte[] or short[] is cast to int[].
        return array instanceof byte[]
                ? ((byte[]) array)[i] & 255
                : (array instanceof short[] ? ((short[]) array)[i] & 65535 : ((int[]) array)[i]);
    }

    /** Maps the variant's ordinal to its decoded algorithm name. */
    public static String getVariantName(com.google.android.gms.internal.ads.n1_2 variant) throws NoSuchAlgorithmException {
        com.google.android.gms.internal.ads.l1_2 formatConstant = com.google.android.gms.internal.ads.l1_2.g;
        com.google.android.gms.internal.ads.m1_2 modeConstant = com.google.android.gms.internal.ads.m1_2.g;
        com.google.android.gms.internal.ads.n1_2 variantConstant = com.google.android.gms.internal.ads.n1_2.g;
        String str;
        // Ordinals 1 to 5 each select a string that is decoded before returning; ordinal 0 or any
        // ordinal above 5 throws NoSuchAlgorithmException naming the variant.
        switch (variant.ordinal()) {
            case 1:
                str = "";
                break;
            case 2:
                str = "";
                break;
            case 3:
                str = "";
                break;
            case 4:
                str = "";
                break;
            case 5:
                str = "";
                break;
            default:
                String strValueOf = String.valueOf(variant);
                throw new NoSuchAlgorithmException(
                        TextAppender.appendLabelled("", new StringBuilder(strValueOf.length() + 27), strValueOf));
        }
        return StringDecoder.decode(str);
    }

    public static void logSdkStatus(final Context context, final boolean isEnabled) {
        if (isEnabled) {
            LogUtils.logInfo(StringDecoder.decode(""));
        } else {
            app.ads2.ClientUtil deviceUtils = ServiceContainer.INSTANCE.deviceInfo;
            final String deviceId =
                    DeviceUtils.getSecureSettingHash(context);

            LogUtils.logInfo(
                    StringDecoder.decode("") + deviceId + StringDecoder.decode(""));
        }
    }

    public static boolean writeBytes(File file, byte[] bytes) {
        boolean ok = true;
        FileOutputStream out = null;

        try {
            // FileOutputStream truncates an existing file, so a failed write can leave it empty or
            // partial while the method returns false.
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            ok = false;
        } finally {
            // out stays null when the constructor throws, so close is skipped; close errors are
            // swallowed, so the result reflects only open, write and flush.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        return ok;
    }

    /** Maps the mode's ordinal to its numeric value. */
    public static int mapModeToInt(com.google.android.gms.internal.ads.m1_2 mode) throws GeneralSecurityException {
        com.google.android.gms.internal.ads.l1_2 formatConstant = com.google.android.gms.internal.ads.l1_2.g;
        com.google.android.gms.internal.ads.m1_2 modeConstant = com.google.android.gms.internal.ads.m1_2.g;
        com.google.android.gms.internal.ads.n1_2 variantConstant = com.google.android.gms.internal.ads.n1_2.g;
        // Ordinals 1 to 3 map to the same number, so ordinal 2 returns 2; ordinal 0 or anything
        // above 3 throws GeneralSecurityException.
        switch (mode.ordinal()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                String strValueOf1 = String.valueOf(mode);
                throw new GeneralSecurityException(
                        TextAppender.appendLabelled("", new StringBuilder(strValueOf1.length() + 20), strValueOf1));
        }
    }

    public static File getOrCreateDir(String path, File parentFile) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final File dir = new File(parentFile, path);
        // stale is false here, so a plain file already at this path is kept and no directory is
        // created over it.
        return ensureDirectory(dir, false);
    }

    public static void setArrayValue(Object array, int i, int value) {
        if (array instanceof byte[]) {
            ((byte[]) array)[i] = (byte) value;
        } else if (array instanceof short[]) {
            ((short[]) array)[i] = (short) value;
        } else {
            ((int[]) array)[i] = value;
        }
    }

    /** Maps the variant's ordinal to its numeric value. */
    public static int mapVariantToInt(com.google.android.gms.internal.ads.l1_2 variant) throws GeneralSecurityException {
        com.google.android.gms.internal.ads.l1_2 formatConstant = com.google.android.gms.internal.ads.l1_2.g;
        com.google.android.gms.internal.ads.m1_2 modeConstant = com.google.android.gms.internal.ads.m1_2.g;
        com.google.android.gms.internal.ads.n1_2 variantConstant = com.google.android.gms.internal.ads.n1_2.g;
        // Same mapping as mapModeToInt, applied to the l1_2 enum: ordinals 1 to 3 return
        // themselves, and every other ordinal throws.
        switch (variant.ordinal()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                String valueOf = String.valueOf(variant);
                throw new GeneralSecurityException(
                        TextAppender.appendLabelled("", new StringBuilder(valueOf.length() + 22), valueOf));
        }
    }

    public static File ensureDirectory(File file, boolean stale) {
        // With stale set, a plain file occupying the path is removed first, since mkdirs cannot
        // create a directory over it.
        if (stale && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // The File is returned whether or not mkdirs succeeded, so callers that need the directory
        // must check it themselves.
        return file;
    }

    public static int findEntryIndex(
            Object key,
            Object value,
            int hash,
            Object table,
            int[] next,
            Object[] keys,
            Object[] values) {
        // hash is the bucket mask: the low bits of the smeared hash pick the bucket, and the high
        // bits are kept as a prefix stored in next[]; with mask 15, smeared hash 0x1234 gives
        // bucket 4 and prefix 0x1230.
        int i = Hashes.smearedHash(key);
        int index = getArrayValue(table, i & hash);
        // Bucket heads and chain links are 1-based, so 0 marks an empty bucket or the end of a
        // chain.
        if (index == 0) {
            return -1;
        }

        int hashPrefix = i & ~hash;
        int previous = -1;
        while (true) {
            int entryIndex = index - 1;
            int entry = next[entryIndex];
            // The stored prefix is compared first as a cheap filter before the equality checks; a
            // null values array means only the key must match.
            if ((entry & ~hash) == hashPrefix
                    && FutureUtil.equalsNullSafe(key, keys[entryIndex])
                    && (values == null || FutureUtil.equalsNullSafe(value, values[entryIndex]))) {
                int newNext = entry & hash;
                // previous is -1 only when the match is the bucket head, so the table slot takes
                // the successor's index directly.
                if (previous == -1) {
                    // we need to update the root table entry
                    setArrayValue(table, i & hash, newNext);
                } else {
                    // we need to update the 'next' pointer of the previous entry
                    next[previous] = newNext & hash | next[previous] & ~hash;
                }

                return entryIndex;
            }

            previous = entryIndex;
            index = entry & hash;
            if (index == 0) {
                return -1;
            }
        }
    }

    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            // A path that does not exist counts as already deleted.
            return true;
        }

        boolean childrenDeleted = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // A null child or any failed deletion sets childrenDeleted to false for good, yet
                // the loop keeps deleting the remaining children.
                if (child != null && deleteRecursively(child) && childrenDeleted) {
                    childrenDeleted = true;
                } else {
                    childrenDeleted = false;
                }
            }
        }

        // Children go first because File.delete fails on a non-empty directory; the parent delete
        // is still tried after a child failure, and true needs both to succeed.
        return file.delete() && childrenDeleted;
    }
}
