/*
 * Holds the identity and settings used to start measurement for one app. When an InitParams is
 * given, they are copied from it field by field; otherwise only the context and timestamp are set
 * and every other field keeps its default.
 */
package app.measurement2;

import android.content.Context;
import android.os.Bundle;
import app.proto.InitParams;
import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;

public final class AppMetadata2 {
    public String appId;
    public String appInstanceId;
    /**
     * Starts as true and stays true when no InitParams is passed.
     */
    public boolean analyticsEnabled = true;
    public String appVersion;
    public final Context context;
    public String gmpAppId;
    public long firstOpenTime;
    public InitParams config;
    /**
     * Boxed, so null means no extras bundle was supplied. When extras exist, a missing key reads
     * as true because of the getBoolean default.
     */
    public Boolean measurementEnabled;
    public final Long timestamp;

    public AppMetadata2(Context context, InitParams initParams, Long timestamp) {
        // Keeps the application context instead of the one passed in. checkNotNull throws if
        // getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.timestamp = timestamp;
        if (initParams != null) {
            this.config = initParams;
            this.appId = initParams.appId;
            this.appInstanceId = initParams.appInstanceId;
            this.gmpAppId = initParams.gmpAppId;
            this.analyticsEnabled = initParams.analyticsEnabled;
            this.firstOpenTime = initParams.firstOpenTime;
            this.appVersion = initParams.appVersion;
            Bundle bundle = initParams.extras;
            if (bundle != null) {
                this.measurementEnabled = Boolean.valueOf(bundle.getBoolean(Strings.get(""), true));
            }
        }
    }
}
