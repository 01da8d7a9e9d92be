/*
 * Shared matching logic for filters: static helpers test a string or a number against a proto
 * condition and return TRUE, FALSE, or null when the condition is incomplete or malformed, or the
 * input cannot be parsed. Subclasses such as RuleFilter call these helpers and pass the result
 * through applyNegation. They then record outcomes in the mutable evaluated, result and timestamp
 * fields. Because null means "cannot decide", it flows through unchanged, and callers must check
 * for null before unboxing.
 */
package app.measurement2;

import app.proto.ClientInfoProto;
import app.proto.ErrorInfo;
import app.proto.MatchType;
import app.proto.NumberType;
import app.text.TextResolver;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class BaseFilter {
    public final String name;
    public final int index;
    /**
     * Set to TRUE by RuleFilter.evaluate once a condition yields a non-null outcome; stays null
     * otherwise.
     */
    public Boolean evaluated;
    /**
     * Latest match outcome; RuleFilter leaves it unchanged when a cached filter fails or when a
     * scoped call hits a config that is not enabled.
     */
    public Boolean result;
    /**
     * Event times in microseconds chosen by RuleFilter.evaluate; secondaryTimestamp is filled
     * instead of timestamp when the config is verbose.
     */
    public Long timestamp, secondaryTimestamp;

    public BaseFilter(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public abstract int getVersion();

    public abstract boolean isApplicable();

    public abstract boolean isRequired();

    /**
     * Exclusive-or with the negate flag: TRUE with negate gives FALSE, and FALSE with negate gives
     * TRUE; a null input stays null, so an undecidable test is never turned into a match.
     */
    public static Boolean applyNegation(Boolean bool, boolean negate) {
        if (bool == null) {
            return null;
        }
        return Boolean.valueOf(bool.booleanValue() != negate);
    }

    /**
     * Each of these gives null: a null input, a missing or UNKNOWN match type, an empty item list
     * for IN_LIST, or a missing name for any other type. When getEnabled() is false the match
     * ignores case: name, items and input are upper-cased with the English locale. REGEXP is the
     * exception; it keeps its case and compiles with case-insensitive flags instead.
     */
    public static Boolean evaluateString(String str, ClientInfoProto clientInfoProto, b_2 logger) {
        Preconditions.checkNotNull(clientInfoProto);
        if (str == null) {
            return null;
        }
        if (!clientInfoProto.hasAccessLevel() || clientInfoProto.getAccessLevel() == MatchType.UNKNOWN) {
            return null;
        }
        if (clientInfoProto.getAccessLevel() == MatchType.IN_LIST) {
            if (clientInfoProto.getItemsCount() == 0) {
                return null;
            }
        } else if (!clientInfoProto.hasName()) {
            return null;
        }
        MatchType accessLevel = clientInfoProto.getAccessLevel();
        boolean enabled = clientInfoProto.getEnabled();
        // For IN_LIST the name is left as is, since only the items, upper-cased below, are
        // compared.
        String expected = (enabled || accessLevel == MatchType.REGEXP || accessLevel == MatchType.IN_LIST)
                ? clientInfoProto.getName() : clientInfoProto.getName().toUpperCase(Locale.ENGLISH);
        List<String> items = clientInfoProto.getItemsCount() == 0 ? null : clientInfoProto.getItemsList();
        if (!enabled && items != null) {
            ArrayList<String> upperItems = new ArrayList<>(items.size());
            for (String item : items) {
                upperItems.add(item.toUpperCase(Locale.ENGLISH));
            }
            items = Collections.unmodifiableList(upperItems);
        }
        String pattern = accessLevel == MatchType.REGEXP ? expected : null;
        // IN_LIST needs at least one item; every other type needs a non-null expected value.
        if (accessLevel == MatchType.IN_LIST ? items == null || items.size() == 0 : expected == null) {
            return null;
        }
        // Example: a case-insensitive test of "xAbCx" against name "abc" compares "XABCX" with
        // "ABC", so a contains test matches.
        if (!enabled && accessLevel != MatchType.REGEXP) {
            str = str.toUpperCase(Locale.ENGLISH);
        }
        NumberType numberType = NumberType.UNKNOWN;
        // Branches on the enum ordinal; case 1 only proceeds when pattern was set, which happens
        // just for REGEXP, and case 6 needs the item list.
        switch (accessLevel.ordinal()) {
            case 1:
                if (pattern == null) {
                    return null;
                }
                // matches() requires the whole input to fit the pattern, not only a substring of
                // it.
                try {
                    // 66 = CASE_INSENSITIVE | UNICODE_CASE
                    return Pattern.compile(pattern, enabled ? 0 : 66).matcher(str).matches();
                } catch (PatternSyntaxException e) {
                    // An invalid pattern is logged with its text when a logger was passed, and the
                    // test is treated as undecidable.
                    if (logger != null) {
                        logger.warn.log(TextResolver.resolve(""), pattern);
                    }
                    return null;
                }
            case 2:
                return Boolean.valueOf(str.startsWith(expected));
            case 3:
                return Boolean.valueOf(str.endsWith(expected));
            case 4:
                return Boolean.valueOf(str.contains(expected));
            case 5:
                return Boolean.valueOf(str.equals(expected));
            case 6:
                if (items == null) {
                    return null;
                }
                // Exact membership; when case is ignored, both the items and the input were
                // already upper-cased.
                return Boolean.valueOf(items.contains(str));
            default:
                return null;
        }
    }

    /**
     * Wraps the long exactly as a BigDecimal and compares with zero tolerance.
     */
    public static Boolean evaluateLong(long value, ErrorInfo errorInfo) {
        try {
            return evaluateNumber(new BigDecimal(value), errorInfo, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Rejects strings that fail EventUtils.isValidName before parsing; text that BigDecimal still
     * cannot parse gives null.
     */
    public static Boolean evaluateNumericString(String str, ErrorInfo errorInfo) {
        if (!EventUtils.isValidName(str)) {
            return null;
        }
        try {
            return evaluateNumber(new BigDecimal(str), errorInfo, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * d is a tolerance used only by case 3. The type must be set and not UNKNOWN. RANGE needs both
     * bounds and every other type needs a value, and each must pass EventUtils.isValidName and
     * parse as a BigDecimal, or the result is null.
     */
    public static Boolean evaluateNumber(BigDecimal bigDecimal, ErrorInfo errorInfo, double d) {
        BigDecimal upperBound;
        BigDecimal lowerBound;
        BigDecimal value;
        Preconditions.checkNotNull(errorInfo);
        if (!errorInfo.hasType() || errorInfo.getType() == NumberType.UNKNOWN) {
            return null;
        }
        if (errorInfo.getType() == NumberType.RANGE) {
            if (!errorInfo.hasLowerBound() || !errorInfo.hasUpperBound()) {
                return null;
            }
        } else if (!errorInfo.hasValue()) {
            return null;
        }
        NumberType type = errorInfo.getType();
        if (errorInfo.getType() == NumberType.RANGE) {
            if (!EventUtils.isValidName(errorInfo.getLowerBound()) || !EventUtils.isValidName(errorInfo.getUpperBound())) {
                return null;
            }
            try {
                lowerBound = new BigDecimal(errorInfo.getLowerBound());
                upperBound = new BigDecimal(errorInfo.getUpperBound());
                value = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (!EventUtils.isValidName(errorInfo.getValue())) {
            return null;
        } else {
            try {
                value = new BigDecimal(errorInfo.getValue());
                lowerBound = null;
                upperBound = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (type == NumberType.RANGE ? lowerBound == null : value == null) {
            return null;
        }
        MatchType accessLevel = MatchType.UNKNOWN;
        boolean z = true;
        // compareTo ignores scale, so 2.0 and 2.00 compare equal in every branch.
        switch (type.ordinal()) {
            // Case 1 is TRUE only when the input is strictly below value, e.g. 4 against 5.
            case 1:
                if (value != null) {
                    if (bigDecimal.compareTo(value) >= 0) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                }
                return null;
            // Case 2 is TRUE only when the input is strictly above value.
            case 2:
                if (value != null) {
                    if (bigDecimal.compareTo(value) <= 0) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                }
                return null;
            case 3:
                if (value != null) {
                    // The bounds are exclusive: with value 10 and d 0.5 the input must lie
                    // strictly between 9 and 11.
                    if (d != 0.0d) {
                        // equal within twice the given tolerance
                        if (bigDecimal.compareTo(value.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) <= 0
                                || bigDecimal.compareTo(value.add(new BigDecimal(d).multiply(new BigDecimal(2)))) >= 0) {
                            z = false;
                        }
                        return Boolean.valueOf(z);
                    }
                    // With zero tolerance the two numbers must compare exactly equal.
                    if (bigDecimal.compareTo(value) != 0) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                }
                return null;
            case 4:
                // Inclusive range: bounds 1 and 5 accept both 1 and 5 but reject 5.1.
                if (lowerBound != null) {
                    return Boolean.valueOf(bigDecimal.compareTo(lowerBound) >= 0 && bigDecimal.compareTo(upperBound) <= 0);
                }
                return null;
            default:
                return null;
        }
    }
}
