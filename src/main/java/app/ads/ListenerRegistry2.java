/*
 * Collects listeners of many kinds, each paired with the Executor it is to be called on, in one
 * hash set per kind. Each add method is a chainable builder step: it wraps the listener and
 * executor in a ListenerExecutorPair, adds the pair to the matching set and returns this registry.
 * Only seven of the thirteen sets have an add method in this class.
 */
package app.ads;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import callbacks.ExternalListener;

public final class ListenerRegistry2
{
  /**
   * These are HashSets, so a pair equal to one already present is not added again; whether two
   * pairs holding the same listener and executor count as equal depends on ListenerExecutorPair.
   */
  public final Set<ListenerExecutorPair<AdEventListener>> adEventListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<ResultCallback10>> resultListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<Notifier>> notifierListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<AdImpressionListener>> impressionListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<LifecycleListener>> lifecycleListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<VisibilityListener>> visibilityListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<Task>> taskListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<EventListener4>> eventListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<TrackingListener>> trackingListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<AdStateListener>> stateListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<DisplayListener>> displayListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<ResultCallback4>> callbackListeners = new HashSet<>();
  public final Set<ListenerExecutorPair<ExternalListener>> externalListeners = new HashSet<>();
  /**
   * No method in this class assigns the scheduler, so it stays null until it is set from outside.
   */
  public Scheduler scheduler;
  
  /**
   * Returning this lets a caller chain several add calls on one registry. The sets have no
   * locking, so concurrent adds need outside synchronization.
   */
  public final ListenerRegistry2 addTaskListener(Task task, Executor executor)
  {
    this.taskListeners.add(new ListenerExecutorPair<>(task, executor));
    return this;
  }
  
  public final ListenerRegistry2 addNotifierListener(Notifier notifier, Executor executor)
  {
    this.notifierListeners.add(new ListenerExecutorPair<>(notifier, executor));
    return this;
  }
  
  public final ListenerRegistry2 addCallbackListener(ResultCallback4 callback, Executor executor)
  {
    this.callbackListeners.add(new ListenerExecutorPair<>(callback, executor));
    return this;
  }
  
  public final ListenerRegistry2 addResultListener(ResultCallback10 callback, Executor executor)
  {
    this.resultListeners.add(new ListenerExecutorPair<>(callback, executor));
    return this;
  }
  
  public final ListenerRegistry2 addStateListener(AdStateListener listener, Executor executor)
  {
    this.stateListeners.add(new ListenerExecutorPair<>(listener, executor));
    return this;
  }
  
  public final ListenerRegistry2 addImpressionListener(AdImpressionListener listener, Executor executor)
  {
    this.impressionListeners.add(new ListenerExecutorPair<>(listener, executor));
    return this;
  }
  
  public final ListenerRegistry2 addEventListener(EventListener4 listener, Executor executor)
  {
    this.eventListeners.add(new ListenerExecutorPair<>(listener, executor));
    return this;
  }
}
