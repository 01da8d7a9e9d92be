/*
 * Builder for ListMessage; both constructors seed it from ListMessage's shared default instance.
 */
package app.ads;

public final class AdRequestBuilder3 extends MessageBuilder2<ListMessage, AdRequestBuilder3> {
    public AdRequestBuilder3(Marker mobileAdsRequestConfig) {
        super(ListMessage.getDefaultInstance());
    }

    public AdRequestBuilder3() {
        super(ListMessage.getDefaultInstance());
    }
}
