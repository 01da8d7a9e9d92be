package app.ads;

import java.util.ArrayList;

/**
 * The configuration of one ad request, as its builder leaves it: the ad unit and size, the publisher's request, the
 * native and video options, the custom formats asked for, the format and the request's kind. The loaders, signal
 * collectors and web view factories of the request read it.
 */
public final class AdSession2 extends ConfigSource2 {
    public String adUnitId;
    public String sessionId;
    public String id;
    public AdSize adSize;
    public AdSize info;
    public AdSize viewConfig;
    public AdRequestParcel adRequest;
    public AdRequestParcel requestParcel;
    public AdRequestParcel requestParams;
    public AdRequestParams params;
    public ParcelableAdOptions options;
    public ParcelableAdOptions adOptions;
    public ArrayList<String> names;
    public ArrayList<String> supportedTypes;
    public ArrayList<String> supportedAdvertiserNames;
    public AdEventRelay eventRelay;
    public ServiceCallback serviceCallback;
    public Format format;
    public State state;

    /** The ad format the request is for (banner, interstitial, rewarded, native, app-open, ...). */
    public static final class Format {
        public final int type;

        public Format(int type) {
            this.type = type;
        }
    }

    /** The kind of the request (1-based; 0 is no kind). */
    public static final class State {
        public final int kind;

        public State(int kind) {
            this.kind = kind;
        }
    }
}
