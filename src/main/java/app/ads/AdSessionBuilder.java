package app.ads;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Builds the settings of one ad request ({@link AdSession2}) from what a loader sets on it before each load: the ad
 * unit, the ad size and the publisher's request.
 */
public final class AdSessionBuilder {
    public String adUnitId;
    public AdSize adSize;
    public AdRequestParcel adRequest;

    public final AdSession2 build() {
        Preconditions.checkNotNull(this.adUnitId, StringDecoder.decode(""));
        Preconditions.checkNotNull(this.adSize, StringDecoder.decode(""));
        Preconditions.checkNotNull(this.adRequest, StringDecoder.decode(""));
        AdSession2 session = new AdSession2();
        session.adUnitId = this.adUnitId;
        session.key = this.adUnitId;
        session.adSize = this.adSize;
        session.info = this.adSize;
        session.viewConfig = this.adSize;
        session.adRequest = this.adRequest;
        session.requestParcel = this.adRequest;
        session.requestParams = this.adRequest;
        return session;
    }
}
