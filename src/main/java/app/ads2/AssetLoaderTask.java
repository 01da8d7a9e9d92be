/*
 * Builds a loader from a user agent string that the shared device-info service derives from the
 * context and first argument, then loads the stored target through it on each run.
 */
package app.ads2;

import android.content.Context;

import app.ads.ComicContext;
import ads.signals.ServiceContainer;

public final class AssetLoaderTask extends ScheduledTask {
    public final ComicContext loader;
    public final String target;

    public AssetLoaderTask(Context context, String str, String str2) {
        String userAgent = ServiceContainer.INSTANCE.deviceInfo.getUserAgent(context, str);
        this.loader = new ComicContext(userAgent);
        this.target = str2;
    }

    @Override
    public final void run() {
        this.loader.load(this.target);
    }
}
