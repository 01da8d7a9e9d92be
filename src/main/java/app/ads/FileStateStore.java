/*
 * Persists downloaded program versions on disk and tracks the current and previous versions in
 * SharedPreferences. store writes a request's program and config bytes into a per-version
 * directory and can verify the program with a KeyVerifier. It then saves the request header as
 * Base64 metadata under the current key, moves the old value to the previous key, and deletes
 * every other version directory. saveMetadata rewrites only the config file and the current
 * metadata of a version. Both writers hold the class-wide LOCK, and each outcome is reported as a
 * numeric event code with a timestamp to the optional EventSink.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import encoding.Base642;
import app.ads.StringDecoder;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.HashSet;

public final class FileStateStore {
    /**
     * Static, so stores from every instance are serialized against each other.
     */
    public static final Object LOCK = new Object();
    /**
     * Decides which extension index readStoredMetadata uses when parsing: the global index when
     * true, the empty one when false.
     */
    public boolean enabled = false;
    public final Context context;
    public final EventSink listener;
    public final SharedPreferences preferences;
    /**
     * The version number as text. It names the subdirectory that holds version folders and is
     * appended to both preference keys.
     */
    public final String versionSuffix;

    public FileStateStore(Context context, com.google.android.gms.internal.ads.i2_2 versionInfo, EventSink listener, boolean enabled) {
        this.context = context;
        Integer valueOf = Integer.valueOf(versionInfo.f);
        String str = "";
        this.versionSuffix = valueOf.toString();
        // Mode 0 opens the preferences file as private to the app.
        this.preferences = context.getSharedPreferences(StringDecoder.decode(str), 0);
        this.listener = listener;
        this.enabled = enabled;
    }

    /**
     * Copies five header fields into a new StoredMetadata and returns its serialized bytes as
     * Base64; readStoredMetadata parses this form back.
     */
    public static String serializeMetadata(SyncRequest request) {
        MetadataBuilder builder = StoredMetadata.newBuilder();
        // Each setter first copies the builder's instance if it was already built.
        String versionId = request.getHeader().getVersionId();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StoredMetadata.setVersionId((StoredMetadata) builder.instance, versionId);
        String versionLabel = request.getHeader().getVersionLabel();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StoredMetadata.setVersionLabel((StoredMetadata) builder.instance, versionLabel);
        long issuedAt = request.getHeader().getIssuedAt();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StoredMetadata.setIssuedAt((StoredMetadata) builder.instance, issuedAt);
        long expiresAt = request.getHeader().getExpiresAt();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StoredMetadata.setExpiresAt((StoredMetadata) builder.instance, expiresAt);
        long sequence = request.getHeader().getSequence();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        StoredMetadata.setSequence((StoredMetadata) builder.instance, sequence);
        return Base642.encode(((StoredMetadata) builder.build()).toByteString().toByteArray());
    }

    public final boolean store(SyncRequest request, DispatchAdapter async) {
        long currentTime = System.currentTimeMillis();
        synchronized (LOCK) {
            // Storing the version that is already current is refused with event 4014, and nothing
            // is written.
            StoredMetadata metadata = readStoredMetadata(1);
            String key = request.getHeader().getVersionId();
            if (metadata != null && metadata.getVersionId().equals(key)) {
                reportEvent(4014, currentTime);
                return false;
            }
            long longValue = System.currentTimeMillis();
            File versionDir = getVersionDir(key);
            // An existing directory is reused: its directory and file state is logged as event
            // 4023 and event 4015 is reported, but the write continues.
            if (versionDir.exists()) {
                boolean isDirectory = versionDir.isDirectory();
                String dirState = StringDecoder.decode("");
                String otherDirState = StringDecoder.decode("");
                if (true != isDirectory) {
                    dirState = otherDirState;
                }
                boolean isFile = versionDir.isFile();
                String fileState = StringDecoder.decode("");
                String otherFileState = StringDecoder.decode("");
                if (true != isFile) {
                    fileState = otherFileState;
                }
                StringBuilder sb = new StringBuilder(dirState.length() + 5 + fileState.length());
                sb.append(StringDecoder.decode(""));
                sb.append(dirState);
                sb.append(StringDecoder.decode(""));
                sb.append(fileState);
                String message = sb.toString();
                EventSink listener = this.listener;
                if (listener != null) {
                    listener.onLog(4023, longValue, message);
                }
                reportEvent(4015, longValue);
            } else if (!versionDir.mkdirs()) {
                String prefix = StringDecoder.decode("");
                boolean canWrite = versionDir.canWrite();
                String str2 = "";
                String writeState = StringDecoder.decode(str2);
                if (true != canWrite) {
                    writeState = StringDecoder.decode(str2);
                }
                String concat = writeState.length() != 0 ? prefix.concat(writeState) : new String(prefix);
                EventSink listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onLog(4024, longValue, concat);
                }
                reportEvent(4015, longValue);
                return false;
            }
            File versionDir2 = getVersionDir(key);
            File file = new File(versionDir2, StringDecoder.decode(""));
            File file2 = new File(versionDir2, StringDecoder.decode(""));
            // Writes the program bytes and then the config bytes. A failure reports event 4016 or
            // 4017 and returns without deleting the directory.
            if (!FileUtils.writeBytes(file, request.getProgram().toByteArray())) {
                reportEvent(4016, currentTime);
                return false;
            } else if (!FileUtils.writeBytes(file2, request.getConfig().toByteArray())) {
                reportEvent(4017, currentTime);
                return false;
            }
            // With a verifier, a program that fails verification or throws a
            // GeneralSecurityException is rejected with event 4018 and its whole directory is
            // deleted. A null adapter skips verification.
            if (async != null) {
                boolean verified;
                try {
                    verified = ((KeyVerifier) async.target).verify(file);
                } catch (GeneralSecurityException e) {
                    verified = false;
                }
                if (!verified) {
                    reportEvent(4018, currentTime);
                    FileUtils.deleteRecursively(versionDir2);
                    return false;
                }
            }
            String serialized = serializeMetadata(request);
            long longValue2 = System.currentTimeMillis();
            // The old current value is read before the edit so the same commit can shift it into
            // the previous slot. When there is no current value, the previous slot keeps what it
            // held.
            String string = this.preferences.getString(getCurrentKey(), null);
            SharedPreferences.Editor edit = this.preferences.edit();
            String currentKey = getCurrentKey();
            edit.putString(currentKey, serialized);
            if (string != null) {
                edit.putString(getPreviousKey(), string);
            }
            // A failed commit reports event 4019 and leaves the written files in place.
            if (!edit.commit()) {
                reportEvent(4019, longValue2);
                return false;
            }
            // Collects the version ids now stored as current and previous, so the cleanup below
            // keeps at most those two directories.
            HashSet hashSet = new HashSet();
            StoredMetadata metadata2 = readStoredMetadata(1);
            if (metadata2 != null) {
                hashSet.add(metadata2.getVersionId());
            }
            StoredMetadata metadata3 = readStoredMetadata(2);
            if (metadata3 != null) {
                hashSet.add(metadata3.getVersionId());
            }
            // Remove every version directory that is neither current nor previous.
            for (File file3 : new File(this.context.getDir(StringDecoder.decode(""), 0), this.versionSuffix).listFiles()) {
                if (!hashSet.contains(file3.getName())) {
                    FileUtils.deleteRecursively(file3);
                }
            }
            // Event 5014 marks a complete, successful store.
            reportEvent(5014, currentTime);
            return true;
        }
    }

    /**
     * Overwrites the config file and the current metadata for the request's version. It does not
     * create the directory, shift the previous slot or clean up other versions.
     */
    public final boolean saveMetadata(SyncRequest request) {
        long currentTime = System.currentTimeMillis();
        synchronized (LOCK) {
            File versionDir = getVersionDir(request.getHeader().getVersionId());
            if (!FileUtils.writeBytes(new File(versionDir, StringDecoder.decode("")), request.getConfig().toByteArray())) {
                reportEvent(4020, currentTime);
                return false;
            }
            String serialized = serializeMetadata(request);
            SharedPreferences.Editor edit = this.preferences.edit();
            String currentKey = getCurrentKey();
            edit.putString(currentKey, serialized);
            // Reports event 5015 when the commit succeeds and 4021 when it fails, and returns the
            // commit result either way.
            boolean commit = edit.commit();
            if (commit) {
                reportEvent(5015, currentTime);
            } else {
                reportEvent(4021, currentTime);
            }
            return commit;
        }
    }

    /**
     * The path is the app directory, then versionSuffix, then the version id; getDir creates the
     * app directory if it is absent.
     */
    public final File getVersionDir(String str) {
        return new File(new File(this.context.getDir(StringDecoder.decode(""), 0), this.versionSuffix), str);
    }

    /**
     * Builds the previous-slot preference key as a decoded prefix followed by versionSuffix.
     */
    public final String getPreviousKey() {
        String valueOf = String.valueOf(this.versionSuffix);
        String prefix = StringDecoder.decode("");
        return valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
    }

    /**
     * Builds the current-slot preference key as a decoded prefix followed by versionSuffix.
     */
    public final String getCurrentKey() {
        String valueOf = String.valueOf(this.versionSuffix);
        String prefix = StringDecoder.decode("");
        return valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
    }

    /**
     * Event codes reach onTick only when a sink was given; with a null sink they are dropped.
     */
    public final void reportEvent(int i, long j) {
        EventSink listener = this.listener;
        if (listener != null) {
            listener.onTick(i, j);
        }
    }

    // 1 reads the current entry, any other value the previous one.
    public final StoredMetadata readStoredMetadata(int i) {
        String string;
        if (i == 1) {
            string = this.preferences.getString(getCurrentKey(), null);
        } else {
            string = this.preferences.getString(getPreviousKey(), null);
        }
        // A missing entry returns null without reporting any event.
        if (string == null) {
            return null;
        }
        long currentTime = System.currentTimeMillis();
        try {
            if (false) {
                throw (AdIoException) null;
            }
            // Decodes the Base64 text and parses it. A NullPointerException reports event 2029 and
            // any other RuntimeException reports 2032; both cases return null.
            byte[] bytes = Base642.decode(string);
            ByteString empty = ByteString.EMPTY;
            return StoredMetadata.parseFrom(ByteString.copyFrom(bytes, 0, bytes.length), this.enabled ? ExtensionIndex.getGlobalInstance() : ExtensionIndex.EMPTY);
        } catch (AdIoException e) {
            return null;
        } catch (NullPointerException e) {
            reportEvent(2029, currentTime);
            return null;
        } catch (RuntimeException e) {
            reportEvent(2032, currentTime);
            return null;
        }
    }
}
