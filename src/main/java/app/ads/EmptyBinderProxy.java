/*
 * BinderProxyBase subclass whose constructor passes null for both superclass arguments.
 */
package app.ads;

public final class EmptyBinderProxy extends BinderProxyBase {

  protected EmptyBinderProxy() {
    super(null, null);
  }
}
