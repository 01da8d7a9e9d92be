/*
 * Adds three abstract component getters to ComponentRegistry for subclasses to supply.
 */
package app.ads;

public abstract class ComponentHolder2 extends ComponentRegistry {
  public abstract FirstComponent getFirstComponent();

  public abstract WebViewBinder getSecondComponent();

  public abstract ThirdComponent getThirdComponent();
}
