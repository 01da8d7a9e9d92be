/*
 * Keeps a static map from string keys to instances, with reads and clearing done under the class
 * lock.
 */
package app.proto;

import android.content.Context;
import android.os.StrictMode;

import java.util.Map;
import java.util.Objects;

public final class InstanceRegistry implements StringLookup {
  /**
   * The map is shared by all callers, and every access shown happens while holding the lock on
   * InstanceRegistry.class.
   */
  public static final Map<String, InstanceRegistry> INSTANCES = new androidx.collection.ArrayMap();

  public static InstanceRegistry getInstance(Context context, String str) {
    if (SdkVersion.isNougatOrLater()) {
      throw null;
    }
    synchronized (InstanceRegistry.class) {
      InstanceRegistry instanceRegistry = (InstanceRegistry) ((androidx.collection.SimpleArrayMap) INSTANCES).get(null);
      if (instanceRegistry != null) {
        return instanceRegistry;
      }
      // allowThreadDiskReads returns the previous thread policy. The finally block restores that
      // policy, so the relaxed disk-read policy never outlives this block.
      StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
      try {
        throw null;
      } finally {
        StrictMode.setThreadPolicy(allowThreadDiskReads);
      }
    }
  }

  /**
   * This static synchronized method already holds the class lock, so the inner block reacquires it
   * reentrantly.
   */
  public static synchronized void clearAll() {
    synchronized (InstanceRegistry.class) {
      Map<String, InstanceRegistry> map = INSTANCES;
      for (Object instanceRegistry : ((androidx.collection.ArrayMap) map).values()) {
        Objects.requireNonNull(instanceRegistry);
        throw null;
      }
      ((androidx.collection.SimpleArrayMap) map).clear();
    }
  }

  @Override
  public final Object lookup(String str) {
    throw null;
  }
}
