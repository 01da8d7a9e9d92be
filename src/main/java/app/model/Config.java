/*
 * Config is an immutable settings value with a required name, region, timeout, enabled flag, mode
 * and version, and an optional limit, retry, proxy, cache and rules. ConfigBuilder holds boxed or
 * reference copies of each field so that null can mean unset. Its build method checks the six
 * required fields and passes all eleven to the private constructor. toBuilder seeds a builder from
 * an existing instance for copy-and-modify. equals and hashCode read the same eleven fields, with
 * null-aware handling for the optional ones.
 */
package app.model;

import app.util.LongAppender;
import app.util.TextAppender;
import app.util.BoolAppender;
import check.Checks;
import strings.Strings;
import app.util.StringBuilders;
import app.util.TextAppender2;

public final class Config extends Record.Config {
    public final String name, region;
    public final long timeout;
    /**
     * Boxed so that an absent limit is null; the primitive fields timeout, enabled and version
     * cannot be absent.
     */
    public final Long limit;
    public final boolean enabled;
    public final Record.Config.Mode mode;
    public final Report.Section.Retry retry;
    public final Report.Section.Proxy proxy;
    public final Cache cache;
    public final Entries<Report.Section.Part> rules;
    public final int version;

    @Override
    public boolean equals(Object object) {
        if (object == (this)) return true;
        if (!(object instanceof Record.Config))
            return false;
        Record.Config that = (Record.Config) object;
        // Compares field by field against any Record.Config through its getters; optional fields
        // get a null check first, while name, region and mode are dereferenced directly because
        // build guarantees they are non-null.
        return this.name.equals(that.getName())
                && this.region.equals(that.getRegion())
                && this.timeout == that.getTimeout()
                && (this.limit == null ? that.getLimit() == null : this.limit.equals(that.getLimit()))
                && this.enabled == that.isEnabled()
                && this.mode.equals(that.getMode())
                && (this.retry == null ? that.getRetry() == null : this.retry.equals(that.getRetry()))
                && (this.proxy == null ? that.getProxy() == null : this.proxy.equals(that.getProxy()))
                && (this.cache == null ? that.getCache() == null : this.cache.equals(that.getCache()))
                && (this.rules == null ? that.getRules() == null : this.rules.equals(that.getRules()))
                && this.version == that.getVersion();

    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= region.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timeout into the int hash: the high half is XOR-ed into the low half
        // and the compound assignment keeps the low 32 bits; for example, timeout 4294967296
        // (1L<<32) gives 1 ^ 4294967296 = 4294967297, whose low 32 bits are 1.
        h$ ^= (timeout >>> 32) ^ timeout;
        h$ *= 1000003;
        // A null limit contributes 0, the same rule used for the other optional fields below.
        h$ ^= (limit == null) ? 0 : limit.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= enabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= mode.hashCode();
        h$ *= 1000003;
        h$ ^= (retry == null) ? 0 : retry.hashCode();
        h$ *= 1000003;
        h$ ^= (proxy == null) ? 0 : proxy.hashCode();
        h$ *= 1000003;
        h$ ^= (cache == null) ? 0 : cache.hashCode();
        h$ *= 1000003;
        h$ ^= (rules == null) ? 0 : rules.hashCode();
        h$ *= 1000003;
        h$ ^= version;
        return h$;
    }

    @Override
    public String toString() {
        // Builds the text in field order, using appender helpers for name, region, timeout and
        // enabled and plain StringBuilder.append for the rest, with Strings.decode fragments
        // between the values.
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode(""));
        TextAppender.append(builder, name, "");
        TextAppender.append(builder, region, "");
        LongAppender.append(builder, timeout, "");
        // limit is appended as an object, so a null limit prints as the text null.
        builder.append(limit);
        builder.append(Strings.decode(""));
        BoolAppender.append(builder, enabled, "");
        return builder.append(mode).append(Strings.decode("")).append(retry).append(Strings.decode("")).append(proxy)
                .append(Strings.decode("")).append(cache).append(Strings.decode("")).append(rules)
                .append(Strings.decode("")).append(version).append(Strings.decode("")).toString();
    }

    private Config(String name, String region, long timeout, Long limit, boolean enabled, Record.Config.Mode mode, Report.Section.Retry retry, Report.Section.Proxy proxy, Cache cache, Entries<Report.Section.Part> rules, int version) {
        this.name = name;
        this.region = region;
        this.timeout = timeout;
        this.limit = limit;
        this.enabled = enabled;
        this.mode = mode;
        this.retry = retry;
        this.proxy = proxy;
        this.cache = cache;
        this.rules = rules;
        this.version = version;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public Long getLimit() {
        return limit;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Record.Config.Mode getMode() {
        return mode;
    }

    @Override
    public Report.Section.Retry getRetry() {
        return retry;
    }

    @Override
    public Report.Section.Proxy getProxy() {
        return proxy;
    }

    @Override
    public Cache getCache() {
        return cache;
    }

    @Override
    public Entries<Report.Section.Part> getRules() {
        return rules;
    }

    @Override
    public int getVersion() {
        return version;
    }

    /**
     * Returns a builder pre-filled from this instance, so callers can change a few fields and
     * build a new Config while this instance stays unchanged.
     */
    @Override
    public Record.Config.ConfigBuilder toBuilder() {
        return new ConfigBuilder(this);
    }

    public static final class ConfigBuilder extends Record.Config.ConfigBuilder {
        public String name;
        public String region;
        /**
         * Builder fields are boxed even where Config uses primitives, so null marks a value never
         * set; limit, retry, proxy, cache and rules may stay null through build.
         */
        public Long timeout;
        public Long limit;
        public Boolean enabled;
        public Mode mode;
        public Report.Section.Retry retry;
        public Report.Section.Proxy proxy;
        public Cache cache;
        public Entries<Report.Section.Part> rules;
        public Integer version;

        public ConfigBuilder() {

        }

        @Override
        public Record.Config build() {
            // Collects the names of all required properties that were never set.
            String missing = "";
            if (name == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (region == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            // timeout, enabled and version are checked like the object fields, because a null in
            // any of them would otherwise surface only as a NullPointerException when it is
            // unboxed below.
            if (timeout == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (enabled == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (mode == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (version == null)
                missing = Checks.build("", StringBuilders.newStringBuilder(missing));
            if (!missing.isEmpty())
                throw new IllegalStateException(TextAppender2.appendText("", new StringBuilder(), missing));
            // Optional fields pass through as they are, possibly null, and the returned Config
            // shares the rules, retry, proxy and cache references held by the builder.
            return new Config(this.name, this.region, this.timeout, this.limit, this.enabled, this.mode, this.retry, this.proxy, this.cache, this.rules, this.version);
        }

        /**
         * Copies every field through the getters, boxing the primitives from the source, so a
         * builder made this way passes the required-field checks unless a field is later cleared.
         */
        private ConfigBuilder(Config source) {
            this.name = source.getName();
            this.region = source.getRegion();
            this.timeout = source.getTimeout();
            this.limit = source.getLimit();
            this.enabled = source.isEnabled();
            this.mode = source.getMode();
            this.retry = source.getRetry();
            this.proxy = source.getProxy();
            this.cache = source.getCache();
            this.rules = source.getRules();
            this.version = source.getVersion();
        }

        /**
         * Boxes the flag into the nullable field; the builder's other fields have no setter here
         * and are assigned directly as public fields.
         */
        public Record.Config.ConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
