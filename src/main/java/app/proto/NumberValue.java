/*
 * Wraps a Double as a script value and turns a null input into NaN. Truthiness is false for NaN
 * and zero. asString uses fixed strings for NaN and the two infinities; otherwise it formats the
 * value with trailing zeros stripped. If that text has a marker past its first character, the
 * integer after the marker decides between plain notation and two text substitutions. callMethod
 * answers one method name with the string form and rejects all others.
 */
package app.proto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import r2.Strings;
import x1.CallContext;

public final class NumberValue implements Value {
    public final Double value;

    public NumberValue(Double number) {
        if (number == null) {
            // A null number becomes NaN, so value itself is never null.
            this.value = Double.NaN;
            return;
        }
        this.value = number;
    }

    @Override
    public final Boolean asBoolean() {
        // NaN and both signed zeros are false; any other value, including the infinities, is true.
        return !Double.isNaN(this.value.doubleValue()) && this.value.doubleValue() != 0.0d;
    }

    @Override
    public final String asString() {
        if (Double.isNaN(this.value.doubleValue())) {
            return Strings.decode("");
        }
        if (Double.isInfinite(this.value.doubleValue())) {
            // Positive and negative infinity map to separate fixed strings.
            if ((this.value > 0.0d)) {
                return Strings.decode("");
            }
            return Strings.decode("");
        }
        BigDecimal stripTrailingZeros = BigDecimal.valueOf(this.value.doubleValue()).stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat(Strings.decode(""));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // With a positive scale the digit count is precision minus one; for example, 12.5
        // (precision 3, scale 1) gives 2. Otherwise it is scale minus one; for example, 1200
        // strips to 1.2E+3 with scale -2, giving -3.
        int precision = (stripTrailingZeros.scale() > 0 ? stripTrailingZeros.precision() : stripTrailingZeros.scale()) - 1;
        decimalFormat.setMinimumFractionDigits(precision);
        String format = decimalFormat.format(stripTrailingZeros);
        int indexOf = format.indexOf(Strings.decode(""));
        // An absent marker, or one at the first character, leaves the formatted text as it is.
        if (indexOf > 0) {
            int parseInt = Integer.parseInt(format.substring(indexOf + 1));
            // Integers from -6 to 20 switch to the plain decimal string of the stripped value; any
            // other integer keeps the formatted text with two substitutions applied.
            if ((parseInt < 0 && parseInt > -7) || (parseInt >= 0 && parseInt < 21)) {
                format = stripTrailingZeros.toPlainString();
            } else {
                format = format.replace(Strings.decode(""), Strings.decode("")).replace(Strings.decode(""), Strings.decode(""));
            }
        }
        return format;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        NumberValue other = (NumberValue) obj;
        // Follows Double.equals, so NaN equals NaN, and 0.0 and -0.0 are not equal.
        return this.value.equals(other.value);
    }

    @Override
    public final Value callMethod(String str, CallContext context, List<Value> list) {
        if (Strings.decode("").equals(str)) {
            return new StringValue(asString());
        }
        // Any other method name throws, with this value's string form and the requested name in
        // the message.
        throw new IllegalArgumentException(String.format(Strings.decode(""), new Object[]{asString(), str}));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        // Numbers expose no values to iterate; callers get null.
        return null;
    }

    @Override
    public final Value copy() {
        // The new wrapper holds the same Double object.
        return new NumberValue(this.value);
    }

    @Override
    public final Double toNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        return asString();
    }
}
