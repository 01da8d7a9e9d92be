/*
 * Wraps a non-null Java string as a script Value with conversions to boolean, number and string,
 * and equality by content. callMethod first rejects any name outside a fixed list. It then maps
 * the name through a hash switch to a case number and runs the matching case in a second switch.
 * Arguments arrive unevaluated, and each case evaluates only the ones it reads through
 * callContext. Results come back as new StringValue, NumberValue or ArrayValue instances, shared
 * Value constants, or this same instance when nothing changes.
 */
package app.proto;

import x1.CallContext;
import strings.Strings;
import app.support.CoreHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringValue implements Iterable<Value>, Value {
    public final String value;

    public StringValue(String str) {
        // A null string is refused with IllegalArgumentException, so value is never null in the
        // other methods.
        if (str != null) {
            this.value = str;
            return;
        }
        throw new IllegalArgumentException(Strings.get(""));
    }

    @Override
    public final Boolean asBoolean() {
        // Only the empty string is false; any other text, such as "0", is true.
        return Boolean.valueOf(!this.value.isEmpty());
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        // The two iterators differ only in the second argument passed to ElementIterator.
        return new ElementIterator(this, 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        // Equality and hashCode both follow the wrapped Java string alone.
        return this.value.equals(((StringValue) obj).value);
    }

    @Override
    public final Double toNumber() {
        // Empty text converts to 0.0 rather than NaN; otherwise Java number parsing is used, so
        // "12.5" gives 12.5 and "abc" gives NaN instead of throwing.
        if (this.value.isEmpty()) {
            return Double.valueOf(0.0d);
        }
        try {
            return Double.valueOf(Double.valueOf(this.value).doubleValue());
        } catch (NumberFormatException unused) {
            return Double.valueOf(Double.NaN);
        }
    }

    @Override
    public final Value callMethod(String str, CallContext callContext, List<Value> list) {
        // Holds the case number chosen by the hash switch, or -1 when none matches.
        int i;
        // Only the supported method names are accepted; any other name is rejected below.
        if (Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str) || Strings.get("").equals(str)) {
            // The hash picks a candidate case and equals confirms it, since different strings can
            // share a hash; a failed confirm yields -1.
            switch (str.hashCode()) {
                case -1789698943:
                    if (str.equals(Strings.get(""))) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case -1776922004:
                    if (str.equals(Strings.get(""))) {
                        i = 14;
                        break;
                    }
                    i = -1;
                    break;
                case -1464939364:
                    if (str.equals(Strings.get(""))) {
                        i = 12;
                        break;
                    }
                    i = -1;
                    break;
                case -1361633751:
                    if (str.equals(Strings.get(""))) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case -1354795244:
                    if (str.equals(Strings.get(""))) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case -1137582698:
                    if (str.equals(Strings.get(""))) {
                        i = 13;
                        break;
                    }
                    i = -1;
                    break;
                case -906336856:
                    if (str.equals(Strings.get(""))) {
                        i = 7;
                        break;
                    }
                    i = -1;
                    break;
                case -726908483:
                    if (str.equals(Strings.get(""))) {
                        i = 11;
                        break;
                    }
                    i = -1;
                    break;
                case -467511597:
                    if (str.equals(Strings.get(""))) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                case -399551817:
                    if (str.equals(Strings.get(""))) {
                        i = 15;
                        break;
                    }
                    i = -1;
                    break;
                case 3568674:
                    if (str.equals(Strings.get(""))) {
                        i = 16;
                        break;
                    }
                    i = -1;
                    break;
                case 103668165:
                    if (str.equals(Strings.get(""))) {
                        i = 5;
                        break;
                    }
                    i = -1;
                    break;
                case 109526418:
                    if (str.equals(Strings.get(""))) {
                        i = 8;
                        break;
                    }
                    i = -1;
                    break;
                case 109648666:
                    if (str.equals(Strings.get(""))) {
                        i = 9;
                        break;
                    }
                    i = -1;
                    break;
                case 530542161:
                    if (str.equals(Strings.get(""))) {
                        i = 10;
                        break;
                    }
                    i = -1;
                    break;
                case 1094496948:
                    if (str.equals(Strings.get(""))) {
                        i = 6;
                        break;
                    }
                    i = -1;
                    break;
                case 1943291465:
                    if (str.equals(Strings.get(""))) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            // Every case except the concatenating one checks the argument count through
            // CoreHelpers before evaluating anything.
            switch (i) {
                case 0:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 1, list);
                    // A missing index means 0; the number is truncated toward zero, so 1.9 reads
                    // index 1, and an index outside the string gives Value.EMPTY_STRING.
                    int charIndex = 0;
                    if (list.size() > 0) {
                        charIndex = (int) CoreHelpers.truncateTowardZero(callContext.evaluate(list.get(0)).toNumber().doubleValue());
                    }
                    char[] charArray = this.value.toCharArray();
                    return (charIndex < 0 || charIndex >= charArray.length) ? Value.EMPTY_STRING : new StringValue(String.valueOf(charArray[charIndex]));
                case 1:
                    // Appends the string form of each evaluated argument in order; with no
                    // arguments, the break leads to returning this unchanged.
                    if (list.size() != 0) {
                        StringBuilder sb = new StringBuilder(this.value);
                        for (int argIndex = 0; argIndex < list.size(); argIndex++) {
                            sb.append(callContext.evaluate(list.get(argIndex)).asString());
                        }
                        return new StringValue(sb.toString());
                    }
                    break;
                case 2:
                    CoreHelpers.checkExactArgCount(Strings.get(""), 1, list);
                    String indexedText = this.value;
                    Value key = callContext.evaluate(list.get(0));
                    // The key is evaluated once; a match against the fixed name gives TRUE,
                    // otherwise only a whole number in 0 to length-1 does, so for "abc" key 2 is
                    // TRUE while 3 or 1.5 is FALSE.
                    if (Strings.get("").equals(key.asString())) {
                        return Value.TRUE;
                    }
                    double keyNumber = key.toNumber().doubleValue();
                    if (keyNumber == Math.floor(keyNumber)) {
                        int keyIndex = (int) keyNumber;
                        if (keyIndex >= 0 && keyIndex < indexedText.length()) {
                            return Value.TRUE;
                        }
                    }
                    return Value.FALSE;
                case 3:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 2, list);
                    // The search text defaults to a fixed string and the start to 0; the start is
                    // truncated, and String.indexOf treats a negative start as 0, so "banana"
                    // searching "an" from 2 gives 3.
                    return new NumberValue(Double.valueOf((double) this.value.indexOf(list.size() > 0 ? callContext.evaluate(list.get(0)).asString() : Strings.get(""), (int) CoreHelpers.truncateTowardZero(list.size() < 2 ? 0.0d : callContext.evaluate(list.get(1)).toNumber().doubleValue()))));
                case 4:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 2, list);
                    String searchedText = this.value;
                    String lastSearch = list.size() > 0 ? callContext.evaluate(list.get(0)).asString() : Strings.get("");
                    // A missing or NaN position becomes positive infinity, which the int cast
                    // turns into Integer.MAX_VALUE, so the whole string is searched; "banana" with
                    // "an" gives 3.
                    double position = list.size() < 2 ? Double.NaN : callContext.evaluate(list.get(1)).toNumber().doubleValue();
                    return new NumberValue(Double.valueOf((double) searchedText.lastIndexOf(lastSearch, (int) (Double.isNaN(position) ? Double.POSITIVE_INFINITY : CoreHelpers.truncateTowardZero(position)))));
                case 5:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 1, list);
                    String matchedText = this.value;
                    // The argument is compiled as a regular expression, and an invalid one throws
                    // from Pattern.compile; only the first match is returned, as a one-element
                    // array, and no match gives Value.NULL.
                    Matcher matcher = Pattern.compile(list.size() > 0 ? callContext.evaluate(list.get(0)).asString() : "").matcher(matchedText);
                    return matcher.find() ? new ArrayValue(Arrays.asList(new Value[]{new StringValue(matcher.group())})) : Value.NULL;
                case 6:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 2, list);
                    // The replacement defaults to Value.UNDEFINED.
                    String pattern = list.size() > 0 ? callContext.evaluate(list.get(0)).asString() : Strings.get("");
                    Value replacement = list.size() > 1 ? callContext.evaluate(list.get(1)) : Value.UNDEFINED;
                    String original = this.value;
                    // The pattern is found with plain indexOf, not as a regex, and only its first
                    // occurrence is replaced; with no occurrence, the break leads to returning
                    // this unchanged.
                    int foundIndex = original.indexOf(pattern);
                    if (foundIndex >= 0) {
                        // A callable replacement is invoked with the match, its position and the whole string.
                        if (replacement instanceof ScriptObject) {
                            ScriptObject function = (ScriptObject) replacement;
                            replacement = function.invoke(callContext, Arrays.asList(new Value[]{new StringValue(pattern), new NumberValue(Double.valueOf((double) foundIndex)), this}));
                        }
                        // Whatever the callable returns replaces the match, so "a-b-c" with "-"
                        // and "+" gives "a+b-c".
                        String before = original.substring(0, foundIndex);
                        String replacementText = replacement.asString();
                        String after = original.substring(pattern.length() + foundIndex);
                        return new StringValue(new StringBuilder(String.valueOf(before).length() + String.valueOf(replacementText).length() + String.valueOf(after).length()).append(before).append(replacementText).append(after).toString());
                    }
                    break;
                case 7:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 1, list);
                    String regex = list.size() > 0 ? callContext.evaluate(list.get(0)).asString() : Strings.get("");
                    String searchText = this.value;
                    // Returns the start of the first regex match, or -1 when nothing matches.
                    Matcher searchMatcher = Pattern.compile(regex).matcher(searchText);
                    return new NumberValue(searchMatcher.find() ? Double.valueOf((double) searchMatcher.start()) : Double.valueOf(-1.0d));
                case 8:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 2, list);
                    String sliced = this.value;
                    // Negative positions count back from the end of the string.
                    double start = CoreHelpers.truncateTowardZero(list.size() > 0 ? callContext.evaluate(list.get(0)).toNumber().doubleValue() : 0.0d);
                    // Both ends are clamped to 0 to length, and an end before the start gives an
                    // empty result; "hello" with start -3 and no end gives start 2 and end 5, so
                    // "llo".
                    int startIndex = start < 0.0d ? (int) Math.max(((double) sliced.length()) + start, 0.0d) : (int) Math.min(start, (double) sliced.length());
                    double end = CoreHelpers.truncateTowardZero(list.size() > 1 ? callContext.evaluate(list.get(1)).toNumber().doubleValue() : (double) sliced.length());
                    double endIndex = end < 0.0d ? Math.max(((double) sliced.length()) + end, 0.0d) : Math.min(end, (double) sliced.length());
                    return new StringValue(sliced.substring(startIndex, startIndex + Math.max(0, ((int) endIndex) - startIndex)));
                case 9:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 2, list);
                    String splitText = this.value;
                    // Once the count check passes, an empty source always yields a one-element
                    // array holding the source itself.
                    if (splitText.length() == 0) {
                        return new ArrayValue(Arrays.asList(new Value[]{this}));
                    }
                    ArrayList<Value> parts = new ArrayList<>();
                    // With no separator, the whole string is the only element.
                    if (list.size() == 0) {
                        parts.add(this);
                    } else {
                        String separator = callContext.evaluate(list.get(0)).asString();
                        // The limit goes through CoreHelpers.toUint32, and a missing limit means
                        // Integer.MAX_VALUE; a limit of 0 gives an empty array.
                        long limit = list.size() > 1 ? CoreHelpers.toUint32(callContext.evaluate(list.get(1)).toNumber()) : 2147483647L;
                        if (limit == 0) {
                            return new ArrayValue();
                        }
                        // One extra piece is requested so that exceeding the limit can be detected.
                        String[] pieces = splitText.split(Pattern.quote(separator), ((int) limit) + 1);
                        int last = pieces.length;
                        int first = 0;
                        // An empty separator leaves empty pieces at the ends; they are skipped.
                        if (separator.equals("") && last > 0) {
                            first = pieces[0].equals("") ? 1 : 0;
                            if (pieces[last - 1].equals("")) {
                                last--;
                            }
                        }
                        // For example, "a,b,c" with "," and limit 2 splits into three pieces;
                        // since 3 > 2, only "a" and "b" are kept.
                        if (pieces.length > limit) {
                            last--;
                        }
                        while (first < last) {
                            parts.add(new StringValue(pieces[first]));
                            first++;
                        }
                    }
                    return new ArrayValue(parts);
                case 10:
                    CoreHelpers.checkMaxArgCount(Strings.get(""), 2, list);
                    String substringSource = this.value;
                    // Both ends are truncated, then clamped to 0 to length, and reversed ends are
                    // swapped, so "hello" with 4 and 1 gives "ell"; a missing end means the full
                    // length.
                    int fromArg = (int) (list.size() > 0 ? CoreHelpers.truncateTowardZero(callContext.evaluate(list.get(0)).toNumber().doubleValue()) : 0.0d);
                    int toArg = (int) (list.size() > 1 ? CoreHelpers.truncateTowardZero(callContext.evaluate(list.get(1)).toNumber().doubleValue()) : (double) substringSource.length());
                    int fromIndex = Math.min(Math.max(fromArg, 0), substringSource.length());
                    int toIndex = Math.min(Math.max(toArg, 0), substringSource.length());
                    return new StringValue(substringSource.substring(Math.min(fromIndex, toIndex), Math.max(fromIndex, toIndex)));
                case 11:
                    CoreHelpers.checkExactArgCount(Strings.get(""), 0, list);
                    // These two cases use the default locale, while the other two casing cases use
                    // Locale.ENGLISH, whose result does not depend on the platform setting.
                    return new StringValue(this.value.toUpperCase());
                case 12:
                    CoreHelpers.checkExactArgCount(Strings.get(""), 0, list);
                    return new StringValue(this.value.toLowerCase());
                case 13:
                    CoreHelpers.checkExactArgCount(Strings.get(""), 0, list);
                    return new StringValue(this.value.toLowerCase(Locale.ENGLISH));
                case 14:
                    // Only the zero-argument check runs; the break returns this unchanged.
                    CoreHelpers.checkExactArgCount(Strings.get(""), 0, list);
                    break;
                case 15:
                    CoreHelpers.checkExactArgCount(Strings.get(""), 0, list);
                    return new StringValue(this.value.toUpperCase(Locale.ENGLISH));
                case 16:
                    CoreHelpers.checkExactArgCount(Strings.get(""), 0, list);
                    // String.trim removes leading and trailing characters at or below the space
                    // character.
                    return new StringValue(this.value.trim());
                default:
                    // A name accepted by the first check that has no matching hash case is refused
                    // here.
                    throw new IllegalArgumentException(Strings.get(""));
            }
            // Reached from the breaks above: concatenation with no arguments, a replacement with
            // no occurrence, and the no-op case all return this same instance.
            return this;
        }
        // Any name outside the accepted list is reported through a formatted message that includes
        // the name.
        throw new IllegalArgumentException(String.format(Strings.get(""), str));
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final Iterator<Value> iterator() {
        return new ElementIterator(this, 1);
    }

    @Override
    public final Value copy() {
        // Makes a new wrapper around the same string; Java strings are immutable, so sharing it
        // cannot leak changes.
        return new StringValue(this.value);
    }

    @Override
    public final String toString() {
        // Wraps the text in double quotes without escaping, so a"b prints as "a"b"; asString
        // returns the bare text.
        String str = this.value;
        StringBuilder sb = new StringBuilder(str.length() + 2);
        sb.append('\"');
        sb.append(str);
        sb.append('\"');
        return sb.toString();
    }

    @Override
    public final String asString() {
        return this.value;
    }
}
