/*
 * Immutable record of a size, a location, an owner and an enabled flag, exposed through the Proxy
 * getters. Equality and hashing cover all four fields and read the other object only through those
 * getters, so an instance equals any Proxy with the same values. The nested builder gathers the
 * fields in boxed slots and builds the instance.
 */
package app.model;

import app.model.Report.Section.Proxy;

public final class Ticket extends Proxy
{
    public final int size;
    public final String location;
    public final String owner;
    public final boolean enabled;

    public Ticket(int size, String location, String owner, boolean enabled)
    {
        this.size = size;
        this.location = location;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public String getOwner()
    {
        return this.owner;
    }

    @Override
    public int getSize()
    {
        return this.size;
    }

    @Override
    public String getLocation()
    {
        return this.location;
    }

    @Override
    public boolean isEnabled()
    {
        return this.enabled;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof Proxy) {
            Proxy that = (Proxy) o;
            // The int size is compared first, so the string comparisons run only when sizes match;
            // location and owner are dereferenced directly and must be non-null.
            return this.size == that.getSize() && this.location.equals(that.getLocation()) && this.owner.equals(
                that.getOwner()) && this.enabled == that.isEnabled();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.size;
        h *= 1000003;
        h ^= this.location.hashCode();
        h *= 1000003;
        h ^= this.owner.hashCode();
        h *= 1000003;
        // 1231 and 1237 match Boolean.hashCode for true and false, so the flag changes the final
        // hash.
        h ^= this.enabled ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.size).append("");
        sb.append(this.location).append("");
        sb.append(this.owner).append("");
        sb.append(this.enabled).append("");
        return sb.toString();
    }

    public static final class TicketBuilder extends Builder
    {
        /**
         * size and enabled are boxed so an unset value is null; build unboxes them into the
         * primitive constructor parameters, so leaving either null makes build throw
         * NullPointerException.
         */
        public Integer size;
        public String location;
        public String owner;
        public Boolean enabled;

        public Proxy build()
        {
            String missing = "";
            if (this.size == null) {
                missing += "";
            }
            if (this.location == null) {
                missing += "";
            }
            if (this.owner == null) {
                missing += "";
            }
            if (this.enabled == null) {
                missing += "";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("" + missing);
            }
            return new Ticket(this.size, this.location, this.owner, this.enabled);
        }
    }
}
