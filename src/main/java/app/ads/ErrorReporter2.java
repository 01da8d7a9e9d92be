/*
 * Logs an exception, then posts a TaskRunnable2 carrying it to the Handler held in the host's
 * listener holder.
 */
package app.ads;

import android.os.Handler;

import strings.Strings;

public final class ErrorReporter2 {
    public final AdServiceHost host;

    public final void reportException(Exception exc) {
        com.google.android.gms.internal.ads.d_2.b(Strings.decode(""), Strings.decode(""), exc);
        MultiHolder multiHolder = this.host.listenerHolder;
        Handler handler = (Handler) multiHolder.value;
        // When no handler is stored, the exception is only logged.
        if (handler != null) {
            handler.post(new TaskRunnable2(multiHolder, exc));
        }
    }

    public ErrorReporter2(AdServiceHost adServiceHost) {
        this.host = adServiceHost;
    }
}
