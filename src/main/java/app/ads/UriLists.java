/*
 * Holds a Uri and two lists; equals compares all three, and hashCode combines all three.
 */
package app.ads;

import android.net.Uri;

import java.util.List;

public final class UriLists {
    public final Uri uri;
    public final List tags;
    public final List ids;

    /**
     * The constructor takes uri, ids and then tags, while the fields declare tags before ids; a
     * null uri or list makes equals and hashCode throw NullPointerException.
     */
    public UriLists(Uri uri, List ids, List tags) {
        this.uri = uri;
        this.ids = ids;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriLists)) {
            return false;
        }
        UriLists uriLists = (UriLists) obj;
        return this.uri.equals(uriLists.uri) && DeviceUtils2.equalsNullSafe(null, null) && DeviceUtils2.equalsNullSafe(null, null) && DeviceUtils2.equalsNullSafe(null, null) && this.ids.equals(uriLists.ids) && DeviceUtils2.equalsNullSafe(null, null) && this.tags.equals(uriLists.tags) && DeviceUtils2.equalsNullSafe(null, null);
    }

    @Override
    public final int hashCode() {
        // Equal fields give equal hashes, and the int arithmetic wraps on overflow; for example,
        // hashes of 0 for uri and tags and 1 for ids give 961 * 31 = 29791.
        return (((this.uri.hashCode() * 923521) + this.ids.hashCode()) * 961 + this.tags.hashCode()) * 31;
    }
}
