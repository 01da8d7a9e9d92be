/*
 * Builds StoredMetadata values, each starting from StoredMetadata's default instance.
 */
package app.ads;

public final class MetadataBuilder extends MessageBuilder2<StoredMetadata, MetadataBuilder> {
    public MetadataBuilder() {
        super(StoredMetadata.getDefaultInstance());
    }
}
