/*
 * Immutable wrapper around a single token string whose equality and hash depend only on that
 * string.
 */
package app.model;

import app.model.Report.Section.Part.Token;

public final class Token2 extends Token
{
    public final String token;

    public Token2(String token)
    {
        this.token = token;
    }

    @Override
    public String getToken()
    {
        return this.token;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }

        if (o instanceof Token) {
            Token that = (Token) o;
            // token is dereferenced without a null check; this equals any Token whose getToken()
            // returns an equal string.
            return (this.token.equals(that.getToken()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Starts at 1 * 1000003 and XORs in the token's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.token.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.token).append("");
        return sb.toString();
    }
}
