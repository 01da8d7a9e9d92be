/*
 * Evaluates one configured event filter against a logged event and records the outcome in the
 * evaluated, matched and timestamp fields inherited from BaseFilter. When verbose logging is on,
 * evaluate first logs a readable description of the filter. It rejects configs with no version or
 * a version above 256. It then checks an optional time condition, collects the event parameters
 * that the filter's items name, and tests each item in order. A true result sets matched and may
 * store a timestamp; a false result only sets evaluated; an undetermined result changes neither.
 * The FilterBatchLoader host supplies the processor used for logging, name masking and manifest
 * flags.
 */
package app.measurement2;

import android.util.Log;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import app.proto.AppInfo;
import app.proto.ConfigWarmup;
import app.proto.Event;
import app.proto.FilterConfig;
import app.proto.MessageProto;
import app.text.Strings;
import com.google.android.gms.measurement.internal.ValueFormatter;

import java.math.BigDecimal;
import java.util.HashSet;

public final class EventFilter extends BaseFilter {

    public final FilterBatchLoader host;
    /**
     * The filter definition; every decision in evaluate is read from it.
     */
    public final FilterConfig config;

    public EventFilter(FilterBatchLoader host, String name, int index, FilterConfig filterProto) {
        super(name, index);
        this.host = host;
        this.config = filterProto;
    }

    @Override // app.measurement2.BaseFilter
    public final int getVersion() {
        return this.config.getVersion();
    }

    @Override // app.measurement2.BaseFilter
    public final boolean isRequired() {
        return this.config.isRequired();
    }

