/*
 * Gathers client signals for one ad request and hands them to ClientSignalCallable. The session
 * state is captured when the task is built, not when get runs. get collects signals only while a
 * feature flag is on; otherwise the callable receives an empty Bundle.
 */
package app.ads;

import android.os.Bundle;

import app.ads2.SessionState;

import ads.signals.ServiceContainer;

public final class ClientSignalTask implements ListenerEntry {
  public final AppInfoCollector signalSource;
  public final String adUnitId;
  public final SessionState startTime;
  public final String adType;
  public final SessionTimingListener requestTracker;
  public final AdSession2 adRequest;

  public static final Object lock = new Object();

  public ClientSignalTask(String adUnitId, String adType,
                          SessionTimingListener requestTracker, AppInfoCollector signalSource,
                          AdSession2 adRequest) {
    this.adUnitId = adUnitId;
    this.adType = adType;
    this.requestTracker = requestTracker;
    this.signalSource = signalSource;
    this.adRequest = adRequest;
    // Taken at construction, so this task never sees later session changes.
    this.startTime = ServiceContainer.INSTANCE.cache.getSessionState();
  }

  @Override
  public final ExecutableFuture get() {
    final Bundle signals = new Bundle();

    if (FeatureFlags.instance.store.get(Flags.flagSetting221)) {
        // The tracker records the request before the collected signals are copied in.
        requestTracker.track(adRequest.requestInfo);
        signals.putAll(signalSource.collect());
    }

    return com.google.android.gms.internal.ads.h1_2.a(new ClientSignalCallable(this, signals));
  }
}
