package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

/** Registers an ad view tracker's layout and scroll listeners on the tree observer of the view it tracks. */
public final class ViewRegistrar {

    public static void attachLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        LayoutHelper.register(view, listener);
    }

    public static void attachScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer != null && observer.isAlive()) {
            observer.addOnScrollChangedListener(listener);
        }
    }
}
