package app.ads;

import android.content.Context;

/**
 * What a script engine is set up from (the context, the session settings its web view is made with, and the script
 * or URL it loads) and the setup's state, guarded by {@link #lock}: 0 while loading, 1 once the engine is loaded.
 */
public final class AdSetupParams {
    public final Object lock = new Object();
    public int state;
    public final Context context;
    public final AdSession3 clientInfo;
    public final String content;

    public AdSetupParams(Context context, AdSession3 clientInfo, String content) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.content = content;
    }
}
