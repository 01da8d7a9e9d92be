/*
 * A holder that passes null as its second superclass argument, and whose newGroup ignores the
 * given items and returns a broadcaster over an empty set.
 */
package app.ads;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptyComicView extends TaggedHolder {

    public EmptyComicView(View itemView, ThrowingLoader config, PlacementConfig placeholder) {
        super(itemView, null, config, placeholder);
    }

    @Override
    public final ListenerBroadcaster newGroup(Set<ListenerExecutorPair<Task>> items) {
        return new ListenerBroadcaster(Collections.emptySet());
    }
}
