package app.ads;

/** The source of a native ad's assets: the loaded native ad's data (see {@link SourceProviderFactory}). */
public final class NativeAdSource {
    public final NativeAdData data;

    public NativeAdSource(NativeAdData data) {
        this.data = data;
    }
}
