/*
 * Blob is an immutable name-and-bytes value built through BlobBuilder, whose setters reject null
 * and whose build refuses to construct while either field is unset. Equality and hashing use the
 * name plus array contents, so it matches any Record.Blob.BlobData through that type's getters.
 */
package app.model;

import app.util.TextAppender;
import check.Checks;
import strings.Strings;
import app.util.StringBuilders;
import app.util.TextAppender2;
import java.util.Arrays;

public final class Blob extends Record.Blob.BlobData {
    public final String name;
    /**
     * The array given to the constructor is stored and returned by getData as the same reference,
     * so later writes to it change the results of equals, hashCode and toString.
     */
    public final byte[] data;

    @Override
    public boolean equals(Object object) {
        // Identity short-circuits first; otherwise any BlobData, not only Blob, is equal when its
        // name and array contents match, with Arrays.equals comparing element by element.
        if (object == (this)) return true;
        if (!(object instanceof Record.Blob.BlobData))
            return false;
        Record.Blob.BlobData that = (Record.Blob.BlobData) object;
        // Reads the array directly when the other side is also a Blob.
        return this.name.equals(that.getName())
                && Arrays.equals(this.data, that instanceof Blob ? ((Blob) that).data
                : that.getData());
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field by multiplying by 1000003 and then XOR-ing, so equal
        // names and equal array contents give equal hashes, as equals requires; Arrays.hashCode
        // hashes contents, not identity.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(data);
        return h$;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode(""));
        TextAppender.append(builder, name, "");
        return builder.append(Arrays.toString(data)).append(Strings.decode("")).toString();
    }

    /**
     * Private, and called only from BlobBuilder.build, so every instance has passed the
     * required-field checks.
     */
    private Blob(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    public static final class BlobBuilder extends Record.Blob.BlobData.BlobBuilder {
        public String name;
        public byte[] data;

        public Record.Blob.BlobData.BlobBuilder setName(String name) {
            // Null is rejected here with NullPointerException, but the public field can still be
            // assigned null directly, which build then catches.
            if (name == null)
                throw new NullPointerException(Strings.decode(""));
            this.name = name;
            return this;
        }

        public Record.Blob.BlobData.BlobBuilder setData(byte[] data) {
            if (data == null)
                throw new NullPointerException(Strings.decode(""));
            this.data = data;
            return this;
        }

        public Record.Blob.BlobData build() {
            // Collects the names of all required properties that were never set.
            String missing = "";
            if (name == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (data == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            // Any non-empty accumulated text means a required field is null, so build throws
            // IllegalStateException instead of returning a partial Blob.
            if (!missing.isEmpty())
                throw new IllegalStateException(TextAppender2.appendText("", new StringBuilder(), missing));
            return new Blob(this.name, this.data);
        }
    }
}
