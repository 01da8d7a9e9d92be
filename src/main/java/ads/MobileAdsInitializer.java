/*
 * Starts the shared AdManager2 once and hands its status to listeners. Under the manager's lock,
 * each call does one of three things: it queues the listener while initialization is running,
 * answers at once with the stored status once initialization has finished, or starts
 * initialization. Starting means marking initialization as running, queuing the listener and
 * setting up the client in this order: ContextInitializer, client creation, initialization
 * callback, adapter loader, initialize, attach, then flag registration.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.ads.AdManager2;
import app.ads.AdapterLoader2;
import app.ads.ContextInitializer;
import app.ads.DeviceUtils;
import app.ads.FeatureFlags;
import app.ads.Flag;
import app.ads.Flags;
import app.ads.MultiTypeTask;
import app.ads.ResultCallback6;
import app.ads2.TaskRunner;
import app.util.LogUtils;
import initialization.InitializationListener;
import text.Strings;
import dynamic.ObjectWrapper;

public class MobileAdsInitializer {
    static {
        Strings.lookup("");
    }

    public static void initialize(@RecentlyNonNull Context context, @RecentlyNonNull InitializationListener listener) {
        AdManager2 manager = AdManager2.getInstance();
        synchronized (manager.lock) {
            // A listener queued here is not called by this method.
            if (manager.initializing) {
                AdManager2.getInstance().listeners.add(listener);
            } else if (manager.initialized) {
                listener.onInitializationComplete(manager.getInitializationStatus());
            } else {
                manager.initializing = true;
                AdManager2.getInstance().listeners.add(listener);
                // A null context throws IllegalArgumentException, but by then initializing has
                // been set and the listener queued.
                if (context != null) {
                    try {
                        // Creates the shared ContextInitializer only if none exists yet.
                        if (ContextInitializer.instance == null) {
                            ContextInitializer.instance = new ContextInitializer(5);
                        }
                        ContextInitializer.instance.initialize(context, null);
                        manager.createClient(context);
                        manager.client.setInitializationCallback(new ResultCallback6(manager));
                        manager.client.setAdapterLoader(new AdapterLoader2());
                        manager.client.initialize();
                        manager.client.attach(null, new ObjectWrapper<>(null));
                        manager.requestConfiguration.getClass();
                        manager.requestConfiguration.getClass();
                        Flags.register(context);
                        Flag<Boolean> flag = Flags.flagSetting211;
                        // When flagSetting211 is off and the version string lacks a looked-up
                        // suffix, an error is logged and a MultiTypeTask becomes the status. A
                        // TaskRunner holding the manager and listener is then posted to run later
                        // on the main thread.
                        if (!FeatureFlags.instance.store.get(flag).booleanValue() && !manager.getVersionString().endsWith(Strings.lookup(""))) {
                            LogUtils.logError(Strings.lookup(""));
                            manager.initializationStatus = new MultiTypeTask(manager);
                            DeviceUtils.MAIN_HANDLER.post(new TaskRunner(manager, listener));
                        }
                        return;
                    } catch (RemoteException e) {
                        LogUtils.logWarningThrowable(Strings.lookup(""), e);
                        return;
                    }
                } else {
                    throw new IllegalArgumentException(Strings.lookup(""));
                }
            }
        }
    }
}
