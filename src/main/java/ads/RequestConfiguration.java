/*
 * Request configuration whose Builder starts a RequestInfoBuilder with one looked-up category
 * exclusion already added. Constructing a RequestConfiguration builds a RequestInfo from that
 * builder.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import app.ads.RequestInfo;
import app.ads.RequestInfoBuilder;
import text.Strings;

public class RequestConfiguration {
    public final RequestInfo requestInfo;

    public RequestConfiguration(@RecentlyNonNull Builder builder) {
        // The RequestInfo is built when the configuration is constructed, from the builder as it
        // is at that moment.
        this.requestInfo = new RequestInfo(builder.requestInfoBuilder);
    }

    static {
        Strings.lookup("");
    }

    public static class Builder {
        public final RequestInfoBuilder requestInfoBuilder;

        public Builder() {
            RequestInfoBuilder builder = new RequestInfoBuilder();
            this.requestInfoBuilder = builder;
            String lookup = Strings.lookup("");
            builder.categoryExclusions.add(lookup);
        }
    }
}
