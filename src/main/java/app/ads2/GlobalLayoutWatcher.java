/*
 * Attaches one global-layout listener to an activity's window and to a root view, and detaches it
 * again. start adds the listener to the decor view's ViewTreeObserver when an activity is set,
 * then passes the root view and listener to LayoutHelper.register. The attached flag turns
 * repeated start calls into no-ops until stop clears it. stop removes the listener only from the
 * decor view's observer, and only when an activity is set and the watcher is attached.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.ads.LayoutHelper;

public final class GlobalLayoutWatcher {
    public boolean attached;
    public Activity activity;
    public boolean paused;
    public boolean ready;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    public final View rootView;

    public GlobalLayoutWatcher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.paused = false;
        this.attached = false;
        this.ready = false;
        this.activity = activity;
        this.rootView = view;
        this.listener = onGlobalLayoutListener;
    }

    /**
     * Returns null when the activity has no window or the window gives no decor view, so callers
     * check before adding or removing the listener.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    public final void start() {
        if (!this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listener;
            if (this.activity != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
            LayoutHelper.register(this.rootView, this.listener);
            // Set even when there was no activity or observer to attach to, so a later start does
            // nothing until stop runs.
            this.attached = true;
        }
    }

    public final void stop() {
        // With no activity set, attached stays true and stop returns without touching any
        // observer.
        if (this.activity != null && this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listener;
            ViewTreeObserver viewTreeObserver = getViewTreeObserver(this.activity);
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            this.attached = false;
        }
    }
}
