/*
 * Immutable scored entry that holds an id, a category, an optional summary, a creation time and a
 * level, exposed through the Score getters. Equality and hashing cover all five fields and read
 * the other object only through its getters, so it equals any Score holding the same values. The
 * nested builder gathers fields in boxed slots and builds the entry in one call.
 */
package app.model;

import app.model.Report.Section.Part.Content.Details.Ranked.Score;

public final class ScoreEntry extends Score
{
    public final long id;
    public final String category;
    /**
     * The only optional field: equals and hashCode handle null here, and the builder does not
     * require it.
     */
    public final String summary;
    public final long createdAt;
    public final int level;

    public ScoreEntry(long id, String category, String summary, long createdAt, int level)
    {
        this.id = id;
        this.category = category;
        this.summary = summary;
        this.createdAt = createdAt;
        this.level = level;
    }

    @Override
    public String getSummary()
    {
        return this.summary;
    }

    @Override
    public int getLevel()
    {
        return this.level;
    }

    @Override
    public long getCreatedAt()
    {
        return this.createdAt;
    }

    @Override
    public long getId()
    {
        return this.id;
    }

    @Override
    public String getCategory()
    {
        return this.category;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Score) {
            Score that = (Score) o;
            // category is dereferenced without a null check, so it must be non-null; summary is
            // compared null-first, so two entries that both lack a summary still match on that
            // field.
            return this.id == that.getId() && this.category.equals(that.getCategory()) && (this.summary == null ?
                that.getSummary() == null : this.summary.equals(that.getSummary())) &&
                this.createdAt == that.getCreatedAt() && this.level == that.getLevel();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        // Both long fields, id and createdAt, are folded as in Long.hashCode, XOR-ing the high 32
        // bits into the low before the cast.
        h ^= (int) (this.id ^ (this.id >>> 32));
        h *= 1000003;
        h ^= this.category.hashCode();
        h *= 1000003;
        h ^= this.summary == null ? 0 : this.summary.hashCode();
        h *= 1000003;
        h ^= (int) (this.createdAt ^ (this.createdAt >>> 32));
        h *= 1000003;
        // Multiplying by 1000003 before each XOR makes field order matter, so swapping the values
        // of two int fields normally changes the result.
        h ^= this.level;
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.id).append("");
        sb.append(this.category).append("");
        sb.append(this.summary).append("");
        sb.append(this.createdAt).append("");
        sb.append(this.level).append("");
        return sb.toString();
    }

    public static final class ScoreEntryBuilder extends Builder
    {
        /**
         * id, createdAt and level are boxed here and unboxed by the constructor call in build, so
         * leaving any of them null makes build throw NullPointerException.
         */
        public Long id;
        public String category;
        public String summary;
        public Long createdAt;
        public Integer level;

        public Score build()
        {
            String missing = "";
            if (this.id == null) {
                missing += "";
            }
            if (this.category == null) {
                missing += "";
            }
            if (this.createdAt == null) {
                missing += "";
            }
            if (this.level == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            return new ScoreEntry(this.id, this.category, this.summary, this.createdAt, this.level);
        }
    }
}
