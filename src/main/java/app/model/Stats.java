/*
 * Stats is an immutable record of a result code, host, port, retry count, start and end times, a
 * byte count and an optional error text, produced by StatsBuilder. The builder holds every field
 * as a nullable box or reference. Its build method rejects any of the seven required fields left
 * null and unboxes the numbers into the private constructor. equals, hashCode and toString each
 * walk the same eight fields in declaration order, and error is the only one allowed to be null.
 */
package app.model;

import app.util.IntAppender;
import app.util.LongAppender;
import app.util.TextAppender;
import check.Checks;
import strings.Strings;
import app.builders.LastAppender;
import app.util.StringBuilders;
import app.util.TextAppender2;

public final class Stats extends Record.Stats {

    public final int code;
    public final String host;
    public final int port, retries;
    public final long startTime, endTime, bytes;
    /**
     * The only nullable field; build never checks it.
     */
    public final String error;

    @Override
    public boolean equals(Object object) {
        if (object == (this)) return true;
        if (!(object instanceof Record.Stats))
            return false;
        Record.Stats that = (Record.Stats) object;
        // Compared against any Record.Stats through its getters; host is dereferenced directly
        // because build refuses a null host.
        return this.code == that.getCode()
                && this.host.equals(that.getHost())
                && this.port == that.getPort()
                && this.retries == that.getRetries()
                && this.startTime == that.getStartTime()
                && this.endTime == that.getEndTime()
                && this.bytes == that.getBytes()
                && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));

    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= code;
        h$ *= 1000003;
        h$ ^= host.hashCode();
        h$ *= 1000003;
        h$ ^= port;
        h$ *= 1000003;
        h$ ^= retries;
        h$ *= 1000003;
        // Each long is folded as (v >>> 32) ^ v and the compound XOR keeps the low 32 bits; for
        // example, startTime 4294967301 (2^32 + 5) folds to 1 ^ 4294967301 = 2^32 + 4, whose low
        // bits are 4.
        h$ ^= (startTime >>> 32) ^ startTime;
        h$ *= 1000003;
        h$ ^= (endTime >>> 32) ^ endTime;
        h$ *= 1000003;
        h$ ^= (bytes >>> 32) ^ bytes;
        h$ *= 1000003;
        h$ ^= (error == null) ? 0 : error.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode(""));
        IntAppender.append(builder, code, "");
        TextAppender.append(builder, host, "");
        IntAppender.append(builder, port, "");
        IntAppender.append(builder, retries, "");
        LongAppender.append(builder, startTime, "");
        LongAppender.append(builder, endTime, "");
        LongAppender.append(builder, bytes, "");
        // LastAppender.append returns the finished String, so it closes the text after the error
        // field, which may be null.
        return LastAppender.append(builder, error, "");
    }

    private Stats(int code, String host, int port, int retries, long startTime, long endTime, long bytes, String error) {
        this.code = code;
        this.host = host;
        this.port = port;
        this.retries = retries;
        this.startTime = startTime;
        this.endTime = endTime;
        this.bytes = bytes;
        this.error = error;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public int getRetries() {
        return retries;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getBytes() {
        return bytes;
    }

    @Override
    public String getError() {
        return error;
    }

    public static final class StatsBuilder extends Record.Stats.StatsBuilder {
        public Integer code;
        public String host;
        public Integer port;
        public Integer retries;
        public Long startTime;
        public Long endTime;
        public Long bytes;
        public String error;

        /**
         * The builder's fields are set by direct assignment with no setters, so every null check
         * happens here in build.
         */
        public Record.Stats build() {
            // Collects the names of all required properties that were never set.
            String missing = "";
            if (code == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (host == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (port == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (retries == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            // The six boxed numeric fields must be checked, because the constructor takes
            // primitives and unboxing a null would throw NullPointerException.
            if (startTime == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (endTime == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (bytes == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (!missing.isEmpty())
                throw new IllegalStateException(TextAppender2.appendText("", new StringBuilder(), missing));
            // error passes through unchecked and may be null; the numeric boxes are unboxed here,
            // after the checks above.
            return new Stats(this.code, this.host, this.port, this.retries, this.startTime, this.endTime, this.bytes, this.error);
        }
    }
}
