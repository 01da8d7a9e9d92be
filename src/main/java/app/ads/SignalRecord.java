/*
 * Holds an id string with a tracker and a data object, each assigned once by the constructor.
 */
package app.ads;

public final class SignalRecord extends ServiceStub2 {
    public final String id;
    public final NativeAdTracker spec;
    public final NativeAdData options;

    public SignalRecord(String str, NativeAdTracker spec, NativeAdData options) {
        this.id = str;
        this.spec = spec;
        this.options = options;
    }

}
