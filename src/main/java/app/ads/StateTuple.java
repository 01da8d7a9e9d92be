/*
 * An immutable value of a label and two flags, exposed through Task2's getName, isReady and
 * isCancelled. equals compares against any Task2 through those accessors rather than its fields,
 * so another Task2 subclass holding the same three values counts as equal. hashCode mixes the same
 * three values.
 */
package app.ads;

import app.text.Strings;

public final class StateTuple extends Task2 {
    public final boolean enabled;
    public final String label;
    public final boolean required;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Task2)) {
            return false;
        }
        Task2 other = (Task2) obj;
        // The label must be non-null, or both equals and hashCode throw NullPointerException.
        return (this.label.equals(other.getName()) && this.enabled == other.isReady() && this.required == other.isCancelled()) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one part and then multiplies by 1000003. Booleans map to 1231 for true
        // and 1237 for false, as Boolean.hashCode does.
        return ((((this.label.hashCode() ^ 1000003) * 1000003) ^ (true != this.enabled ? 1237 : 1231)) * 1000003) ^ (true == this.required ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String label = this.label;
        boolean enabled = this.enabled;
        boolean required = this.required;
        // String.valueOf keeps a null label from breaking the sizing. The extra 99 is only a
        // capacity hint, and the builder grows if it needs more.
        int length = String.valueOf(label).length();
        StringBuilder sb = new StringBuilder(length + 99);
        sb.append(Strings.decode(""));
        sb.append(label);
        sb.append(Strings.decode(""));
        sb.append(enabled);
        sb.append(Strings.decode(""));
        sb.append(required);
        sb.append(Strings.decode(""));
        return sb.toString();
    }

    public StateTuple(String label, boolean enabled, boolean required) {
        this.label = label;
        this.enabled = enabled;
        this.required = required;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final boolean isReady() {
        return this.enabled;
    }

    @Override
    public final boolean isCancelled() {
        return this.required;
    }
}
