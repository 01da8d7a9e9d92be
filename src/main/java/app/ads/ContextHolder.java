/*
 * Holds a context, a weak reference to a context and a session object; the copy constructor copies
 * the three references, not the objects behind them.
 */
package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {
    public Context context;
    public WeakReference<Context> contextRef;
    public AdSession3 appInfo;

    public ContextHolder(ContextHolder contextProvider) {
        this.appInfo = contextProvider.appInfo;
        this.context = contextProvider.context;
        this.contextRef = contextProvider.contextRef;
    }

    public ContextHolder() {}
}
