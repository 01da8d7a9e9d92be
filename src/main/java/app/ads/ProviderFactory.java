/*
 * Abstract factory with three creation methods: an EventDispatcher, an AdInstance of AdResult, and
 * ServiceComponents built from a handler and a task.
 */
package app.ads;

public abstract class ProviderFactory
{
  public abstract EventDispatcher createTask();
  
  public abstract AdInstance<AdResult> createResults();
  
  public abstract ServiceComponents createBridge(TaskHandler handler, DispatchTask task);
}
