/*
 * Runnable with three jobs, chosen by kind. Kinds 0 and 1 forward a window visibility value to the
 * VisibilityAwareView listener of a VisibilityHost or a ViewHost. Kind 2 waits count seconds,
 * builds a BoxWriter session for a DexModuleLoader from the app's package name and version code,
 * and stores it on the loader. While the session is missing or unusable and count is below 4, it
 * submits a new task with count plus one, provided the loader's permission flag is set.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Future;

import app.context.ContextHolder;
import app.ads.StringDecoder;

public final class WindowVisibilityTask implements Runnable {

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                {
                    VisibilityHost svh = (VisibilityHost)target;
                    int visibility = count;
                    {
                        VisibilityListener l = svh.listener;
                        if (l != null) {
                            ((VisibilityAwareView)l).onWindowVisibilityChanged(visibility);
                        }
                    }
                    break;
                }
            case 1:
                {
                    ViewHost th = (ViewHost)target;
                    int visibility = count;
                    {
                        VisibilityListener l = th.listener;
                        if (l != null) {
                            ((VisibilityAwareView)l).onWindowVisibilityChanged(visibility);
                        }
                    }
                    break;
                }
            default:
                {
                    // Loads the session and schedules another attempt while it is incomplete
                    DexModuleLoader loader = (DexModuleLoader)target;
                    BoxWriter box = null;
                    int attempt = count;
                    // The delay grows with the attempt; for example, a task with count 3 sleeps
                    // 3000 ms before loading, while count 0 loads at once.
                    if (attempt > 0) {
                        try {
                            // An interruption cuts the wait short and loading goes ahead
                            // immediately.
                            Thread.sleep(attempt * 1000);
                        } catch (InterruptedException ie) {
                            // Ignore sleep interruption
                        }
                    }
                    try {
                        Context ctx = loader.context;
                        PackageManager pm = ctx.getPackageManager();
                        // The version code comes from getPackageInfo for the app's own package,
                        // called with no flags.
                        PackageInfo info = pm.getPackageInfo(loader.context.getPackageName(), 0);
                        String pkg = loader.context.getPackageName();
                        String version = Integer.toString(info.versionCode);
                        box = ContextHolder.createContext(ctx, pkg, version);
                    } catch (Throwable t) {
                        // Any failure, including a missing package, leaves the session null, which
                        // then counts as needing a retry.
                        box = null;
                    }
                    ((DexModuleLoader)target).session = box;
                    // Only tasks with count 0 to 3 may schedule another. A chain that starts at 0
                    // therefore runs at most five times, the last with count 4, and waits 1+2+3+4
                    // = 10 seconds in total.
                    if (count < 4) {
                        boolean needsRetry = false;
                        // The checks run in order and stop at the first one that holds; any of
                        // them marks the session as not ready.
                        if (box == null) {
                            needsRetry = true;
                        } else if (!box.isValid()) {
                            needsRetry = true;
                        } else if (box.getSource().equals(StringDecoder.decode(""))) {
                            needsRetry = true;
                        } else if (!box.hasConfig()) {
                            needsRetry = true;
                        } else if (!box.getConfig().isEnabled()) {
                            needsRetry = true;
                        } else if (box.getConfig().getTimestamp() == -2) {
                            needsRetry = true;
                        }
                        if (needsRetry) {
                            int nextAttempt = count + 1;
                            // Without the permission flag no further attempt is scheduled, and the
                            // session stays as it was stored above.
                            if (loader.hasPermission) {
                                Future<?> f = loader.executor.submit(new WindowVisibilityTask(loader, nextAttempt));
                                if (nextAttempt == 0) {
                                    loader.keyTask = f;
                                }
                            }
                        }
                    }
                    break;
                }
        }
    }

	public WindowVisibilityTask(ViewHost viewHost, int visibility) {
		super();
		this.kind = 1;
		this.target = viewHost;
		this.count = visibility;
	}

	public WindowVisibilityTask(VisibilityHost visibilityHost, int visibility) {
		super();
		this.kind = 0;
		this.target = visibilityHost;
		this.count = visibility;
	}

	/**
	 * The value stored as count is used by run as the attempt number that sets the delay and the
	 * retry limit.
	 */
	public WindowVisibilityTask(DexModuleLoader dexModuleLoader, int version) {
		super();
		this.kind = 2;
		this.target = dexModuleLoader;
		this.count = version;
	}

	public final int kind;
    public final Object target;
	public final int count;
}
