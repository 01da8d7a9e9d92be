/*
 * Immutable key, value and timestamp triple exposed through the Metric getters, with value-based
 * equality and hashing that read the other object only through those getters. The nested builder
 * gathers the three fields and passes them to the constructor.
 */
package app.model;

import app.model.Report.Section.Part.Content.Details.Metric;

public final class MetricSample extends Metric
{
    public final String key;
    public final String value;
    public final long timestamp;

    public MetricSample(String key, String value, long timestamp)
    {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp()
    {
        return this.timestamp;
    }

    @Override
    public String getValue()
    {
        return this.value;
    }

    @Override
    public String getKey()
    {
        return this.key;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Metric) {
            Metric that = (Metric) o;
            // key and value are dereferenced without null checks, so both must be non-null; &&
            // stops at the first mismatch, so value is read only when the keys already match.
            return this.key.equals(that.getKey()) && this.value.equals(that.getValue()) &&
                this.timestamp == that.getTimestamp();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.key.hashCode();
        h *= 1000003;
        h ^= this.value.hashCode();
        h *= 1000003;
        // The long timestamp is folded to an int the same way Long.hashCode does it, so both
        // halves of the value affect the hash.
        h ^= (int) (this.timestamp ^ (this.timestamp >>> 32));
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.key).append("");
        sb.append(this.value).append("");
        sb.append(this.timestamp).append("");
        return sb.toString();
    }

    public static final class MetricSampleBuilder extends Builder
    {
        public String key;
        public String value;
        /**
         * Boxed so an unset timestamp is null; build unboxes it into the long parameter, so a null
         * here makes build throw NullPointerException.
         */
        public Long timestamp;

        public Metric build()
        {
            String missing = "";
            if (this.key == null) {
                missing += "";
            }
            if (this.value == null) {
                missing += "";
            }
            if (this.timestamp == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            return new MetricSample(this.key, this.value, this.timestamp);
        }
    }
}
