package app.measurement2;

import android.os.Bundle;

import app.text.Strings;

// The user's consent to the two kinds of storage (ads, analytics): each granted, denied or unset. Unset counts as
// granted. Kept as a prefix followed by one mark per kind.
public final class ConsentState {
    public static final ConsentState UNSET = new ConsentState(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentState(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    // Whether a setting from the first source may replace one from the second (lower numbers rank first).
    public static boolean hasHigherPriority(int source, int otherSource) {
        return source <= otherSource;
    }

    // The kept form back to a state: null when it is not one.
    public static ConsentState parse(String value) {
        if (value == null) {
            return UNSET;
        }
        String prefix = Strings.get("");
        if (!value.startsWith(prefix)) {
            return null;
        }
        String marks = value.substring(prefix.length());
        Boolean[] values = new Boolean[2];
        for (int index = 0; index < values.length && index < marks.length(); index++) {
            char mark = marks.charAt(index);
            if (mark == '1') {
                values[index] = Boolean.TRUE;
            } else if (mark == '0') {
                values[index] = Boolean.FALSE;
            } else if (mark != '-') {
                return null;
            }
        }
        return new ConsentState(values[0], values[1]);
    }

    public static ConsentState parseInitConsent(String value) {
        ConsentState state = parse(value);
        return state != null ? state : UNSET;
    }

    public static ConsentState fromBundle(Bundle bundle) {
        if (bundle == null) {
            return UNSET;
        }
        return new ConsentState(readSetting(bundle.getString(Strings.get(""))), readSetting(bundle.getString(Strings.get(""))));
    }

    // A setting's text (granted or denied) as a value; anything else leaves it unset.
    public static Boolean readSetting(String setting) {
        if (setting == null) {
            return null;
        }
        if (setting.equals(Strings.get(""))) {
            return Boolean.TRUE;
        }
        if (setting.equals(Strings.get(""))) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static char mark(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }

    public final String toPreferenceString() {
        return Strings.get("") + mark(this.adStorage) + mark(this.analyticsStorage);
    }

    public final String serialize() {
        return toPreferenceString();
    }

    public final String c() {
        return toPreferenceString();
    }

    public final boolean isAdsGranted() {
        return this.adStorage == null || this.adStorage;
    }

    public final boolean isAdGranted() {
        return isAdsGranted();
    }

    public final boolean allowsAdId() {
        return isAdsGranted();
    }

    public final boolean allowsAdvertisingId() {
        return isAdsGranted();
    }

    public final boolean isAnalyticsGranted() {
        return this.analyticsStorage == null || this.analyticsStorage;
    }

    public final boolean allowsAnalytics() {
        return isAnalyticsGranted();
    }

    public final boolean allowsInstanceId() {
        return isAnalyticsGranted();
    }

    public final boolean allowsGeneratedId() {
        return isAnalyticsGranted();
    }

    public final boolean isGranted() {
        return isAdsGranted() && isAnalyticsGranted();
    }

    // Whether this state denies a kind that the other grants.
    public final boolean isMoreRestrictiveThan(ConsentState other) {
        return (other.isAdsGranted() && !isAdsGranted()) || (other.isAnalyticsGranted() && !isAnalyticsGranted());
    }

    // This state, with the other's values where this leaves a kind unset.
    public final ConsentState merge(ConsentState other) {
        return new ConsentState(this.adStorage != null ? this.adStorage : other.adStorage,
                this.analyticsStorage != null ? this.analyticsStorage : other.analyticsStorage);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ConsentState)) {
            return false;
        }
        ConsentState state = (ConsentState) other;
        return mark(this.adStorage) == mark(state.adStorage) && mark(this.analyticsStorage) == mark(state.analyticsStorage);
    }

    @Override
    public final int hashCode() {
        return toPreferenceString().hashCode();
    }

    @Override
    public final String toString() {
        return toPreferenceString();
    }
}
