package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Holds the actual scroll listener only weakly and forwards scroll changes to it. Once the
 * listener has been garbage collected, this class removes itself from the ViewTreeObserver.
 */
public final class WeakScrollListener extends PrimitiveWrapper implements ViewTreeObserver.OnScrollChangedListener {

    public final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

    public WeakScrollListener(View view,
            ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener
                listener = listenerRef.get();
        if (listener != null) {
            listener.onScrollChanged();
        } else {
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnScrollChangedListener(this);
            }
        }
    }
}
