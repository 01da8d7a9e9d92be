/*
 * Controls ad signal collection behind feature flags, keeping an enabled flag, a signal mode, a
 * last signal and its expiry as a JSON string in the shared SettingsStore. maybeStart decides from
 * the flags and stored JSON whether to call start. start makes this object the listener of the
 * primary collector and both sensor detectors, then restores saved state. setEnabled and
 * setSignalMode register or unregister the detector for the current mode and can write state back
 * through persistState. collectSignals answers requests with an error when disabled or flagged
 * off, otherwise hands them to the primary collector; most state changes synchronize on this
 * instance.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import errors.ErrorFactory;
import ads.signals.ServiceContainer;
import settings.Settings;
import app.ads2.SettingsStore;
import text.Strings;
import app.util.LogUtils;

public final class AdSignalCollector implements SignalCollectorListener, OverlayListenerSource {
  public final AdSignalPrimary primaryCollector;
  public final ShakeDetector shakeListener;
  public final MotionDetector motionListener;

  /**
   * getSignalsJson reads these lists. It outputs only entries whose status differs from the enum's
   * f constant and drops keys left with no entries.
   */
  public final Map<String, List<SignalEntry>> pendingSignals;

  public final AppInfoCollector storage;
  public final String appId;
  public final SignalServiceHub serviceHub;

  public int pendingCount;
  /**
   * Set by start; onEnabledChanged reads it so that enabling does not run start a second time.
   */
  public boolean started;
  public boolean enabled;
  public String lastSignal = Strings.get("");
  public String lastSignalValue = "";

  public com.google.android.gms.internal.ads.d0_2 signalMode = com.google.android.gms.internal.ads.d0_2.f;
  /**
   * Seconds since the epoch. persistState saves lastSignal and this value only while it is later
   * than the current time; Long.MAX_VALUE means the pair never lapses.
   */
  public long expirationSeconds = Long.MAX_VALUE;

  public com.google.android.gms.internal.ads.e0_2 collectionPolicy = com.google.android.gms.internal.ads.e0_2.f;

  public AdSignalCollector(AdSignalPrimary collector, ShakeDetector shake, MotionDetector motion,
                           Context androidContext, AppConfig appConfig, SignalServiceHub hub) {
    primaryCollector = collector;
    shakeListener = shake;
    motionListener = motion;
    pendingSignals = new HashMap<>();
    storage = new AppInfoCollector(androidContext);
    appId = appConfig.appId;
    serviceHub = hub;
    // The constructor publishes this instance to the shared task runner before any other method
    // has run.
    ServiceContainer.INSTANCE.taskRunner.listener = this;
  }

  /**
   * Returns without starting when the signal collection flag is off. With the shared-state flag
   * on, a true collectionEnabled in the store starts at once; otherwise the stored signal JSON
   * decides. An empty string, invalid JSON or a missing or false key leaves collection unstarted.
   */
  public final void maybeStart() {
    if (!FeatureFlags.instance.store.get(Flags.signalCollection).booleanValue()) return;

    if (FeatureFlags.instance.store.get(Flags.sharedSignalState).booleanValue()) {
      SettingsStore settingsStore = (SettingsStore) ServiceContainer.INSTANCE.cache.getSettings();
      settingsStore.awaitLoaded();
      boolean collectionEnabled;
      synchronized (settingsStore.lock) {
        collectionEnabled = settingsStore.collectionEnabled;
      }
      if (collectionEnabled) {
        start();
        return;
      }
    }

    SettingsStore settingsStore = (SettingsStore) ServiceContainer.INSTANCE.cache.getSettings();
    settingsStore.awaitLoaded();
    String appInfoString;
    synchronized (settingsStore.lock) {
      appInfoString = settingsStore.signalSettings;
    }
    if (TextUtils.isEmpty(appInfoString)) return;

    try {
      if (new JSONObject(appInfoString).optBoolean(Strings.get(""), false)) {
        start();
      }
    } catch (JSONException jSONException) {
    }
  }

  /**
   * Starting first lets start restore stored state with persist=false. The following
   * setEnabled(fromAPI, true) then overrides the restored value and saves it.
   */
  public final void onEnabledChanged(boolean fromAPI) {
    if (!started && fromAPI) {
      start();
    }
    setEnabled(fromAPI, true);
  }

  /**
   * The enabled check comes before the flag check, so a disabled collector reports error code 17
   * even when the flag is also off, which would give code 1. The policy is stored only for
   * requests that go on to the primary collector.
   */
  public final synchronized void collectSignals(SignalRequest request,
      com.google.android.gms.internal.ads.e0_2 policy) {
    if (!isEnabled()) {
      try {
        if (false) {
          throw (RemoteException) null;
        }
        request.deliver(ErrorFactory.create(17, null, null));
        return;
      } catch (RemoteException remoteException) {
        LogUtils.logWarning(Strings.get(""));
        return;
      }
    }
    if (!FeatureFlags.instance.store.get(Flags.signalCollection).booleanValue()) {
      try {
        if (false) {
          throw (RemoteException) null;
        }
        request.deliver(ErrorFactory.create(1, null, null));
        return;
      } catch (RemoteException remoteException) {
        LogUtils.logWarning(Strings.get(""));
        return;
      }
    }
    collectionPolicy = policy;
    primaryCollector.collect(request, new SignalFetchTask(this));
  }

  /**
   * With the shared-state flag on, an active task runner counts as enabled even when the local
   * flag is false.
   */
  public final synchronized boolean isEnabled() {
    if (FeatureFlags.instance.store.get(Flags.sharedSignalState).booleanValue()) {
      return enabled || ServiceContainer.INSTANCE.taskRunner.isActive();
    }
    return enabled;
  }

  /**
   * Returns early when the value is unchanged, so repeated calls neither re-register listeners nor
   * persist. Example: shared-state flag on, runner active, enable=false. isEnabled() is still
   * true, so the listeners stay registered.
   */
  public final synchronized void setEnabled(boolean enable, boolean persist) {
    if (enabled == enable) {
      return;
    }
    enabled = enable;
    if (enable && (!FeatureFlags.instance.store.get(Flags.sharedSignalState).booleanValue()
        || !ServiceContainer.INSTANCE.taskRunner.isActive())) {
      registerListeners();
    } else if (!isEnabled()) {
      unregisterListeners();
    }
    if (persist) {
      persistState();
    }
  }

  /**
   * Unregistering under the old mode before switching releases the old mode's detector. If the
   * order were reversed, the switch would unregister the new mode's detector and leave the old one
   * attached.
   */
  public final synchronized void setSignalMode(com.google.android.gms.internal.ads.d0_2 signalsMode,
      boolean persist) {
    if (signalMode == signalsMode) {
      return;
    }
    if (isEnabled()) {
      unregisterListeners();
    }
    signalMode = signalsMode;
    if (isEnabled()) {
      registerListeners();
    }
    if (persist) {
      persistState();
    }
  }

  /**
   * Builds an object mapping each pending key to a JSON array of the entries that have a result.
   */
  public final synchronized JSONObject getSignalsJson()
      throws JSONException {
    JSONObject result = new JSONObject();
    for (Map.Entry<String, List<SignalEntry>> pendingEntry : pendingSignals.entrySet()) {
      JSONArray listArr = new JSONArray();
      for (SignalEntry signalRecord : pendingEntry.getValue()) {
        boolean hasResult = signalRecord.status != com.google.android.gms.internal.ads.c0_2.f;
        if (hasResult) {
          listArr.put(signalRecord.toJson());
        }
      }
      if (listArr.length() <= 0) {
        continue;
      }
      result.put(pendingEntry.getKey(), listArr);
    }
    return result;
  }

  /**
   * Chains a SignalWriteTask onto the core's result future, run on the core's executor, and then
   * takes over as listener for all three sources. Saved state is restored with persist=false so
   * restoring does not write back. setEnabled runs before setSignalMode, so an enabled restore
   * first registers under the current mode and is then moved to the stored mode. An unknown mode
   * name makes Enum.valueOf throw IllegalArgumentException, which the JSONException handler does
   * not catch.
   */
  public final void start() {
    started = true;
    SignalServiceHub hub = serviceHub;
    SignalCollectorCore core = hub.core;
    SignalCollectorTask collectorTask = new SignalCollectorTask(hub);
    SettableFuture result = core.result;
    SignalWriteTask writeTask = new SignalWriteTask(core, collectorTask);
    Executor executor = core.executor;
    result.delegate.addListener(writeTask, executor);

    primaryCollector.listener = this;
    shakeListener.listener = this;
    motionListener.listener = this;
    SettingsStore settingsStore = (SettingsStore) ServiceContainer.INSTANCE.cache.getSettings();
    settingsStore.awaitLoaded();
    String settingsJson;
    synchronized (settingsStore.lock) {
      settingsJson = settingsStore.signalSettings;
    }

    synchronized (this) {
      if (!TextUtils.isEmpty(settingsJson)) {
        try {
          JSONObject jsonObject = new JSONObject(settingsJson);
          setEnabled(jsonObject.optBoolean(Strings.get(""), false), false);
          String mode =
            jsonObject.optString(Strings.get(""), Strings.get(""));
          setSignalMode(Enum.valueOf(com.google.android.gms.internal.ads.d0_2.class,
            mode), false);
          lastSignal =
            jsonObject.optString(Strings.get(""), Strings.get(""));
          expirationSeconds =
            jsonObject.optLong(Strings.get(""), Long.MAX_VALUE);
        } catch (JSONException jsonException) {
        }
      }
    }
  }

  /**
   * Ordinal 1 uses the shake detector and ordinal 2 the motion detector; any other mode registers
   * nothing.
   */
  public final synchronized void registerListeners() {
    switch (signalMode.ordinal()) {
      case 1:
        shakeListener.register();
        break;
      case 2:
        motionListener.register();
        break;
    }
  }

  /**
   * Each detector is locked while its registered flag is checked and cleared. The shake flag is
   * cleared even without a sensor manager; the motion flag is cleared only once its listener is
   * actually removed.
   */
  public final synchronized void unregisterListeners() {
    switch (signalMode.ordinal()) {
      case 1:
        ShakeDetector shakeDetector = shakeListener;
        synchronized (shakeDetector) {
          if (shakeDetector.registered) {
            SensorManager sensorManager = shakeDetector.sensorManager;
            if (sensorManager != null) {
              sensorManager.unregisterListener(shakeDetector, shakeDetector.sensor);
              LogUtils.logDebug(Strings.get(""));
            }
            shakeDetector.registered = false;
          }
        }
        break;
      case 2:
        MotionDetector motionDetector = motionListener;
        synchronized (motionDetector) {
          if (motionDetector.registered) {
            SensorManager sensorManager = motionDetector.sensorManager;
            if (sensorManager != null) {
              Sensor sensor = motionDetector.sensor;
              if (sensor != null) {
                sensorManager.unregisterListener(motionDetector, sensor);
                motionDetector.registered = false;
                LogUtils.logDebug(Strings.get(""));
              }
            }
          }
        }
        break;
    }
  }

  /**
   * State is serialised under this instance's lock, then written under the store's lock, so the
   * two locks are never held together. Example: expirationSeconds 1000 and a current time of
   * 1,500,000 ms (1500 s) leave out lastSignal and expiry. Nothing is written when the flag is off
   * or the JSON is unchanged. With a null editor the in-memory value changes and listeners are
   * notified, but nothing reaches SharedPreferences.
   */
  public final void persistState() {
    ServiceContainer runtimeContainer = ServiceContainer.INSTANCE;
    Settings settings = runtimeContainer.cache.getSettings();
    String serialized2;
    JSONObject metaJson;
    synchronized (this) {
      metaJson = new JSONObject();
      try {
        metaJson.put(Strings.get(""), enabled);
        metaJson.put(Strings.get(""), signalMode);
        if (expirationSeconds > runtimeContainer.idProvider.currentTimeMillis() / 1000L) {
          metaJson.put(Strings.get(""), lastSignal);
          metaJson.put(Strings.get(""), expirationSeconds);
        }
      } catch (JSONException localJSONException) {
      }
      serialized2 = metaJson.toString();
    }
    SettingsStore settingsStore = (SettingsStore) settings;
    if (FeatureFlags.instance.store.get(Flags.signalCollection).booleanValue()) {
      settingsStore.awaitLoaded();
      synchronized (settingsStore.lock) {
        if (!settingsStore.signalSettings.equals(serialized2)) {
          settingsStore.signalSettings = serialized2;
          SharedPreferences.Editor editor = settingsStore.editor;
          if (editor != null) {
            editor.putString(Strings.get(""), serialized2);
            settingsStore.editor.apply();
          }
          settingsStore.notifyChanged();
        }
      }
    }
  }
}
