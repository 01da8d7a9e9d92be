/*
 * Packs two untyped slots, owner and value, which each constructor fills with a different pair of
 * types. Each method casts them to the pair from one constructor, covering file paths under a
 * FileHolder, pending-task cleanup for a MeasurementHelper, script callbacks held in two sorted
 * maps, child call contexts, logging of a response, and a cached lookup through a content
 * resolver. Calling a method on an instance built by a different constructor can fail with a
 * ClassCastException.
 */
package app.ads2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.ads.BaseRequestHandler;
import app.ads.RequestSource;
import app.ads.StateChecks;
import app.measurement2.DelayedTask;
import app.measurement2.MeasurementFlags;
import app.measurement2.MeasurementHelper;
import app.proto.ContextHolder;
import app.proto.ScriptObject;
import app.proto.NumberValue;
import app.proto.PropertyCache;
import app.proto.RawEvent;
import app.proto.StorageFunctions;
import app.proto.Value;
import app.proto.ValueObserver;
import app.proto.ValueSource;
import app.proto.ValueSupplier;
import app.support.CoreHelpers;
import app.util.LogUtils;
import callbacks.Callback;
import files.FileHolder;
import files.FileProvider;
import app.logging.AppLogger;
import mediation.BannerListener;
import requests.Request;
import x1.CallContext;
import text.Strings;

public class ValueHolder implements RequestSource, Callback, ValueSource, ValueSupplier {

  public final Object owner;
  public Object value;

  public ValueHolder() {
    value = new TreeMap<Integer, ScriptObject>();
    owner = new TreeMap<Integer, ScriptObject>();
  }

  public ValueHolder(CustomEventAdapter customEventAdapter, BannerListener bannerListener) {
    value = customEventAdapter;
    owner = bannerListener;
  }

  /**
   * value stays null here, and cancelPending checks for that before removing a callback.
   */
  public ValueHolder(MeasurementHelper measurer) {
    owner = measurer;
  }

  public ValueHolder(String key, FileHolder fileHolder) {
    value = key;
    owner = fileHolder;
  }

  public ValueHolder(CallContext context, String key) {
    owner = context;
    value = key;
  }

  public ValueHolder(ContextHolder holder, String key) {
    owner = holder;
    value = key;
  }

  public ValueHolder(String path, ResponseFuture responseFuture) {
    value = path;
    owner = responseFuture;
  }

  public File getFile() {
    return new File(((FileProvider) (FileHolder) owner).getDirectory(), (String) value);
  }

  public boolean createFile() {
    boolean flag = false;

    try {
      flag = getFile().createNewFile();
    } catch (IOException e) {
      AppLogger.instance.error(Strings.resolve("") + (String) value, e);
    }

    return flag;
  }

  public void cancelPending() {
    ((MeasurementHelper) owner).flushTasks();
    DelayedTask task = (DelayedTask) value;
    if (task != null) {
      ((MeasurementHelper) owner).handler.removeCallbacks(task);
    }

    if (((MeasurementHelper) owner).context.flags.isEnabled(null, MeasurementFlags.featureKey)) {
      ((MeasurementHelper) owner).context.getConfig().flag.set(false);
    }
  }

  /**
   * Runs each function in value, in ascending key order, against the request, cloning the payload
   * first. A result of 2 or -1 puts the clone back so that function's payload changes are undone;
   * any other result keeps them. Then every function in owner runs and its result is ignored. For
   * example, results 0 then 2 keep the first function's changes and discard the second's.
   */
  public void runCallbacks(CallContext context, Request request) {
    // One StorageFunctions wraps the request and is passed as the single argument to every
    // function in both maps.
    StorageFunctions storageFunctions = new StorageFunctions(request);
    RawEvent payload;
    for (Integer evalId : ((TreeMap<Integer, ScriptObject>) value).keySet()) {
      payload = ((RawEvent) request.payload).clone();
      int result = evaluateToInt(context, ((TreeMap<Integer, ScriptObject>) value).get(evalId), storageFunctions);
      if (result != 2 && result != -1) {
        continue;
      }
      // Restore the payload as it was before this evaluation.
      request.payload = payload;
    }

    for (Integer key : ((TreeMap<Integer, ScriptObject>) owner).keySet()) {
      evaluateToInt(context, ((TreeMap<Integer, ScriptObject>) owner).get(key), storageFunctions);
    }
  }

