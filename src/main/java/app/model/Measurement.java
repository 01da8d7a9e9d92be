/*
 * Immutable record of one measurement: an optional score, a rank, an active flag, a retry count
 * and first and last seen times, exposed through the Measure getters. Equality and hashing cover
 * all six fields and read the other object only through its getters, so it can equal any Measure
 * with the same values. The nested builder gathers the fields in boxed slots and passes them to
 * the constructor.
 */
package app.model;

import app.model.Report.Section.Part.Measure;

public final class Measurement extends Measure
{
    /**
     * May be null, and the builder never requires it. It is compared with Double.equals, so NaN
     * equals NaN while 0.0 and -0.0 are unequal.
     */
    public final Double score;
    public final int rank;
    public final boolean active;
    public final int retries;
    public final long firstSeen;
    public final long lastSeen;

    public Measurement(Double score, int rank, boolean active, int retries, long firstSeen,
                       long lastSeen)
    {
        this.score = score;
        this.rank = rank;
        this.active = active;
        this.retries = retries;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
    }

    @Override
    public Double getScore()
    {
        return this.score;
    }

    @Override
    public int getRank()
    {
        return this.rank;
    }

    @Override
    public long getLastSeen()
    {
        return this.lastSeen;
    }

    @Override
    public int getRetries()
    {
        return this.retries;
    }

    @Override
    public long getFirstSeen()
    {
        return this.firstSeen;
    }

    @Override
    public boolean isActive()
    {
        return this.active;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Measure) {
            Measure that = (Measure) o;
            return (this.score == null ?
                that.getScore() == null : this.score.equals(that.getScore())) && this.rank == that.getRank() && this.active == that.isActive() && this.retries == that.getRetries() && this.firstSeen == that.getFirstSeen() && this.lastSeen == that.getLastSeen();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.score == null ? 0 : this.score.hashCode();
        h *= 1000003;
        h ^= this.rank;
        h *= 1000003;
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        h ^= this.active ? 1231 : 1237;
        h *= 1000003;
        h ^= this.retries;
        h *= 1000003;
        // XOR-ing the upper 32 bits into the lower ones before the int cast, as Long.hashCode
        // does, keeps times that differ only in their high bits from hashing alike.
        h ^= (int) (this.firstSeen ^ (this.firstSeen >>> 32));
        h *= 1000003;
        h ^= (int) (this.lastSeen ^ (this.lastSeen >>> 32));
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.score);
        sb.append("");
        sb.append(this.rank).append("");
        sb.append(this.active).append("");
        sb.append(this.retries).append("");
        sb.append(this.firstSeen).append("");
        sb.append(this.lastSeen).append("");
        return sb.toString();
    }

    public static final class MeasurementBuilder extends Builder
    {
        public Double score;
        /**
         * All boxed slots except score are unboxed to primitives when build calls the constructor,
         * so leaving any of them null makes build throw NullPointerException.
         */
        public Integer rank;
        public Boolean active;
        public Integer retries;
        public Long firstSeen;
        public Long lastSeen;

        public Measure build()
        {
            String missing = "";
            if (this.rank == null) {
                missing += "";
            }
            if (this.active == null) {
                missing += "";
            }
            if (this.retries == null) {
                missing += "";
            }
            if (this.firstSeen == null) {
                missing += "";
            }
            if (this.lastSeen == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            return new Measurement(this.score, this.rank, this.active, this.retries, this.firstSeen,
                this.lastSeen);
        }
    }
}
