package adservice;

import java.util.UUID;

/**
 * Stand-in for the Play services advertising-id service, which can't run here: the binder the ad-id client
 * (adid.AdIdClient) talks to through adservice.ListValue. It answers one advertising id, made when it starts
 * and kept for its life, and the user's limit-ad-tracking choice that it holds (off until set).
 * A run or test hands it to the client's bind (under Robolectric: ShadowApplication's service binding).
 */
public final class AdIdServiceStandIn extends ListValue {
    public final String advertisingId = UUID.randomUUID().toString();
    public volatile boolean limitAdTracking;

    @Override
    public String getId() {
        return this.advertisingId;
    }

    @Override
    public boolean getLimitTrackingFlag(boolean defaultHint) {
        return this.limitAdTracking;
    }

    @Override
    public boolean isTrackingLimited() {
        return this.limitAdTracking;
    }
}
