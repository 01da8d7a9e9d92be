/*
 * Process-wide static state: isInitialized must be accessed while holding sLock, while refCount
 * has no declared guard.
 */
package app.account.service;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState {
    public static final Object sLock = new Object();
    @GuardedBy("sLock")
    public static boolean isInitialized = false;
    public static int refCount = 0;
}
