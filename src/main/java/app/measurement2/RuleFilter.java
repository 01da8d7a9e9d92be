/*
 * Evaluates one configured condition against a MeasurementMessage and records the outcome on the
 * inherited BaseFilter fields. evaluate picks the message's duration, amount or category and tests
 * it with the BaseFilter helpers, using the sub-config's condition and negation. It then logs the
 * result and stores evaluated, result and a timestamp according to the config's enabled, verbose
 * and cached switches. The owning FilterBatchLoader supplies the service used for flags and
 * logging.
 */
package app.measurement2;

import app.proto.AppInfo;
import app.proto.ClientConfig;
import app.proto.ErrorInfo;
import app.proto.FlagInitializer;
import app.proto.MeasurementMessage;
import app.text.TextResolver;
import java.math.BigDecimal;

public final class RuleFilter extends BaseFilter {
    public final ClientConfig config;
    public final FilterBatchLoader owner;

    public RuleFilter(FilterBatchLoader eventFilter, String name, int index, ClientConfig clientConfig) {
        super(name, index);
        this.owner = eventFilter;
        this.config = clientConfig;
    }

    /**
     * The version reported to callers is the config's level.
     */
    @Override
    public final int getVersion() {
        return this.config.getLevel();
    }

    @Override
    public final boolean isApplicable() {
        return true;
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    /**
     * Returns false only when no outcome could be computed; every other path, including the early
     * skip, returns true. FlagInitializer.init() runs before the flag lookup keyed by this
     * filter's name.
     */
    public final boolean evaluate(Long eventTimestamp, Long alternateTimestamp, MeasurementMessage message, boolean scoped) {
        FlagInitializer.init();
        boolean useAlternate = this.owner.service.g.getBooleanFlag(this.name, Settings2.alternateTimestampFlag);
        boolean enabled = this.config.getEnabled();
        boolean verbose = this.config.getVerbose();
        boolean cached = this.config.getCached();
        int tracksTimestamp;
        // Only configs with at least one of enabled, verbose or cached record timestamps.
        if (!enabled && !verbose && !cached) {
            tracksTimestamp = 0;
        } else {
            tracksTimestamp = 1;
        }
        Boolean matched = null;
        Object outcome = null;
        // A scoped call on a config with none of the three switches is logged with the filter
        // index and level (null when unset) and skipped without changing any state.
        if (scoped && tracksTimestamp == 0) {
            LogWriter logWriter = this.owner.service.D().verbose;
            Integer filterIndex = this.index;
            Object level = this.config.hasLevel() ? Integer.valueOf(this.config.getLevel()) : outcome;
            logWriter.log(TextResolver.resolve(""), filterIndex, level);
            return true;
        }
        AppInfo subConfig = this.config.getSubConfig();
        boolean negated = subConfig.isNegated();
        // The first present value wins: duration, then amount, then category; a message with none,
        // or a sub-config without a matching condition kind, only logs a warning and leaves the
        // outcome null.
        if (message.hasDurationMicros()) {
            if (!subConfig.hasErrorInfo()) {
                this.owner.service.D().warn.log(TextResolver.resolve(""), this.owner.service.t().maskEventName(message.getLabel()));
            } else {
                matched = applyNegation(evaluateLong(message.getDurationMicros(), subConfig.getErrorInfo()), negated);
                outcome = matched;
            }
        } else if (message.hasAmount()) {
            if (!subConfig.hasErrorInfo()) {
                this.owner.service.D().warn.log(TextResolver.resolve(""), this.owner.service.t().maskEventName(message.getLabel()));
            } else {
                double amount = message.getAmount();
                ErrorInfo errorInfo = subConfig.getErrorInfo();
                try {
                    // The tolerance is one ulp of the amount, so an equality test accepts values
                    // strictly within two ulps, about 4.4e-16 either side of 1.0; a NaN or
                    // infinite amount makes the BigDecimal constructor throw and leaves matched
                    // null.
                    matched = evaluateNumber(new BigDecimal(amount), errorInfo, Math.ulp(amount));
                    outcome = matched;
                } catch (NumberFormatException e) {
                    // not representable as a decimal; stays unmatched
                }
                // Negation runs even after a parse failure; null stays null.
                matched = applyNegation(matched, negated);
                outcome = matched;
            }
        } else if (message.hasCategory()) {
            if (!subConfig.hasMatchType()) {
                if (!subConfig.hasErrorInfo()) {
                    this.owner.service.D().warn.log(TextResolver.resolve(""), this.owner.service.t().maskEventName(message.getLabel()));
                } else if (EventUtils.isValidName(message.getCategory())) {
                    matched = applyNegation(evaluateNumericString(message.getCategory(), subConfig.getErrorInfo()), negated);
                    outcome = matched;
                } else {
                    this.owner.service.D().warn.log(TextResolver.resolve(""), this.owner.service.t().maskEventName(message.getLabel()), message.getCategory());
                }
            } else {
                // With a match type the category is compared as text, and the service logger
                // reports bad patterns.
                matched = applyNegation(evaluateString(message.getCategory(), subConfig.getMatchType(), this.owner.service.D()), negated);
                outcome = matched;
            }
        } else {
            this.owner.service.D().warn.log(TextResolver.resolve(""), this.owner.service.t().maskEventName(message.getLabel()));
        }
        LogWriter logWriter = this.owner.service.D().verbose;
        Object loggedOutcome = outcome == null ? TextResolver.resolve("") : outcome;
        logWriter.log(TextResolver.resolve(""), loggedOutcome);
        // With no outcome, the filter's fields are left untouched.
        if (outcome == null) {
            return false;
        }
        this.evaluated = Boolean.TRUE;
        // A cached filter that did not match stops here with evaluated set but result and
        // timestamps unchanged; matched is non-null here because outcome always mirrors it.
        if (cached && !matched) {
            return true;
        }
        // Scoped calls record the result only for enabled configs.
        if (!scoped || this.config.getEnabled()) {
            this.result = matched;
        }
        // Timestamp priority rises from the message time to eventTimestamp to alternateTimestamp,
        // the last applying only when the flag is on and the config is enabled but not verbose.
        // Example: message 100, event 200 and alternate 300, with those conditions met, stores
        // 300.
        if (matched && tracksTimestamp != 0 && message.hasTimestampMicros()) {
            long timestampMicros = message.getTimestampMicros();
            if (eventTimestamp != null) {
                timestampMicros = eventTimestamp;
            }
            if (useAlternate && this.config.getEnabled() && !this.config.getVerbose() && alternateTimestamp != null) {
                timestampMicros = alternateTimestamp;
            }
            // Verbose configs write secondaryTimestamp; all others write timestamp.
            if (this.config.getVerbose()) {
                this.secondaryTimestamp = timestampMicros;
            } else {
                this.timestamp = timestampMicros;
            }
        }
        return true;
    }
}
