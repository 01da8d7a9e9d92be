/*
 * Token is an immutable key and secret pair whose equals, hashCode and toString use both strings,
 * and whose equals accepts any Record.Token through its getters.
 */
package app.model;

import app.util.TextAppender;
import strings.Strings;
import app.builders.LastAppender;

public final class Token extends Record.Token {
    /**
     * Both fields are dereferenced in equals and hashCode without null checks, so both must be
     * non-null when constructed.
     */
    public final String key, secret;

    @Override
    public boolean equals(Object object) {
        if (object == (this)) return true;
        if (!(object instanceof Record.Token))
            return false;
        Record.Token that = (Record.Token) object;
        return this.key.equals(that.getKey())
                && this.secret.equals(that.getSecret());
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-and-XOR scheme as the other records, over key and then
        // secret.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= key.hashCode();
        h$ *= 1000003;
        h$ ^= secret.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode(""));
        TextAppender.append(builder, key, "");
        return LastAppender.append(builder, secret, "");
    }

    private Token(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getSecret() {
        return secret;
    }
}
