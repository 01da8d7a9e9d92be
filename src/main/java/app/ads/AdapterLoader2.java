/*
 * Turns adapter class names into mediation adapter wrappers by reflection. Classes are looked up
 * through this class's loader without running their static initialisers, and the first matching
 * adapter family decides the wrapper. If reflection fails or no family matches, createAdapter
 * tries a fixed set of built-in adapters chosen by exact name. It throws RemoteException when none
 * of them applies.
 */
package app.ads;

import android.os.RemoteException;

import com.google.ads.mediation.AdUrlAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import app.ads.adapter.AdapterExtras;
import app.ads.adapter.ParameterizedAdapter;
import app.util.LogUtils;
import customevent.CustomEventBase;
import customevent.CustomEventParams;
import app.ads.mediation.LifecycleAdapter;
import app.ads.mediation.CustomAdapter;
import rtb.RtbSdkMarker;

import java.util.Map;

public final class AdapterLoader2 extends AdapterFactory {
  /**
   * Keyed by an adapter's additional parameter type, so a missing entry gives null extras. If the
   * map is unset, creating a parameterised adapter fails over to the built-in adapters.
   */
  public Map<Class<Object>, Object> adapterExtras;

  @Override
  public final boolean isAdapterClass(String adapterClassName) {
    try {
      // Passing false loads the class without initialising it. Any failure, including an unknown
      // or null name, is logged and reported as false.
      return CustomAdapter.class.isAssignableFrom(
          Class.forName(adapterClassName, false, AdapterLoader2.class.getClassLoader()));
    } catch (Throwable t) {
      LogUtils.logWarning(
          new StringBuilder(String.valueOf(adapterClassName).length() + 104)
              .append(Strings.StringDecoder.decode(""))
              .append(adapterClassName)
              .append(Strings.StringDecoder.decode(""))
          .toString());
      return false;
    }
  }

  @Override
  public final IMediationAdapter createAdapter(String adapterClassName) throws RemoteException {
    try {
      Class<?> adapterClass = Class.forName(adapterClassName, false,
          AdapterLoader2.class.getClassLoader());
      // Families are tested in this order, so a class matching more than one is wrapped as the
      // first match. Each needs a no-argument constructor reachable by reflection.
      if (ParameterizedAdapter.class.isAssignableFrom(adapterClass)) {
        ParameterizedAdapter adapter = (ParameterizedAdapter) adapterClass.getDeclaredConstructor().newInstance();
        // The cast requires the stored extras to be AdapterExtras; otherwise a ClassCastException
        // sends control to the fallback.
        AdapterExtras networkExtras =
            (AdapterExtras) adapterExtras.get(adapter.getAdditionalParametersType());
        return new AdapterWrapper<>(adapter, networkExtras);
      }
      boolean isNetworkAdapter = LifecycleAdapter.class.isAssignableFrom(adapterClass);
      if (isNetworkAdapter) {
        LifecycleAdapter adapter = (LifecycleAdapter) adapterClass.getDeclaredConstructor().newInstance();
        return new MediationAdapterWrapper(adapter);
      }
      if (CustomAdapter.class.isAssignableFrom(adapterClass)) {
        CustomAdapter adapter = (CustomAdapter) adapterClass.getDeclaredConstructor().newInstance();
        return new MediationAdapterWrapper(adapter);
      }
      LogUtils.logWarning(
          new StringBuilder(String.valueOf(adapterClassName).length() + 64)
              .append(Strings.StringDecoder.decode(""))
              .append(adapterClassName)
              .append(Strings.StringDecoder.decode(""))
          .toString());
      // Handled below, so the built-in adapters are tried as a fallback.
      throw new RemoteException();
    } catch (Throwable t) {
      // Every failure above, including the thrown RemoteException, lands here. Only an exact name
      // match picks a built-in adapter.
      try {
        LogUtils.logDebug(Strings.StringDecoder.decode(""));

        if (Strings.StringDecoder.decode("")
                .equals(adapterClassName)) {
          return new MediationAdapterWrapper(new com.google.ads.mediation.admob.AdMobAdapter());
        } else if (Strings.StringDecoder.decode("")
                .equals(adapterClassName)) {
          return new MediationAdapterWrapper(new AdUrlAdapter());
        } else if (Strings.StringDecoder.decode("")
                .equals(adapterClassName)) {
          return new MediationAdapterWrapper(new com.google.android.gms.ads.mediation.customevent.CustomEventAdapter());
        }
        else if (Strings.StringDecoder.decode("")
                .equals(adapterClassName)) {
          // This built-in adapter also takes its extras from adapterExtras by parameter type, and
          // any failure here is logged with its cause.
          com.google.ads.mediation.customevent.CustomEventAdapter adapter =
        new com.google.ads.mediation.customevent.CustomEventAdapter();

      CustomEventParams networkExtras =
        (CustomEventParams) adapterExtras.get(adapter.getAdditionalParametersType());

      return new AdapterWrapper<>(adapter, networkExtras);
        }
      } catch (Throwable fallbackThrowable) {
        LogUtils.logWarningThrowable(
            new StringBuilder(String.valueOf(adapterClassName).length() + 43)
                .append(Strings.StringDecoder.decode(""))
                .append(adapterClassName)
                .append(Strings.StringDecoder.decode(""))
            .toString(), fallbackThrowable);

      }
    }
        // Reached when no fallback name matched or when the fallback itself failed.
        throw new RemoteException();
  }

  @Override
  public final IRtbAdapter createRtbAdapter(String adapterClassName) throws RemoteException {
    try {
      // Loads through the RTB SDK marker's class loader rather than this class's. Any failure,
      // including a class that is not an RtbAdapter, ends in RemoteException without logging.
      return new RtbBannerBridge(
          (RtbAdapter)
              Class.forName(adapterClassName, false, RtbSdkMarker.class.getClassLoader())
                  .getDeclaredConstructor()
                  .newInstance());
    } catch (Throwable t) {

    }
    throw new RemoteException();
  }

  @Override
  public final boolean isSignalAdapterClass(String adapterClassName) {
    try {
      // The same check as isAdapterClass, but against CustomEventBase.
      return CustomEventBase.class.isAssignableFrom(
          Class.forName(adapterClassName, false, AdapterLoader2.class.getClassLoader()));
    } catch (Throwable t) {
      LogUtils.logWarning(
          new StringBuilder(String.valueOf(adapterClassName).length() + 88)
              .append(Strings.StringDecoder.decode(""))
              .append(adapterClassName)
              .append(Strings.StringDecoder.decode(""))
          .toString());
      return false;
    }
  }
}