  /**
   * Any non-number result maps to -1, which runCallbacks treats like 2 and reverts.
   */
  public static final int evaluateToInt(CallContext callContext, ScriptObject function, Value value) {
    Value value2 = function.invoke(callContext, Collections.singletonList(value));
    return value2 instanceof NumberValue ? CoreHelpers.toInt32(value2.toNumber()) : -1;
  }

  @Override
  public CallContext newRequest(Value value) {
    // The key is bound to the given value in a child context and also marked in the child's
    // constants map.
    CallContext childContext = ((CallContext) owner).createChild();

    String key = (String) this.value;
    childContext.define(key, value);
    childContext.constants.put(key, Boolean.TRUE);

    return childContext;
  }

  @Override
  public void logResult(BaseRequestHandler responseHandler) {
    String valueString = (String) value;
    String string = responseHandler.toString();
    // The builder capacity is only a size hint: the lengths of both strings plus 21 for the prefix
    // and newline.
    LogUtils.logWarning(
      new StringBuilder(String.valueOf(valueString).length() + 21 + String.valueOf(string).length())
        .append(Strings.resolve("")).append(valueString)
        .append("\n").append(string).toString());

    StateChecks.checkState(((ResponseFuture) owner).future.get(null));
  }

  @Override
  public Object get() {
    // Reads key through a process-wide cache in PropertyCache, guarded by the class lock, and
    // queries the content resolver only on a miss.
    ContextHolder holder = (ContextHolder) owner;
    String key = (String) value;
    ContentResolver contentResolver = holder.context.getContentResolver();
    Uri uri = PropertyCache.CONTENT_URI;
    Object obj;
    String str;
    synchronized (PropertyCache.class) {
      // First use creates the map and a new owner token, and registers a ValueObserver on
      // CONTENT_URI including descendants. When ready was set since the last call, all caches are
      // cleared and the token is replaced.
      if (PropertyCache.cache == null) {
        PropertyCache.ready.set(false);
        PropertyCache.cache = new HashMap<>();
        PropertyCache.owner = new Object();

        contentResolver.registerContentObserver(PropertyCache.CONTENT_URI, true, new ValueObserver());
      } else if (PropertyCache.ready.getAndSet(false)) {
        PropertyCache.cache.clear();
        PropertyCache.boolCache.clear();
        PropertyCache.intCache.clear();
        PropertyCache.longCache.clear();
        PropertyCache.floatCache.clear();
        PropertyCache.owner = new Object();
      }
      obj = PropertyCache.owner;
      boolean containsKey = PropertyCache.cache.containsKey(key);
      str = null;
      // A present key returns its cached value, which may be null for a key recorded as absent.
      if (containsKey) {
        String cached = PropertyCache.cache.get(key);
        if (cached != null) {
          str = cached;
        }
        return str;
      }
      int length = PropertyCache.EMPTY_ARRAY.length;
    }
    // The query runs outside the lock with the key as the only selection argument. obj is the
    // token captured under the lock, and putIfOwner receives it along with the result.
    Cursor contentResolverCursor = contentResolver.query(PropertyCache.CONTENT_URI, null, null, new String[]{ key }, null);

    // A null cursor leaves nothing cached and returns null.
    if (contentResolverCursor != null) {
      try {
        if (!contentResolverCursor.moveToFirst()) {
          // An empty result is passed on as null, the same as a present null value.
          PropertyCache.putIfOwner(obj, key, null);
        } else {
          // The value is read from the second column.
          String val = contentResolverCursor.getString(1);
          if (val != null && val.equals(null)) {
            val = null;
          }
          PropertyCache.putIfOwner(obj, key, val);
          if (val != null) {
            str = val;
          }
        }
      } finally {
        contentResolverCursor.close();
      }
    }

    return str;
  }
}
