/*
 * Represents one ad measurement session. The constructor picks a WebViewBridge, starts it, adds
 * the session to SessionRegistry.allSessions and sends a JSON parameter object to the bridge's
 * WebView. start() adds the session to the active set, and the first active session also sets up
 * the shared broadcast watcher, view traversal and settings observer before volume and session
 * data go to the bridge. finish() removes the session, and the last active session to finish tears
 * that shared setup down. onViewChanged, registerView and finish do nothing once finished is set.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.ads2.DispatchTask;
import ads.signals.ServiceContainer;
import app.ads2.VolumeState;

public final class AdSession extends RenderingSurface {
    /**
     * registerView checks this against the whole reason string with matches(), not find().
     */
    public static final Pattern ID_PATTERN = Pattern.compile(Strings.StringDecoder.decode(""));
    public final ComponentBuilder config;
    /**
     * Extra views added by registerView, with at most one entry per view instance, compared by
     * identity.
     */
    public final List<TrackedView> trackedViews;
    public final String sessionId;
    /**
     * Holds the main view; it is replaced on each view change and cleared by finish or when
     * another session claims the same view.
     */
    public ViewReference adView;
    public WebViewBridge timing;
    /**
     * started and finished make start() and finish() take effect only once each.
     */
    public boolean started;
    public boolean finished;

    public AdSession(TaggedHolder taggedHolder, ComponentBuilder componentBuilder) {
        this.trackedViews = new ArrayList();
        this.started = false;
        this.finished = false;
        this.config = componentBuilder;
        this.sessionId = UUID.randomUUID().toString();
        this.adView = new ViewReference(null);
        // The builder's signals value chooses the bridge: two specific kinds wrap the builder's
        // context as a WebView, and the cast assumes it is one; every other kind builds a script
        // bridge over an unmodifiable view of appInfo.
        com.google.android.gms.internal.ads.i0_2 kind = (com.google.android.gms.internal.ads.i0_2) componentBuilder.signals;
        if (kind == com.google.android.gms.internal.ads.i0_2.g || kind == com.google.android.gms.internal.ads.i0_2.o) {
            this.timing = new JsWebView((WebView) componentBuilder.context);
        } else {
            this.timing = new WebViewScriptTask2(Collections.unmodifiableMap((Map) componentBuilder.appInfo));
        }
        // The bridge is started before getWebView() is read below, and the session joins
        // allSessions here even though it is not yet active.
        this.timing.start();
        SessionRegistry.INSTANCE.allSessions.add(this);
        WebView webView = this.timing.getWebView();
        taggedHolder.getClass();
        JSONObject parameters = new JSONObject();
        DisplayJsonUtils.putSafe(parameters, Strings.StringDecoder.decode(""), (com.google.android.gms.internal.ads.m0_2) taggedHolder.third);
        // The fourth value is written in both branches, while the first and second are added only
        // when both are non-null; for example, a null second value leaves only the third and
        // fourth values and the trailing TRUE flag in the object.
        if (((com.google.android.gms.internal.ads.j0_2) taggedHolder.first) == null || ((com.google.android.gms.internal.ads.l0_2) taggedHolder.second) == null) {
            DisplayJsonUtils.putSafe(parameters, Strings.StringDecoder.decode(""), (com.google.android.gms.internal.ads.m0_2) taggedHolder.fourth);
        } else {
            DisplayJsonUtils.putSafe(parameters, Strings.StringDecoder.decode(""), (com.google.android.gms.internal.ads.m0_2) taggedHolder.fourth);
            DisplayJsonUtils.putSafe(parameters, Strings.StringDecoder.decode(""), (com.google.android.gms.internal.ads.j0_2) taggedHolder.first);
            DisplayJsonUtils.putSafe(parameters, Strings.StringDecoder.decode(""), (com.google.android.gms.internal.ads.l0_2) taggedHolder.second);
        }
        DisplayJsonUtils.putSafe(parameters, Strings.StringDecoder.decode(""), Boolean.TRUE);
        JsInvoker.invoke(webView, Strings.StringDecoder.decode(""), parameters);
    }

    @Override
    public final void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // hadActive is sampled before this session is added, so only the change from zero to one
        // active session runs the one-time setup below.
        boolean hadActive = registry.hasActiveSessions();
        registry.activeSessions.add(this);
        if (!hadActive) {
            VolumeState volumeMonitor = ServiceContainer.INSTANCE.eventBus;
            volumeMonitor.getClass();
            BroadcastWatcher watcher = BroadcastWatcher.INSTANCE;
            watcher.listener = volumeMonitor;
            // A new StateReceiver is created each time setup runs, and finish() unregisters and
            // nulls it when the last session ends.
            watcher.receiver = new StateReceiver(watcher);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Strings.StringDecoder.decode(""));
            intentFilter.addAction(Strings.StringDecoder.decode(""));
            intentFilter.addAction(Strings.StringDecoder.decode(""));
            watcher.context.registerReceiver(watcher.receiver, intentFilter);
            watcher.registered = true;
            // update() runs after registration, and traversal is scheduled only if the watcher did
            // not come out suspended.
            watcher.update();
            if (!watcher.suspended) {
                ViewTraverser.INSTANCE.scheduleTraversal();
            }
            SettingsObserver observer = volumeMonitor.settingsObserver;
            // The current value is read and published before the observer is registered, so
            // listeners get an initial value without waiting for a change; the true flag also
            // covers descendant URIs of Settings.System.
            observer.lastValue = observer.readValue();
            observer.publishValue();
            observer.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }
        // Every start, first or not, pushes the current shared volume and then the session and its
        // builder to the bridge.
        float volume = ServiceContainer.INSTANCE.eventBus.volume;
        this.timing.setVolume(volume);
        this.timing.publishSession(this, this.config);
    }

    @Override
    public final void onViewChanged(View view) {
        if (this.finished) {
            return;
        }
        // Setting the same view again returns early, so the bridge state is not reset.
        if (getView() == view) {
            return;
        }
        this.adView = new ViewReference(view);
        WebViewBridge bridge = this.timing;
        bridge.getClass();
        // Attaching a new view stamps the bridge with the current nanoTime and sets its state to
        // 1.
        bridge.stateTimestamp = System.nanoTime();
        bridge.state = 1;
        Collection<AdSession> sessions = SessionRegistry.INSTANCE.getSessions();
        if (sessions == null || sessions.size() <= 0) {
            return;
        }
        // A view belongs to one session at a time: any other session holding the same instance has
        // its reference cleared, and the rest of its state is left alone.
        for (AdSession session : sessions) {
            if (session != this && session.getView() == view) {
                session.adView.clear();
            }
        }
    }

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        // The views are dropped and finished is set before the bridge is told through JsInvoker
        // and the registry is updated.
        this.adView.clear();
        if (!this.finished) {
            this.trackedViews.clear();
        }
        this.finished = true;
        JsInvoker.invoke(this.timing.getWebView(), Strings.StringDecoder.decode(""));
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // hadActive is read before removal, so teardown runs only when this call takes the active
        // count from non-zero to zero; a session finished without start() never triggers it.
        boolean hadActive = registry.hasActiveSessions();
        registry.allSessions.remove(this);
        registry.activeSessions.remove(this);
        if (hadActive && !registry.hasActiveSessions()) {
            VolumeState volumeMonitor = ServiceContainer.INSTANCE.eventBus;
            volumeMonitor.getClass();
            ViewTraverser viewTraverser = ViewTraverser.INSTANCE;
            viewTraverser.getClass();
            // Cancels any delayed traversal still pending, clears the visited set and posts a
            // DispatchTask on the main handler.
            Handler handler = ViewTraverser.pendingHandler;
            if (handler != null) {
                handler.removeCallbacks(ViewTraverser.delayedTask);
                ViewTraverser.pendingHandler = null;
            }
            viewTraverser.visitedViews.clear();
            ViewTraverser.MAIN_HANDLER.post(new DispatchTask(viewTraverser));
            BroadcastWatcher watcher = BroadcastWatcher.INSTANCE;
            Context context = watcher.context;
            // The receiver is unregistered only if both context and receiver exist, while the
            // flags and listener are reset in every case.
            if (context != null) {
                BroadcastReceiver broadcastReceiver = watcher.receiver;
                if (broadcastReceiver != null) {
                    context.unregisterReceiver(broadcastReceiver);
                    watcher.receiver = null;
                }
            }
            watcher.registered = false;
            watcher.suspended = false;
            watcher.listener = null;
            SettingsObserver observer = volumeMonitor.settingsObserver;
            observer.context.getContentResolver().unregisterContentObserver(observer);
        }
        // timing is null after this point, and the finished guards keep onViewChanged and
        // registerView from reaching it.
        this.timing.destroy();
        this.timing = null;
    }

    @Override
    public final void registerView(View view, com.google.android.gms.internal.ads.k0_2 purpose, String reason) {
        TrackedView trackedView;
        if (this.finished) {
            return;
        }
        // A null reason is allowed; a non-null one must be at most 50 characters and fully match
        // ID_PATTERN, or IllegalArgumentException is thrown before any lookup.
        if (reason != null && (reason.length() > 50 || !ID_PATTERN.matcher(reason).matches())) {
            throw new IllegalArgumentException(Strings.StringDecoder.decode(""));
        }
        // The search compares view instances by identity; if the view is already tracked the call
        // does nothing, so the first purpose and reason given for a view are kept.
        Iterator<TrackedView> it = this.trackedViews.iterator();
        while (true) {
            if (!it.hasNext()) {
                trackedView = null;
                break;
            } else {
                trackedView = it.next();
                if (trackedView.viewRef.get() == view) {
                    break;
                }
            }
        }
        if (trackedView == null) {
            this.trackedViews.add(new TrackedView(view, purpose, reason));
        }
    }

    @Override
    @Deprecated
    public final void registerAdView(View view) {
        // Forwards to registerView with a fixed purpose constant and no reason.
        registerView(view, com.google.android.gms.internal.ads.k0_2.g, null);
    }

    /**
     * Returns whatever adView holds; the constructor starts it with a null view.
     */
    public final View getView() {
        return this.adView.get();
    }
}
