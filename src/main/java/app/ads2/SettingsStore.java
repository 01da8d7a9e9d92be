/*
 * Keeps a set of settings in memory under one lock and writes each change through a
 * SharedPreferences editor when one is present. load submits a WorkItemRunnable on the shared
 * cached executor and keeps its future, and the accessors call awaitLoad first, which waits up to
 * one second for that future before touching the fields. Setters compare with the current value
 * and, only on a change, store it, persist it and call postUpdate, which queues an UpdateRunnable.
 * startWorker lazily builds one VisibilityCheckThread and starts it at most once, gated by load
 * having run, by the settings and by config flags.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.signals.ServiceContainer;
import app.ads.ConfigFlags;
import app.ads.ExecutableFuture;
import app.ads.ExecutorAdapter;
import app.ads.ExecutorFactory;
import app.ads.FeatureFlags;
import app.ads.Flags;
import app.ads.SubmittingExecutor;
import app.ads.TimestampedValue;
import app.ads.VisibilityCheckThread;
import app.util.LogUtils;
import text.Strings;

public final class SettingsStore implements SettingsAccess {

  /**
   * A non-null prefs marks the store as loaded, and load returns early once it is set.
   */
  @GuardedBy("lock") public SharedPreferences prefs;
  /**
   * While editor is null, setters still change the in-memory field and post an update, but nothing
   * is persisted.
   */
  @GuardedBy("lock") public SharedPreferences.Editor editor;
  public final Object lock = new Object();
  public final List<Runnable> pendingTasks = new ArrayList<>();
  /**
   * Null until load runs. awaitLoad treats null as nothing to wait for, so accessors called before
   * load just read the initial values below.
   */
  public ExecutableFuture<?> loadTask;
  @GuardedBy("lock") public VisibilityCheckThread workerThread = null;
  @GuardedBy("lock") public String sessionId;
  @GuardedBy("lock") public boolean firstRun = true;
  @GuardedBy("lock") public String clientId;
  @GuardedBy("lock") public boolean enabled = true;
  @GuardedBy("lock") public TimestampedValue token = new TimestampedValue("", 0);
  @GuardedBy("lock") public long fetchTime = 0;
  @GuardedBy("lock") public long timeout = 0;
  @GuardedBy("lock") public int rank = -1;
  @GuardedBy("lock") public int retryCount = 0;
  @GuardedBy("lock") public Set<String> blockedKeys = Collections.emptySet();
  @GuardedBy("lock") public JSONObject data = new JSONObject();
  @GuardedBy("lock") public boolean autoRun = true;
  @GuardedBy("lock") public boolean visible = true;
  @GuardedBy("lock") public String userId = null;
  @GuardedBy("lock") public String label = "";
  @GuardedBy("lock") public boolean debugMode = false;
  @GuardedBy("lock") public String source = "";
  @GuardedBy("lock") public int minLevel = -1;
  @GuardedBy("lock") public int priority = -1;
  @GuardedBy("lock") public long lastSyncTime = 0;
  /**
   * Set by load after it submits the task and read by startWorker, which returns null until it is
   * true. It is not guarded by lock.
   */
  public boolean started;

  /**
   * Accessor pattern used throughout: wait for the load task, then read the field under lock so
   * the value is consistent with concurrent setters.
   */
  @Override
  public final TimestampedValue getToken() {
    awaitLoad();
    synchronized (lock) {
      return token;
    }
  }

  @Override
  public final int getRank() {
    awaitLoad();
    synchronized (lock) {
      return rank;
    }
  }

  @Override
  public final int getRetryCount() {
    awaitLoad();
    synchronized (lock) {
      return retryCount;
    }
  }

  @Override
  public final long getTimeout() {
    awaitLoad();
    synchronized (lock) {
      return timeout;
    }
  }

  /**
   * Setter pattern used throughout: a value equal to the current one is a no-op, with no write and
   * no update. Otherwise the field, the preference and the update are all handled under lock.
   */
  @Override
  public final void setFetchTime(long time) {
    awaitLoad();
    synchronized (lock) {
      if (fetchTime != time) {
        fetchTime = time;
        if (editor != null) {
          editor.putLong(Strings.resolve(""), time);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  @Override
  public final void setVisible(boolean visible) {
    awaitLoad();
    synchronized (lock) {
      if (this.visible != visible) {
        this.visible = visible;
        if (editor != null) {
          editor.putBoolean(Strings.resolve(""), visible);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  @Override
  public final void setPriority(int priority) {
    awaitLoad();
    synchronized (lock) {
      if (this.priority != priority) {
        this.priority = priority;
        if (editor != null) {
          editor.putInt(Strings.resolve(""), priority);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  @Override
  public final void setAutoRun(boolean autoRun) {
    awaitLoad();
    synchronized (lock) {
      if (this.autoRun != autoRun) {
        this.autoRun = autoRun;
        if (editor != null) {
          editor.putBoolean(Strings.resolve(""), autoRun);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  /**
   * With the extended-settings flag off, the call is dropped before waiting for load, so the
   * in-memory value and the preference stay unchanged.
   */
  public final void setDebugMode(boolean mode) {
    if (!FeatureFlags.instance.store.get(Flags.extendedSettings).booleanValue()) {
      return;
    }
    awaitLoad();
    synchronized (lock) {
      if (debugMode != mode) {
        debugMode = mode;
        if (editor != null) {
          editor.putBoolean(Strings.resolve(""), mode);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  public final void setSource(String src) {
    if (!FeatureFlags.instance.store.get(Flags.extendedSettings).booleanValue()) {
      return;
    }
    awaitLoad();
    synchronized (lock) {
      if (!source.equals(src)) {
        source = src;
        if (editor != null) {
          editor.putString(Strings.resolve(""), src);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  @Override
  public final long getLastSyncTime() {
    awaitLoad();
    synchronized (lock) {
      return lastSyncTime;
    }
  }

  /**
   * Unlike the setters there is no equality check, so each call removes the stored key and posts
   * an update even when data is already empty.
   */
  @Override
  public final void clearData() {
    awaitLoad();
    synchronized (lock) {
      data = new JSONObject();
      if (editor != null) {
        editor.remove(Strings.resolve(""));
        editor.apply();
      }
      postUpdate();
    }
  }

  @Override
  public final void setEnabled(boolean newEnabled) {
    awaitLoad();
    synchronized (lock) {
      if (newEnabled != enabled) {
        enabled = newEnabled;
        if (editor != null) {
          editor.putBoolean(Strings.resolve(""), newEnabled);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  /**
   * id must not be null because equals is called on it. clientId starts null, so the first call
   * with any id always writes.
   */
  public final void setClientId(String id) {
    awaitLoad();
    synchronized (lock) {
      if (!id.equals(clientId)) {
        clientId = id;
        if (editor != null) {
          editor.putString(Strings.resolve(""), id);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  public final void setSessionId(String id) {
    awaitLoad();
    synchronized (lock) {
      if (!id.equals(sessionId)) {
        sessionId = id;
        if (editor != null) {
          editor.putString(Strings.resolve(""), id);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  /**
   * TextUtils.equals accepts null on either side, so passing null clears a stored user id and is
   * persisted as a null string.
   */
  public final void setUserId(String id) {
    awaitLoad();
    synchronized (lock) {
      if (!TextUtils.equals(userId, id)) {
        userId = id;
        if (editor != null) {
          editor.putString(Strings.resolve(""), id);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  /**
   * Null means no user id has been set; DisplayCutoutHelper only changes the cutout mode in that
   * case.
   */
  public final String getUserId() {
    awaitLoad();
    synchronized (lock) {
      return userId;
    }
  }

  public final String getClientId() {
    awaitLoad();
    synchronized (lock) {
      return clientId;
    }
  }

  @Override
  public final void setLastSyncTime(long time) {
    awaitLoad();
    synchronized (lock) {
      if (lastSyncTime != time) {
        lastSyncTime = time;
        if (editor != null) {
          editor.putLong(Strings.resolve(""), time);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  public final boolean isVisible() {
    awaitLoad();
    synchronized (lock) {
      return visible;
    }
  }

  @Override
  public final void setTimeout(long time) {
    awaitLoad();
    synchronized (lock) {
      if (timeout != time) {
        timeout = time;
        if (editor != null) {
          editor.putLong(Strings.resolve(""), time);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  @Override
  public final void setRetryCount(int count) {
    awaitLoad();
    synchronized (lock) {
      if (retryCount != count) {
        retryCount = count;
        if (editor != null) {
          editor.putInt(Strings.resolve(""), count);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  /**
   * Once prefs is set, later calls return at once. Otherwise the loading work runs off the calling
   * thread, and only its future is kept here for awaitLoad.
   */
  public final void load(Context context) {
    synchronized (lock) {
      if (prefs != null) {
        return;
      }
    }
    Strings.resolve("");
    loadTask =
        ((SubmittingExecutor) ExecutorFactory.cachedExecutor)
            .submit(new WorkItemRunnable(this, context));

    started = true;
  }

  @Override
  public final long getFetchTime() {
    awaitLoad();
    synchronized (lock) {
      return fetchTime;
    }
  }

  /**
   * When the enabled-setting flag is off this returns false without waiting for load, whatever the
   * stored value is.
   */
  @Override
  public final boolean isEnabled() {
    if (!FeatureFlags.instance.store.get(Flags.enabledSetting).booleanValue()) {
      return false;
    }
    awaitLoad();
    synchronized (lock) {
      return enabled;
    }
  }

  /**
   * Returns the held JSONObject itself, so callers see later putEntry changes. Any change a caller
   * makes to it skips the lock, the preference write and the update.
   */
  @Override
  public final JSONObject getData() {
    awaitLoad();
    synchronized (lock) {
      return data;
    }
  }

  /**
   * Returns at once when load was never called or has finished; otherwise it blocks the caller for
   * up to one second.
   */
  public final void awaitLoad() {
    if (loadTask == null) {
      return;
    }

    if (loadTask.isDone()) {
      return;
    }

    try {
      // Errors, cancellation and the one-second timeout are logged, not thrown, so after a slow
      // load the accessor continues with the fields' current values.
      loadTask.get(1, TimeUnit.SECONDS);
    } catch (InterruptedException ex) {
      // Restore the interrupt flag for callers further up.
      Thread.currentThread().interrupt();
      LogUtils.logWarningThrowable(Strings.resolve(""), ex);
    } catch (CancellationException | ExecutionException | TimeoutException e) {
      LogUtils.logErrorThrowable(Strings.resolve(""), e);
    }
  }

  /**
   * Returns null when load has not been called, when auto-run and visible are both true, when the
   * logging config flag is off, or when there is no main looper. Otherwise it returns the single
   * worker thread, started on the first call that gets this far. For example, autoRun true with
   * visible false passes the second check.
   */
  public final VisibilityCheckThread startWorker() {
    if (!started) {
      return null;
    }

    if (isAutoRun() && isVisible()) {
      return null;
    }

    if (!(Boolean) ConfigFlags.enableLogging.get()) {
      return null;
    }

    synchronized (lock) {
      if (Looper.getMainLooper() == null) {
        return null;
      }
      if (workerThread == null) {
        workerThread = new VisibilityCheckThread();
      }
      VisibilityCheckThread worker = workerThread;
      // The thread is started only once; later calls just log.
      startBlock:
      {
        // The started check and the set happen under the worker's own lock so that two callers
        // cannot both start the thread. start itself runs after that lock is released.
        synchronized (worker.lock) {
          if (worker.started) {
            LogUtils.logDebug(Strings.resolve(""));
            break startBlock;
          }
          worker.started = true;
        }
        worker.start();
      }
      // Reached both after starting and after the already-started branch, so each call returns the
      // same thread.
      LogUtils.logInfo(Strings.resolve(""));
      return workerThread;
    }
  }

  /**
   * Setters call this while holding lock; the UpdateRunnable runs later on an executor thread, not
   * inline.
   */
  public final void postUpdate() {
    ((ExecutorAdapter) ExecutorFactory.cachedExecutor).execute(new UpdateRunnable(this));
  }

  public final boolean isAutoRun() {
    awaitLoad();
    synchronized (lock) {
      return autoRun;
    }
  }

  @Override
  public final void setRank(int rank) {
    awaitLoad();
    synchronized (lock) {
      if (this.rank != rank) {
        this.rank = rank;
        if (editor != null) {
          editor.putInt(Strings.resolve(""), rank);
          editor.apply();
        }
        postUpdate();
      }
    }
  }

  /**
   * Stores entry as an object in the array under arrayKey. A matching object at index j is
   * replaced at j; otherwise the new object is appended at the array's length. Example: three
   * objects with a match at index 1 give i = 1, no match gives i = 3, and a missing array gives a
   * new one with i = 0.
   */
  @Override
  public final void putEntry(String arrayKey, String entry, boolean unique) {
    awaitLoad();
    synchronized (lock) {
      JSONArray array = data.optJSONArray(arrayKey);
      if (array == null) {
        array = new JSONArray();
      }
      int i = array.length();
      for (int j = 0; j < array.length(); j++) {
        JSONObject item = array.optJSONObject(j);
        // A non-object element aborts the whole call with no change, no persistence and no update.
        if (item == null) {
          return;
        }
        if (entry.equals(item.optString(Strings.resolve("")))) {
          // An existing match whose stored boolean is true blocks replacement only when the new
          // entry is also unique; the call then returns without any write.
          if (unique && item.optBoolean(Strings.resolve(""), false)) {
            return;
          }
          i = j;
          break;
        }
      }
      try {
        JSONObject val = new JSONObject();
        val.put(Strings.resolve(""), entry);
        val.put(Strings.resolve(""), unique);
        // Each stored object gets a freshly generated id, so replacing a match also replaces its
        // id.
        val.put(Strings.resolve(""), ServiceContainer.INSTANCE.idProvider.generate());
        array.put(i, val);
        data.put(arrayKey, array);
      } catch (JSONException jsonEx) {
        LogUtils.logWarningThrowable(Strings.resolve(""), jsonEx);
      }
      // The whole data object is written as one string, even if building the new element failed.
      if (editor != null) {
        editor.putString(Strings.resolve(""), data.toString());
        editor.apply();
      }
      postUpdate();
    }
  }
}
