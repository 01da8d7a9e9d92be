package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/** Registers layout listeners on a view's tree observer, holding them weakly so the view does not keep them alive. */
public final class LayoutHelper {

    public static void register(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new WeakLayoutListener(view, listener));
        }
    }

    /** Forwards layout changes while the listener lives, then removes itself from the view's tree observer. */
    public static final class WeakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final WeakReference<View> viewRef;
        public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

        public WeakLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
            this.viewRef = new WeakReference<>(view);
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onGlobalLayout() {
            ViewTreeObserver.OnGlobalLayoutListener listener = this.listenerRef.get();
            if (listener != null) {
                listener.onGlobalLayout();
                return;
            }
            View view = this.viewRef.get();
            if (view != null && view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
