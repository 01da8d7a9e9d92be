/*
 * Chooses between an in-process instance (loadLocal, through remoteLoader) and loadRemote for
 * producing a T, with subclasses supplying the actual loading. The static block builds
 * remoteLoader once from a class named by a decoded string. load compares module versions and
 * flags to decide which of loadLocal and loadRemote to try first. It falls back to the other
 * source and finally to loadFallback.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import app.ads.StringDecoder;
import app.util.LogUtils;

public abstract class DynamiteLoader2<T> {
  public static final AdService2 remoteLoader;
  
  static {
    // Stays null if the class cannot be instantiated or is not an IBinder; loadLocal then logs and
    // returns null.
    AdService2 loader = null;
    try {
      Object instance = DynamiteAnchor.class.getClassLoader()
          .loadClass(StringDecoder.decode(""))
          .getDeclaredConstructor().newInstance();
      if (!(instance instanceof IBinder)) {
        LogUtils.logWarning(StringDecoder.decode(""));
      } else {
        IBinder binder = (IBinder) instance;
        if (binder != null) {
          IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(""));
          // Uses the local interface directly when the binder answers for it, otherwise wraps the
          // binder in a proxy.
          loader = localInterface instanceof AdService2 ? (AdService2) localInterface : new AdServiceProxy(binder);
        }
      }
    } catch (Exception e) {
      LogUtils.logWarning(StringDecoder.decode(""));
    }
    remoteLoader = loader;
  }
  
  public final T load(Context context, boolean useLocal) {
    if (!useLocal) {
      // When this Play services availability check fails, the local path is forced.
      if (!DeviceUtils.isPlayServicesAvailable(context, 12451000)) {
        LogUtils.logDebug(StringDecoder.decode(""));
        useLocal = true;
      } 
    } 
    int firstVersion = DynamiteModule.getLocalVersion(context, StringDecoder.decode(""));
    int secondVersion = DynamiteModule.getRemoteVersion(context, StringDecoder.decode(""));
    int noFallback = 0;
    // Local first when requested or when the local module version is newer than the remote; for
    // example local 5 and remote 3 give true, while equal versions give false.
    boolean localFirst = useLocal | !(firstVersion <= secondVersion);
    Flags.register(context);
    // forceRemote outranks forceLocalOnly; forceLocalOnly also disables falling back to the remote
    // load.
    if ((Boolean) LoaderFlags.forceRemote.get()) {
      localFirst = false;
    } else if ((Boolean) LoaderFlags.forceLocalOnly.get()) {
      localFirst = true;
      noFallback = 1;
    } 
    Object loaded = null;
    Object result;
    if (localFirst) {
      result = loadLocal();
      if (result == null && noFallback == 0) {
        try {
          loaded = loadRemote();
        } catch (RemoteException remoteException) {
          LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
        }  
        result = loaded;
      } 
    } else {
      try {
        loaded = loadRemote();
      } catch (RemoteException remoteException) {
        LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
      } 
      // A failed remote load builds a Bundle for appendDeviceInfo with a probability of one in the
      // configured sample rate; nextInt throws if that rate is not positive.
      if (loaded == null) {
        int sampleRate = ((Long) SamplingFlags.errorSampleRate.get()).intValue();
        AdIdentifiers adIdentifiers = AdIdentifiers.instance;
        if (adIdentifiers.random.nextInt(sampleRate) == 0) {
          Bundle bundle = new Bundle();
          bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
          bundle.putInt(StringDecoder.decode(""), 1);
          String str = adIdentifiers.config.sdkVersion;
          StringDecoder.decode("");
          UpdateHelper updateHelper = new UpdateHelper(1);
          DeviceUtils.appendDeviceInfo(context, str, StringDecoder.decode(""), bundle, updateHelper);
        } 
      } 
      if (loaded == null) {
        result = loadLocal();
      } else {
        result = loaded;
      } 
    } 
    // Either path ends in loadFallback when neither source produced a result.
    return (result == null) ? loadFallback() : (T) result;
  }
  
  public final T loadLocal() {
    AdService2 adService2 = remoteLoader;
    if (adService2 == null) {
      LogUtils.logWarning(StringDecoder.decode(""));
      return null;
    } 
    try {
      return fromBinder(adService2);
    } catch (RemoteException remoteException) {
      LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
      return null;
    } 
  }
  
  public abstract T loadFallback();
  
  public abstract T loadRemote() throws RemoteException;
  
  public abstract T fromBinder(AdService2 adService2) throws RemoteException;
}
