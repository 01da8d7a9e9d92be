package app.ads;

import app.ads.StringDecoder;
import app.util.LogUtils;

public final class RequestLogger extends EventUploader
{
    public RequestLogger(final AdViewHost host) {
        super(host);
    }
    
    @Override
    public final void onReset() {
    }
    
    @Override
    public final boolean shouldLogUrl(final String s) {
        final String md5 = DeviceUtils.md5(s);
        final AdViewHost adViewHost = this.hostReference.get();
        if (adViewHost != null && md5 != null) {
            adViewHost.addChild(md5, this);
        }
        LogUtils.logWarning(StringDecoder.decode(""));
        this.reportEvent(s, md5, StringDecoder.decode(""), StringDecoder.decode(""));
        return false;
    }
}
