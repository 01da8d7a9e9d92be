/*
 * Group is an immutable pair of an Entries collection of blob data and an optional title, compared
 * with any Record.Blob through its getters. entries must be non-null, because equals and hashCode
 * dereference it, while title is null-checked in both.
 */
package app.model;

import strings.Strings;
import app.builders.LastAppender;

public final class Group extends Record.Blob {
    public final Entries<Record.Blob.BlobData> entries;
    public final String title;

    @Override
    public boolean equals(Object object) {
        if (object == (this)) return true;
        if (!(object instanceof Record.Blob))
            return false;
        Record.Blob that = (Record.Blob) object;
        return this.entries.equals(that.getEntries())
                && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()));
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= entries.hashCode();
        h$ *= 1000003;
        // A null title contributes 0, matching the null-aware title comparison in equals.
        h$ ^= (title == null) ? 0 : title.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return LastAppender.append(new StringBuilder().append(Strings.decode("")).append(entries)
                .append(Strings.decode("")), title, "");
    }

    private Group(Entries<Record.Blob.BlobData> entries, String title) {
        this.entries = entries;
        this.title = title;
    }

    @Override
    public Entries<Record.Blob.BlobData> getEntries() {
        return entries;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
