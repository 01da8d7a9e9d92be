/*
 * Creates one of three ad objects, chosen by type, by overriding three DynamiteLoader2 hooks.
 * loadRemote builds the object through a remote creator (type 0), a dynamically loaded module
 * (type 1) or the factory's loaderFactory (otherwise). fromBinder builds it from a connected
 * AdService2. loadFallback logs an event and returns a local implementation. Types 0 and 1 carry
 * an AdListener in param, while the four-argument constructor sets type 2 with an AdSize. Every
 * remote create call passes the same version constant.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import app.util.LogUtils;
import remote.BaseServiceProxy;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;

/** Creates the remote object chosen by type, with a local object as fallback. */
public final class ServiceConnector extends DynamiteLoader2 {
  public final int type;
  /**
   * Each branch casts this back to AdListener or AdSize depending on type, so type and param must
   * agree.
   */
  public final Object param;
  public final Context context;
  public final String name;
  public final ComponentBuilder factory;

  public ServiceConnector(
      ComponentBuilder mobileAdsSignalProxy,
      Context context,
      String name,
      AdListener listener,
      final int type) {
    this.type = type;
    // Both branches store the fields identically, so the recorded type alone decides how the hooks
    // read param.
    switch (type) {
      default:
      case 0:
        this.factory = mobileAdsSignalProxy;
        this.context = context;
        this.name = name;
        this.param = listener;
        return;
      case 1:
        this.factory = mobileAdsSignalProxy;
        this.context = context;
        this.name = name;
        this.param = listener;
        return;
    }
  }

  @Override
  public final Object loadRemote() {
    switch (type) {
      case 0:
        {
          // Type 0 takes the creator from factory.context, asks it for a remote instance, and then
          // wraps the binder it returns.
          final BaseServiceProxy proxy = (BinderStub3) this.factory.context;
          final Context context = this.context;
          final String name = this.name;
          final AdListener listener = (AdListener) this.param;
          try {
            ObjectWrapper wrapper = new ObjectWrapper<>(context);
            final RemoteCreatorInterface creator = (RemoteCreatorInterface) proxy.getRemoteInstance(context);
            int adapterVersion = 211512000;
            IBinder baseBinder = creator.createInstance(wrapper, name, listener, adapterVersion);
            // A null binder from the creator makes loadRemote return null.
            if (baseBinder == null) return null;
            IInterface baseInterface = baseBinder.queryLocalInterface(StringDecoder.decode(""));
            // A binder in this process is returned as its local SearchAdHandle; a remote one is
            // wrapped in ServiceProxy10.
            if (baseInterface instanceof SearchAdHandle) {
              return ((SearchAdHandle) baseInterface);
            } else {
              return (new ServiceProxy10(baseBinder));
            }
          } catch (RemoteException | BaseServiceProxy.ProxyException ex) {
            // RemoteException and ProxyException are logged, and the method then returns null.
            LogUtils.logWarningThrowable(StringDecoder.decode(""), ex);
          }
          return null;
        }
      case 1:
        {
          final Context context = this.context;
          final String name = this.name;
          final AdListener adListener = (AdListener) this.param;
          ObjectWrapper objWrapper = new ObjectWrapper<>(context);
          String moduleName = StringDecoder.decode("");
          try {
            ModuleProxy someProxy;
            // Any failure while loading the module is reported as a load failure.
            try {
              // Type 1 loads a named module through ModuleLoader instead of using factory, and
              // reuses a local ModuleProxy when the binder provides one.
              IBinder baseBinder = ModuleLoader.getInstance(context).load(moduleName);
              if (baseBinder == null) {
                someProxy = null;
              } else {
                IInterface baseInterface = baseBinder.queryLocalInterface(StringDecoder.decode(""));
                if (!(baseInterface instanceof ModuleProxy)) {
                  someProxy = new ModuleProxy(baseBinder);
                } else {
                  someProxy = ((ModuleProxy) baseInterface);
                }
              }
            } catch (Exception ex) {
              // Any exception while loading or resolving the module becomes a ModuleLoadException,
              // so the outer catch logs it and returns null.
              throw new ModuleLoadException(ex);
            }
            IBinder baseBinderB = someProxy.createInstance(objWrapper, name, adListener, 211512000);
            if (baseBinderB == null) return null;
            IInterface baseInterfaceB = baseBinderB.queryLocalInterface(StringDecoder.decode(""));
            // The created binder is resolved the same way as in type 0.
            if (baseInterfaceB instanceof SearchAdHandle) {
              return ((SearchAdHandle) baseInterfaceB);
            } else {
              return (new ServiceProxy10(baseBinderB));
            }
          } catch (ModuleLoadException | RemoteException ex) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), ex);
          }
          return null;
        }
      default:
        // Type 2, and any other type, builds the object through the factory's loaderFactory with
        // the AdSize param, a null listener argument and the argument 3.
        return ((AdLoaderFactory) this.factory.loaderFactory)
            .create(this.context, (AdSize) this.param, this.name, null, 3);
    }
  }

  @Override
  public final Object loadFallback() {
    // Each type first logs an event for its context. It then returns LocalAdLoader for 0,
    // AdRequestListener for 1 and SizedLocalAdLoader for any other type.
    switch (type) {
      case 0:
        ComponentBuilder.logEvent(context, StringDecoder.decode(""));
        return new LocalAdLoader();
      case 1:
        ComponentBuilder.logEvent(context, StringDecoder.decode(""));
        return new AdRequestListener();
      default:
        ComponentBuilder.logEvent(context, StringDecoder.decode(""));
        return new SizedLocalAdLoader();
    }
  }

  @Override
  public final Object fromBinder(final AdService2 service) {
    // The context is wrapped in an ObjectWrapper first. Type 0 then calls createNativeSearchAd, 1
    // calls createAppOpenAd, and any other type calls createSearchAd with the AdSize param.
    switch (type) {
      case 0:
        {
          final Context context = this.context;
          final String s = this.name;
          final AdListener adOptions = (AdListener) this.param;
          ObjectWrapper bundle = new ObjectWrapper<>(context);
          return service.createNativeSearchAd(bundle, s, adOptions, 211512000);
        }
      case 1:
        {
          final Context context = this.context;
          final String s = this.name;
          final AdListener adOptions = (AdListener) this.param;
          ObjectWrapper bundle = new ObjectWrapper<>(context);
          return service.createAppOpenAd(bundle, s, adOptions, 211512000);
        }
      default:
        {
          final Context context = this.context;
          ObjectWrapper bundle = new ObjectWrapper<>(context);
          return service.createSearchAd(bundle, (AdSize) this.param, this.name, 211512000);
        }
    }
  }
  public ServiceConnector(ComponentBuilder mobileAdsSignalProxy, Context context, AdSize size, String name) {
    // Type is fixed at 2, so every hook takes its default branch and reads param as an AdSize.
    this.type = 2;
    this.factory = mobileAdsSignalProxy;
    this.context = context;
    this.param = size;
    this.name = name;
  }
}
