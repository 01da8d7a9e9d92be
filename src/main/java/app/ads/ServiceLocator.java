/*
 * Abstract component registry that exposes seven ad services through getters; subclasses decide
 * how each one is built or shared.
 */
package app.ads;

public abstract class ServiceLocator
  extends ComponentRegistry
{
  public abstract AdLoaderController getAdLoader();
  
  public abstract ListenerMultiplexer getListenerMultiplexer();
  
  public abstract ControllerProvider getControllerProvider();
  
  public abstract SessionTracker getSessionTracker();
  
  public abstract WebViewBinder getWebViewBinder();
  
  public abstract NetworkManager getNetworkManager();
  
  public abstract AdInterstitialOverlay getInterstitialOverlay();
}
