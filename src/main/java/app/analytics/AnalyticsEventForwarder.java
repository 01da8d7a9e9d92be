/*
 * Adapts an AnalyticsEventLogger to the EventSink interface: each event name and bundle passed to
 * logEvent is forwarded under the one fixed origin string held in eventName.
 */
package app.analytics;

import android.os.Bundle;

import app.measurement.AnalyticsEventLogger;
import app.strings.Strings;

public class AnalyticsEventForwarder implements EventSink {

    public static final String eventName = Strings.decode("Kw00");
    public final AnalyticsEventLogger analytics;

    public AnalyticsEventForwarder(final AnalyticsEventLogger analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(final String s, final Bundle bundle) {
        this.analytics.logEvent(eventName, s, bundle);
    }
}
