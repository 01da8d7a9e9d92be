/*
 * Holds five stored fields: a version id, a version label, issue time, expiry time and sequence.
 * The string fields default to empty and the long fields to zero. A static default instance is
 * registered with GeneratedMessage, which answers dynamicMethod and backs the builder and parsing.
 * The static setters write the fields directly.
 */
package app.ads;

import app.ads.StringDecoder;

/** What the store keeps in its preferences of a stored program version: id, label, issue and expiry times, sequence. */
public final class StoredMetadata extends GeneratedMessage<StoredMetadata, MetadataBuilder> implements AdSignalProvider {
    private static final StoredMetadata DEFAULT_INSTANCE;
    // field names are resolved reflectively from the message info
    private String zze = "";
    private String zzf = "";
    private long zzg;
    private long zzh;
    private long zzi;

    static {
        StoredMetadata instance = new StoredMetadata();
        DEFAULT_INSTANCE = instance;
        // Registration at class load makes the default instance available to the generic message
        // code before any parse.
        GeneratedMessage.registerDefaultInstance(StoredMetadata.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        // Dispatches on i minus one. Case 0 returns 1, case 2 the field layout built from the
        // decoded names, case 3 a new instance, case 4 a builder and case 5 the default instance.
        // Any other value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            case 3:
                return new StoredMetadata();
            case 4:
                return new MetadataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StoredMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetadataBuilder newBuilder() {
        // Builders start from the shared default instance, so every field starts at its default.
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StoredMetadata parseFrom(ByteString bytes, ExtensionIndex extensions) {
        // Parsing goes through the generic message code, which uses the default instance and the
        // extension index.
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final String getVersionId() {
        return this.zze;
    }

    public final String getVersionLabel() {
        return this.zzf;
    }

    public final long getIssuedAt() {
        return this.zzg;
    }

    public final long getExpiresAt() {
        return this.zzh;
    }

    public final long getSequence() {
        return this.zzi;
    }

    public static void setVersionId(StoredMetadata message, String versionId) {
        // Calling getClass throws NullPointerException on a null string, so the field never holds
        // null.
        versionId.getClass();
        message.zze = versionId;
    }

    public static void setVersionLabel(StoredMetadata message, String versionLabel) {
        versionLabel.getClass();
        message.zzf = versionLabel;
    }

    public static void setIssuedAt(StoredMetadata message, long issuedAt) {
        message.zzg = issuedAt;
    }

    public static void setExpiresAt(StoredMetadata message, long expiresAt) {
        message.zzh = expiresAt;
    }

    public static void setSequence(StoredMetadata message, long sequence) {
        message.zzi = sequence;
    }
}
