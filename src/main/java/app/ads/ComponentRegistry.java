package app.ads;

/**
 * Abstract registry through which callers reach the shared dispatchers, factories, cache and
 * signal reader and writer. Subclasses supply each instance.
 */
public abstract class ComponentRegistry {
   public abstract ContextEventHandler getPool();

   public abstract RequestFactory getScheduler();

   public abstract ListenerSet5 getCache();

   public abstract ListenerDispatcher getStore();

   public abstract AdEventDispatcher getEncoder();

   public abstract SignalReader getReader();

   public abstract SignalWriter getWriter();
}
