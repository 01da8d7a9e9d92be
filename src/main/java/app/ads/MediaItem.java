/*
 * Holds a media item's five parts and compares and hashes items by value.
 */
package app.ads;

// A media item: its id, clipping settings, where it is loaded from, live settings and metadata.
public final class MediaItem {
    public final String mediaId;
    public final Sentinel clipping;
    public final UriLists localConfiguration;
    public final ClassEqualityMarker liveConfiguration;
    public final EmptyKeyHolder mediaMetadata;

    public MediaItem(String mediaId, Sentinel clipping, UriLists localConfiguration,
            ClassEqualityMarker liveConfiguration, EmptyKeyHolder mediaMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) obj;
        // Only clipping is compared through its own equals, so this item's clipping must not be
        // null; the other four fields may be null on either side.
        return DeviceUtils2.equalsNullSafe(this.mediaId, other.mediaId)
                && this.clipping.equals(other.clipping)
                && DeviceUtils2.equalsNullSafe(this.localConfiguration, other.localConfiguration)
                && DeviceUtils2.equalsNullSafe(this.liveConfiguration, other.liveConfiguration)
                && DeviceUtils2.equalsNullSafe(this.mediaMetadata, other.mediaMetadata);
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, in int arithmetic that wraps. With
        // mediaId hash 1, localConfiguration null, liveConfiguration 2, clipping 3 and
        // mediaMetadata 4, the result is 925540. Only localConfiguration may be null here.
        int result = this.mediaId.hashCode() * 31;
        UriLists local = this.localConfiguration;
        result = (result + (local != null ? local.hashCode() : 0)) * 31;
        result = (result + this.liveConfiguration.hashCode()) * 31;
        result = (result + this.clipping.hashCode()) * 31;
        return result + this.mediaMetadata.hashCode();
    }
}
