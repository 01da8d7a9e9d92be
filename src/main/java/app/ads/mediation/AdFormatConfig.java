package app.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.a_2;

/** An ad format an adapter is set up or asked for signals for, with the server's settings for it. */
public final class AdFormatConfig {
    public final a_2 format;
    public final Bundle serverParameters;

    public AdFormatConfig(a_2 format, Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }
}
