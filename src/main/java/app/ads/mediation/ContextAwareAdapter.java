package app.ads.mediation;

import android.content.Context;

/** An adapter that wants the app's context before it loads anything. */
public interface ContextAwareAdapter {
    void setContext(Context context);
}
