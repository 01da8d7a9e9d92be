/*
 * Supplies the weak context reference stored in the wrapped holder, reading it fresh on each get
 * call and passing it through Checks.requireNonNull first.
 */
package app.ads;

import android.content.Context;

import app.util.Checks;
import java.lang.ref.WeakReference;

public final class ContextProvider2 implements Provider2 {
    public final ContextHolder holder;

    @Override
    public final Object get() {
        WeakReference<Context> contextRef = this.holder.contextRef;
        Checks.requireNonNull(contextRef);
        return contextRef;
    }

    public ContextProvider2(ContextHolder contextHolder) {
        this.holder = contextHolder;
    }
}
