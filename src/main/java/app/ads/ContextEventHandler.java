/*
 * Passes a Context to the registered ContextLifecycle listeners through notifyListeners, each of
 * the three methods wrapping it in a different dispatch object: MultiTypeHolder, DispatchAdapter
 * or MultiTypeTask.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class ContextEventHandler extends ListenerRegistry<ContextLifecycle> {
  public ContextEventHandler(Set<ListenerExecutorPair<ContextLifecycle>> listeners) {
    super(listeners);
  }

  public final void notifyHolder(Context context) {
    notifyListeners(new MultiTypeHolder<>(context));
  }

  public final void notifyAdapter(Context context) {
    notifyListeners(new DispatchAdapter(context));
  }

  public final void notifyTask(Context context) {
    notifyListeners(new MultiTypeTask(context));
  }
}
