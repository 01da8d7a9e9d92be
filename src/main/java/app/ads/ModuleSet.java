/*
 * Gathers the listener sets and the scheduler from a ListenerRegistry2. Each set holds
 * ListenerExecutorPair entries for one listener type. The constructor copies references, not
 * contents, so this object and the registry share the same Set instances, and later changes
 * through either one are visible in both.
 */
package app.ads;

import ads.overlay.OverlayListener;
import java.util.Set;

/** Holds the listener sets taken from a registry. */
public final class ModuleSet {
  /**
   * The constructor does not set this, so it stays null until some code assigns it.
   */
  public ModuleEvents events;
  /**
   * Also left null by the constructor, like events.
   */
  public ModuleReporter reporter;
  /**
   * This is the same Set object held by the registry, not a copy.
   */
  public final Set<ListenerExecutorPair<Notifier>> notifierListeners;
  public final Set<ListenerExecutorPair<AdCloseListener>> closeListeners;
  public final Set<ListenerExecutorPair<Resettable>> resettableListeners;
  public final Set<ListenerExecutorPair<AdImpressionListener>> impressionListeners;
  public final Set<ListenerExecutorPair<Task>> taskListeners;
  public final Set<ListenerExecutorPair<Callback2>> callbackListeners;
  public final Set<ListenerExecutorPair<EventListener4>> eventListeners;
  public final Set<ListenerExecutorPair<AdExpiryListener>> expiryListeners;
  public final Set<ListenerExecutorPair<AdFailureListener>> failureListeners;
  public final Set<ListenerExecutorPair<AdStateListener>> stateListeners;
  public final Set<ListenerExecutorPair<ResultCallback4>> resultCallback4Listeners;
  /**
   * Taken from the registry by reference, like the sets.
   */
  public final Visitor scheduler;
  public final Set<ListenerExecutorPair<OverlayListener>> overlayListeners;
  public final Set<ListenerExecutorPair<ResultCallback10>> resultCallback10Listeners;

  /** Constructs new module set */
  public ModuleSet(ListenerRegistry2 builder) {
    // Each assignment reads the matching registry field, so the registry must be fully filled
    // before this constructor runs.
    notifierListeners = builder.notifierListeners;
    closeListeners = builder.closeListeners;
    resettableListeners = builder.resettableListeners;
    impressionListeners = builder.impressionListeners;
    taskListeners = builder.taskListeners;
    callbackListeners = builder.callbackListeners;
    eventListeners = builder.eventListeners;
    expiryListeners = builder.expiryListeners;
    failureListeners = builder.failureListeners;
    stateListeners = builder.stateListeners;
    resultCallback4Listeners = builder.resultCallback4Listeners;
    scheduler = builder.scheduler;
    overlayListeners = builder.overlayListeners;
    resultCallback10Listeners = builder.resultCallback10Listeners;
  }
}
