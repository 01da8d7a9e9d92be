package adoptions;

import ads.AdFlags;

// A native ad request's options as the publisher set them; ParcelableAdOptions carries them over binder.
public final class AdOptionsBuilder {
    public boolean isEnabled;
    public int priority;
    public boolean isTestMode;
    public int maxAdCount;
    public AdFlags adRequestOptions;
    public boolean useSandbox;
    public int timeout;
}
