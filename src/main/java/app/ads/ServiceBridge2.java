/*
 * Manages one connection to a cache service and issues calls through its info interface. bind
 * records the application context once, then, depending on flags, either connects at once or
 * registers a foreground listener. connect creates and starts the client, and disconnect tears it
 * down and clears both service and connection. All shared fields are guarded by lock; calls return
 * an empty parcel or -2 when no connection is available.
 */
package app.ads;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import ui.ServiceBridgeTask;
import app.util.LogUtils;

public final class ServiceBridge2 {
  @GuardedBy("lock")
  public CacheServiceClient service;
  
  @GuardedBy("lock")
  public Context appContext;
  
  /**
   * The remote call methods check this field, not service, to decide whether a call can be made.
   */
  @GuardedBy("lock")
  public InfoServiceProxy connection;
  
  public final Runnable reconnectTask = new ServiceBridgeTask(this);

  public final Object lock = new Object();
  
  public final void bind(Context context) {
    if (context == null)
      return; 
    synchronized (lock) {
      // Only the first non-null context is kept; later binds return without effect, even if the
      // flags have changed.
      if (appContext != null)
        return; 
      appContext = context.getApplicationContext();
      // Flag 162 connects immediately; otherwise flag 161 defers to the foreground listener. With
      // neither flag, nothing connects until connect is called.
      if (FeatureFlags.instance.store.get(Flags.flagSetting162).booleanValue()) {
        connect();
      } else if (FeatureFlags.instance.store.get(Flags.flagSetting161).booleanValue()) {
        ForegroundListener foregroundListener = new ForegroundListener(this);
        ServiceContainer.INSTANCE.scheduler.addListener(foregroundListener);
      } 
      return;
    } 
  }

  public final void connect() {
    synchronized (lock) {
      // Requires bind to have run first and does nothing if a client already exists, so repeated
      // calls create at most one client.
      if (appContext == null || service != null)
        return; 
      ConnectionCallbacks callbacks = new ConnectionCallbacks(this);
      ConnectionFailedListener failedListener = new ConnectionFailedListener(this);
      CacheServiceClient newService;
      synchronized (this) {
        newService = new CacheServiceClient(appContext, ServiceContainer.INSTANCE.storage.current(), callbacks, failedListener);
      } 
      this.service = newService;
      newService.startConnection();
      return;
    } 
  }
  
  public final InfoParcel callRemote(DeepLinkRequest request) {
    synchronized (lock) {
      if (connection == null)
        return new InfoParcel(); 
      try {
        // Extended API support selects the secondary info call; remote failures are logged and
        // turned into an empty parcel.
        return service.supportsExtendedApi() ? connection.getSecondaryInfo(request) : connection.getPrimaryInfo(request);
      } catch (RemoteException remoteException) {
        LogUtils.logErrorThrowable(StringDecoder.decode(""), remoteException);
        return new InfoParcel();
      } 
    } 
  }
  
  public final long callRemoteLong(DeepLinkRequest request) {
    synchronized (lock) {
      // Without a connection or extended API support, returns -2 rather than calling the service.
      if (connection != null && service.supportsExtendedApi()) {
        try {
          InfoServiceProxy infoServiceProxy = connection;
          Parcel parcel1 = infoServiceProxy.obtainData();
          ParcelHelper.writeParcelable(parcel1, request);
          // Transaction code 3 returns a long; the reply parcel is recycled after reading.
          Parcel parcel2 = infoServiceProxy.transact(3, parcel1);
          long l = parcel2.readLong();
          parcel2.recycle();
          return l;
        } catch (RemoteException remoteException) {
          LogUtils.logErrorThrowable(StringDecoder.decode(""), remoteException);
        } 
        return -2L;
      } 
    } 
    return -2L;
  }
  
  public static void disconnect(ServiceBridge2 bridge) {
    synchronized (bridge.lock) {
      if (bridge.service == null)
        return; 
      if (bridge.service.isConnected() || bridge.service.isConnecting())
        bridge.service.disconnect(); 
      // service is cleared even when it was not connected, so a later connect builds a fresh
      // client.
      bridge.service = null;
      bridge.connection = null;
      Binder.flushPendingCommands();
      return;
    } 
  }
}
