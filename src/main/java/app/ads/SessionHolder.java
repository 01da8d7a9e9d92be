/*
 * Holds the context and a session whose release is serialized on lock. releaseSession disconnects
 * and clears the session, then flushes queued binder commands. Calling it again, or when there is
 * no session, returns without doing anything.
 */
package app.ads;

import android.content.Context;
import android.os.Binder;

import javax.annotation.concurrent.GuardedBy;

public final class SessionHolder {
    @GuardedBy("lock")
    public SessionHandle session;


    public final Context context;

    @GuardedBy("lock")
    public boolean connected;

    public final Object lock = new Object();


    public static void releaseSession(SessionHolder sessionHolder) {
        synchronized (sessionHolder.lock) {
            if (sessionHolder.session == null) {
                return;
            }
            sessionHolder.session.disconnect();
            sessionHolder.session = null;
            Binder.flushPendingCommands();
        }
    }

    public SessionHolder(Context context) {
        this.context = context;
    }
}
