/*
 * Immutable wrapper around a single code string whose equality and hash depend only on that code,
 * so it equals any Retry reporting an equal getCode().
 */
package app.model;

import app.model.Report.Section.Retry;

public final class Identifier extends Retry
{
    public final String code;

    public Identifier(String code)
    {
        this.code = code;
    }

    @Override
    public String getCode()
    {
        return this.code;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }

        if (o instanceof Retry) {
            Retry that = (Retry) o;
            // code is dereferenced without a null check, so it must be non-null for equals to
            // work.
            return (this.code.equals(that.getCode()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // For code "a" (hash 97): 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.code.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.code).append("");
        return sb.toString();
    }
}
