/*
 * Abstract base whose subclasses create, validate and turn a Key2 into a primitive; its target is
 * either a Class or a weak reference to a View, chosen by constructor.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;

public abstract class PrimitiveWrapper {
    public final Object target;

    public abstract Object getPrimitive(Key2 key2) throws GeneralSecurityException;

    public abstract Key2 createKey(ByteString byteString);

    public abstract void validateKey(Key2 key2) throws GeneralSecurityException;

    public PrimitiveWrapper(Class cls) {
        this.target = cls;
    }

    /**
     * Only valid when built with the View constructor; returns null once the view is collected or
     * its observer is no longer alive.
     */
    public ViewTreeObserver getViewTreeObserver() {
        View view = (View) ((WeakReference) this.target).get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            return null;
        }
        return viewTreeObserver;
    }

    public PrimitiveWrapper(View view) {
        this.target = new WeakReference(view);
    }
}
