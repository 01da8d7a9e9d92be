/*
 * Item is an immutable record of six required label, tag, size, owner, path and mime fields plus
 * an optional Config and Blob, created through ItemBuilder. The builder keeps size boxed so that
 * null marks it unset. Its build method rejects any of the six required fields left null, and
 * toBuilder copies an existing Item back into a builder for modification. equals and hashCode
 * cover all eight fields and treat config and blob as nullable.
 */
package app.model;

import check.Checks;
import app.util.IntAppender;
import strings.Strings;
import app.util.TextAppender;
import app.util.StringBuilders;
import app.util.TextAppender2;

public final class Item extends Record {
    public final String label, tag;
    public final int size;
    public final String owner, path, mime;
    public final Record.Config config;
    /**
     * config and blob may be null; the other reference fields are never null once built, because
     * build checks them.
     */
    public final Record.Blob blob;

    @Override
    public boolean equals(Object object) {
        if (object == (this)) return true;
        if (!(object instanceof Record))
            return false;
        Record that = (Record) object;
        // Matches any Record through its getters, so equality does not depend on the concrete
        // class; label, tag, owner, path and mime are dereferenced without null checks because
        // build has already checked them.
        return this.label.equals(that.getLabel())
                && this.tag.equals(that.getTag())
                && this.size == that.getSize()
                && this.owner.equals(that.getOwner())
                && this.path.equals(that.getPath())
                && this.mime.equals(that.getMime())
                && (this.config == null ? that.getConfig() == null : this.config.equals(that.getConfig()))
                && (this.blob == null ? that.getBlob() == null : this.blob.equals(that.getBlob()));

    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= label.hashCode();
        h$ *= 1000003;
        h$ ^= tag.hashCode();
        h$ *= 1000003;
        // An int needs no folding, so size is XOR-ed in as its own value before the next multiply
        // by 1000003.
        h$ ^= size;
        h$ *= 1000003;
        h$ ^= owner.hashCode();
        h$ *= 1000003;
        h$ ^= path.hashCode();
        h$ *= 1000003;
        h$ ^= mime.hashCode();
        h$ *= 1000003;
        h$ ^= (config == null) ? 0 : config.hashCode();
        h$ *= 1000003;
        h$ ^= (blob == null) ? 0 : blob.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode(""));
        TextAppender.append(builder, label, "");
        TextAppender.append(builder, tag, "");
        IntAppender.append(builder, size, "");
        TextAppender.append(builder, owner, "");
        TextAppender.append(builder, path, "");
        TextAppender.append(builder, mime, "");
        // config and blob go through StringBuilder.append(Object), so each prints its own toString
        // or the text null.
        return builder.append(config).append(Strings.decode("")).append(blob).append(Strings.decode(""))
                .toString();
    }

    private Item(String label, String tag, int size, String owner, String path, String mime, Record.Config config, Record.Blob blob) {
        this.label = label;
        this.tag = tag;
        this.size = size;
        this.owner = owner;
        this.path = path;
        this.mime = mime;
        this.config = config;
        this.blob = blob;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getMime() {
        return mime;
    }

    @Override
    public Record.Config getConfig() {
        return config;
    }

    @Override
    public Record.Blob getBlob() {
        return blob;
    }

    /**
     * Hands back a builder holding this Item's values; building it unchanged yields an Item equal
     * to this one.
     */
    @Override
    public Record.ItemBuilder toBuilder() {
        return new ItemBuilder(this);
    }

    public static final class ItemBuilder extends Record.ItemBuilder {
        public String label;
        public String tag;
        /**
         * Boxed so that an unset size is null and can be caught by build, which then unboxes it
         * for the constructor.
         */
        public Integer size;
        public String owner;
        public String path;
        public String mime;
        public Record.Config config;
        public Record.Blob blob;

        public ItemBuilder() {

        }

        private ItemBuilder(Item source) {
            this.label = source.getLabel();
            this.tag = source.getTag();
            // The int from getSize is auto-boxed into the Integer field.
            this.size = source.getSize();
            this.owner = source.getOwner();
            this.path = source.getPath();
            this.mime = source.getMime();
            this.config = source.getConfig();
            this.blob = source.getBlob();
        }

        @Override
        public Record build() {
            // Collects the names of all required properties that were never set.
            String missing = "";
            if (label == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (tag == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            // This check matters beyond reporting: passing a null size to the int constructor
            // parameter would throw NullPointerException.
            if (size == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (owner == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (path == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (mime == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (!missing.isEmpty())
                throw new IllegalStateException(TextAppender2.appendText("", new StringBuilder(), missing));
            // config and blob are optional and pass through as set, including null.
            return new Item(this.label, this.tag, this.size, this.owner, this.path, this.mime, this.config, this.blob);
        }
    }
}
