/*
 * An uploader whose preload never loads anything. preload registers itself with the host under the
 * hash of the input, if the host and hash are non-null, then logs a warning, reports an error for
 * the input and returns false. cancel does nothing.
 */
package app.ads;

import app.ads.StringDecoder;
import app.util.LogUtils;

public final class RequestLogger extends EventUploader
{
    public RequestLogger(final AdViewHost host) {
        super(host);
    }
    
    @Override
    public final void cancel() {
    }
    
    @Override
    public final boolean preload(final String s) {
        final String md5 = DeviceUtils.hash(s);
        final AdViewHost adViewHost = this.hostRef.get();
        if (adViewHost != null && md5 != null) {
            adViewHost.addChild(md5, this);
        }
        LogUtils.logWarning(StringDecoder.decode(""));
        this.reportError(s, md5, StringDecoder.decode(""), StringDecoder.decode(""));
        return false;
    }
}
