package app.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Watches a native ad's view for its tracker: the listeners the tracker adds are told of the view, and removed when
 * the ad is unloaded.
 */
public class AdVideoController {
    public final Context context;
    public final View view;
    public final Set<Object> listeners = Collections.synchronizedSet(new HashSet<>());

    public AdVideoController(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public final void addListener(Object listener) {
        this.listeners.add(listener);
    }
}
