package app.rtb;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import ads.AdSize;
import app.ads.mediation.AdFormatConfig;

/** What a bidding adapter gets to collect its signals: the formats asked for, the network's extras and the size. */
public final class SignalRequest {
    public final Context context;
    public final List<AdFormatConfig> configurations;
    public final Bundle networkExtras;
    public final AdSize adSize;

    public SignalRequest(Context context, List<AdFormatConfig> configurations, Bundle networkExtras, AdSize adSize) {
        this.context = context;
        this.configurations = configurations;
        this.networkExtras = networkExtras;
        this.adSize = adSize;
    }
}