    /**
     * Returns false only when the filter cannot be evaluated, meaning a rejected version or an
     * undetermined result. It returns true otherwise, including when the condition did not hold.
     * alreadyTrue lets a filter that already matched skip work unless it tracks timestamps.
     * strictTimestamp and plainTimestamp replace the event's own timestamp when the manifest flag
     * and isRequired are both set.
     */
    public final boolean evaluate(Long strictTimestamp, Long plainTimestamp, Event event, long eventTime, SessionData sessionData, boolean alreadyTrue) {
        Boolean booleanValue;
        ConfigWarmup.warmUp();
        // Read once at the start. It is used only at the end, to choose which timestamp is stored
        // after a match.
        boolean booleanFlag = this.host.processor.manifestConfig.getBooleanFlag(this.name, Settings2.filterFlag);
        // The time condition is tested against the session's lastSeenAt instead of the event time
        // when the config asks for the session timestamp.
        long filterTime = this.config.usesSessionTimestamp() ? sessionData.lastSeenAt : eventTime;
        // The description is built only when the logger's tag allows verbose logging, since
        // building it walks every item of the filter.
        if (Log.isLoggable(this.host.processor.getLogger().getTag(), 2)) {
            LogWriter debugLog = this.host.processor.getLogger().debug;
            Integer version = this.config.hasVersion() ? Integer.valueOf(this.config.getVersion()) : null;
            debugLog.debug(Strings.get(""), this.index, version, this.host.processor.getSanitizer().maskEventName(this.config.getKey()));
            LogWriter detailLog = this.host.processor.getLogger().debug;
            String message = Strings.get("");
            EventUtils dataUtils = this.host.secondaryProcessor.dataUtils;
            // dataUtils must pass checkInitialized before it is used to format items below.
            SecondaryProcessor.checkInitialized(dataUtils);
            FilterConfig filterConfig = this.config;
            String description;
            if (filterConfig == null) {
                description = Strings.get("");
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(Strings.get(""));
                if (filterConfig.hasVersion()) {
                    EventUtils.appendField(builder, 0, Strings.get(""), filterConfig.getVersion());
                }
                EventUtils.appendField(builder, 0, Strings.get(""), dataUtils.processor.getSanitizer().maskEventName(filterConfig.getKey()));
                String flags = EventUtils.describeFlags(filterConfig.isNegated(), filterConfig.isStrict(), filterConfig.usesSessionTimestamp());
                if (!flags.isEmpty()) {
                    EventUtils.appendField(builder, 0, Strings.get(""), flags);
                }
                if (filterConfig.isRequired()) {
                    EventUtils.appendFilter(builder, 1, Strings.get(""), filterConfig.getErrorInfo());
                }
                if (filterConfig.getItemsCount() > 0) {
                    builder.append(Strings.get(""));
                    for (AppInfo item : filterConfig.getItemsList()) {
                        dataUtils.appendItem(builder, 2, item);
                    }
                }
                EventUtils.appendIndent(builder, 1);
                description = builder.append(Strings.get("")).toString();
            }
            detailLog.log(message, description);
        }
        // A missing version, or one above 256, skips evaluation and falls through to the warning
        // at the end, which returns false.
        if (this.config.hasVersion() && this.config.getVersion() <= 256) {
            boolean updatesTimestamp = false;
            // Negated, strict and session-timestamp filters can change a stored timestamp. They
            // must run again even after an earlier match.
            if (this.config.isNegated() || this.config.isStrict() || this.config.usesSessionTimestamp()) {
                updatesTimestamp = true;
            }
            // A filter that already held true and stores no timestamp keeps its earlier result, is
            // logged as skipped, and reports success.
            if (alreadyTrue && !updatesTimestamp) {
                LogWriter skipLog = this.host.processor.getLogger().debug;
                Integer version = this.config.hasVersion() ? Integer.valueOf(this.config.getVersion()) : null;
                skipLog.log(Strings.get(""), this.index, version);
                return true;
            }
            FilterConfig filterConfig = this.config;
            String name = event.getName();
            // Any malformed parameter or filter leaves the result undetermined (null).
            evaluation:
            {
                // break invalid leads to the null (undetermined) result. break evaluation jumps
                // past it with booleanValue already set.
                invalid:
                {
                    // The time condition is tested before any parameter. Failing it makes the
                    // filter false at once, and a null from evaluateLongFilter makes it
                    // undetermined.
                    if (filterConfig.isRequired()) {
                        Boolean timeResult = BaseFilter.evaluateLongFilter(filterTime, filterConfig.getErrorInfo());
                        if (timeResult == null) {
                            break invalid;
                        }
                        if (!timeResult) {
                            booleanValue = Boolean.FALSE;
                            break evaluation;
                        }
                    }
                    // Collects the parameter names the items need. An item with an empty name
                    // makes the whole filter undetermined.
                    HashSet<String> hashSet = new HashSet<>();
                    for (AppInfo item : filterConfig.getItemsList()) {
                        if (item.getName().isEmpty()) {
                            this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name));
                            break invalid;
                        }
                        hashSet.add(item.getName());
                    }
                    SimpleArrayMap<String, Object> arrayMap = new ArrayMap<>();
                    // Only parameters named by some item are kept. Count wins over scale, and
                    // scale wins over the string value. A named parameter with none of the three
                    // makes the filter undetermined. A repeated name overwrites the earlier value
                    // in the map.
                    for (MessageProto param : event.getParams()) {
                        if (hashSet.contains(param.getName())) {
                            if (param.hasCount()) {
                                arrayMap.put(param.getName(), param.hasCount() ? Long.valueOf(param.getCount()) : null);
                                continue;
                            }
                            if (param.hasScale()) {
                                arrayMap.put(param.getName(), param.hasScale() ? Double.valueOf(param.getScale()) : null);
                                continue;
                            }
                            if (param.hasValue()) {
                                arrayMap.put(param.getName(), param.getValue());
                                continue;
                            }
                            this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(param.getName()));
                            break invalid;
                        }
                    }
                    // Every item must pass. The first item whose result equals expected makes the
                    // filter false. Example: with expected false, a comparison returning true
                    // passes and the loop goes on, while one returning false ends it with false.
                    for (AppInfo item : filterConfig.getItemsList()) {
                        boolean expected;
                        // An absent expected value counts as false.
                        if (item.hasExpected() && item.getExpected()) {
                            expected = true;
                        } else {
                            expected = false;
                        }
                        String paramName = item.getName();
                        if (paramName.isEmpty()) {
                            this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name));
                            break invalid;
                        }
                        Object orDefault = arrayMap.getOrDefault(paramName, null);
                        Boolean result;
                        // Long and Double values need a comparison. Without one the filter is
                        // undetermined.
                        if (orDefault instanceof Long) {
                            if (!item.hasComparison()) {
                                this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(paramName));
                                break invalid;
                            }
                            result = BaseFilter.evaluateLongFilter((Long) orDefault, item.getComparison());
                        } else if (orDefault instanceof Double) {
                            if (!item.hasComparison()) {
                                this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(paramName));
                                break invalid;
                            }
                            double doubleValue = (Double) orDefault;
                            result = null;
                            try {
                                // new BigDecimal(double) keeps the exact binary value and throws
                                // NumberFormatException for NaN or infinity. Math.ulp is the gap
                                // to the next double at this magnitude, for example about 2.22E-16
                                // for 1.0, and is passed along with it.
                                result = BaseFilter.evaluateNumberFilter(new BigDecimal(doubleValue), item.getComparison(), Math.ulp(doubleValue));
                            } catch (NumberFormatException e) {
                                // NaN or infinite values cannot be compared; the result stays null
                            }
                        } else if (orDefault instanceof String) {
                            // A string filter takes precedence for string values. Otherwise the
                            // string goes to a numeric comparison, but only after it passes
                            // EventUtils.isValidName.
                            if (item.hasStringFilter()) {
                                result = BaseFilter.evaluateStringFilter((String) orDefault, item.getStringFilter(), this.host.processor.getLogger());
                            } else {
                                if (!item.hasComparison()) {
                                    this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(paramName));
                                    break invalid;
                                }
                                String stringValue = (String) orDefault;
                                if (!EventUtils.isValidName(stringValue)) {
                                    this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(paramName));
                                    break invalid;
                                }
                                result = BaseFilter.evaluateNumericString(stringValue, item.getComparison());
                            }
                        } else {
                            // A parameter missing from the event makes the filter false rather
                            // than undetermined. A value of any other type makes it undetermined.
                            if (orDefault == null) {
                                this.host.processor.getLogger().debug.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(paramName));
                                booleanValue = Boolean.FALSE;
                                break evaluation;
                            }
                            this.host.processor.getLogger().warn.log(Strings.get(""), this.host.processor.getSanitizer().maskEventName(name), this.host.processor.getSanitizer().maskParamName(paramName));
                            break invalid;
                        }
                        // A comparison that could not decide, such as one on a NaN double, makes
                        // the whole filter undetermined.
                        if (result == null) {
                            break invalid;
                        }
                        if (result.booleanValue() == expected) {
                            booleanValue = Boolean.FALSE;
                            break evaluation;
                        }
                    }
                    // Reached only when no item ended the loop, so every item passed.
                    booleanValue = Boolean.TRUE;
                    break evaluation;
                }
                booleanValue = null;
            }
            LogWriter resultLog = this.host.processor.getLogger().debug;
            // A null result is logged as a placeholder string instead of null.
            Object loggedResult = booleanValue == null ? Strings.get("") : booleanValue;
            resultLog.log(Strings.get(""), loggedResult);
            if (booleanValue == null) {
                return false;
            }
            // True and false results both mark the filter as evaluated; only true also sets
            // matched.
            this.evaluated = Boolean.TRUE;
            if (!booleanValue.booleanValue()) {
                return true;
            }
            this.matched = Boolean.TRUE;
            // A timestamp is stored only for the filter kinds flagged above, and only when the
            // event carries one. Strict filters write secondaryTimestamp and the others write
            // timestamp. When the starting flag and isRequired are both set, the caller's value
            // replaces the event's. These fields are overwritten here but never cleared.
            if (updatesTimestamp && event.hasTimestamp()) {
                Long eventTimestamp = event.getTimestamp();
                if (this.config.isStrict()) {
                    this.secondaryTimestamp = booleanFlag && this.config.isRequired() ? strictTimestamp : eventTimestamp;
                } else {
                    this.timestamp = booleanFlag && this.config.isRequired() ? plainTimestamp : eventTimestamp;
                }
            }
            return true;
        }
        // The version rejected above is logged with the formatted filter name before returning
        // false.
        LogWriter warningLog = this.host.processor.getLogger().warn;
        Object format = ValueFormatter.format(this.name);
        Integer version = this.config.hasVersion() ? Integer.valueOf(this.config.getVersion()) : null;
        warningLog.log(Strings.get(""), format, String.valueOf(version));
        return false;
    }

    @Override // app.measurement2.BaseFilter
    public final boolean isApplicable() {
        return false;
    }
}
