/*
 * Immutable labelled time span with optional detail text, exposed through the Window getters.
 * Equality and hashing cover start, end, label and detail and read the other object only through
 * its getters, so an instance equals any Window with the same values. The nested builder gathers
 * the fields and passes them to the constructor.
 */
package app.model;

import app.model.Report.Section.Part.Content.Details.Window;

public final class TimedEvent extends Window
{
    /**
     * Stored as given: nothing checks that startMillis is at most endMillis, so a span can be
     * reversed or empty.
     */
    public final long startMillis;
    public final long endMillis;
    public final String label;
    public final String detail;

    public TimedEvent(long startMillis, long endMillis, String label, String detail)
    {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public long getStartMillis()
    {
        return this.startMillis;
    }

    @Override
    public String getLabel()
    {
        return this.label;
    }

    @Override
    public long getEndMillis()
    {
        return this.endMillis;
    }

    @Override
    public String getDetail()
    {
        return this.detail;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Window) {
            Window that = (Window) o;
            // The two long comparisons run first; label is dereferenced directly and must be
            // non-null, while detail is compared with a null check.
            return this.startMillis == that.getStartMillis() && this.endMillis == that.getEndMillis() && this.label.equals(that.getLabel()) && (this.detail == null ?
                that.getDetail() == null : this.detail.equals(that.getDetail()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        // Each long is folded to an int as in Long.hashCode, so two spans that differ only in the
        // upper 32 bits of a time still hash differently.
        h ^= (int) (this.startMillis ^ (this.startMillis >>> 32));
        h *= 1000003;
        h ^= (int) (this.endMillis ^ (this.endMillis >>> 32));
        h *= 1000003;
        h ^= this.label.hashCode();
        h *= 1000003;
        h ^= this.detail == null ? 0 : this.detail.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.startMillis).append("");
        sb.append(this.endMillis).append("");
        sb.append(this.label).append("");
        sb.append(this.detail).append("");
        return sb.toString();
    }

    public static final class TimedEventBuilder extends Builder
    {
        /**
         * Boxed so an unset time is null; both are unboxed into long parameters in build, so
         * leaving either null makes build throw NullPointerException.
         */
        public Long startMillis;
        public Long endMillis;
        public String label;
        public String detail;

        public Window build()
        {
            String missing = "";
            if (this.startMillis == null) {
                missing += "";
            }
            if (this.endMillis == null) {
                missing += "";
            }
            if (this.label == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            // detail may still be null here, since the builder never requires it.
            return new TimedEvent(this.startMillis, this.endMillis, this.label, this.detail);
        }
    }
}
