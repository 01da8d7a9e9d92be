/*
 * Acts as a single OverlayListener that forwards each callback to every registered listener
 * through notifyListeners. The methods are synchronized on this object, so calls to
 * notifyListeners never overlap.
 */
package app.ads;

import common.TreeNodeBase;
import java.util.Set;
import ads.overlay.OverlayListener;

public final class ListenerMultiplexer extends ListenerRegistry<OverlayListener>
    implements OverlayListener {
  public ListenerMultiplexer(Set<ListenerExecutorPair<OverlayListener>> listeners) {
    super(listeners);
  }

  @Override
  public final synchronized void onOverlayCreated() {
    notifyListeners(OverlayListener::onOverlayCreated);
  }

  @Override
  public final synchronized void setExitState(final int state) {
    // This callback carries a value, so a TreeNodeBase built with the state is passed instead of a
    // method reference.
    notifyListeners(new TreeNodeBase(state, 4));
  }

  @Override
  public final synchronized void onStopNotify() {
    notifyListeners(OverlayListener::onStopNotify);
  }

  @Override
  public final synchronized void onPauseNotify() {
    notifyListeners(OverlayListener::onPauseNotify);
  }

  @Override
  public final synchronized void onResumeNotify() {
    notifyListeners(OverlayListener::onResumeNotify);
  }
}
