/*
 * Turns a map of query parameters into a full URL on the configured base. The enabled flag then
 * decides the path: the URL is either appended to a local file or passed to ClientUtil for
 * tracking. mergeParams is the step that can come before sending; it layers one parameter map over
 * another, combining each key's old and new values through a per-key combiner. sendHit can also
 * append two extra values from a DispatchTask after the query string. sendHit reads baseUrl and
 * enabled without null checks, so both must be set before it runs.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.ads2.ClientUtil;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Builds url hits from query parameters and either hands them to the client for sending or, when
 * file output is switched on, appends them as lines to a file.
 */
@Deprecated
@ParametersAreNonnullByDefault
public final class UrlHitSender {
  public String baseUrl;
  public Context context;
  public String trackingId;
  public AtomicBoolean enabled;
  public File cacheFile;
  
  /**
   * Bounded to 100 entries; ArrayBlockingQueue blocks put and rejects offer once full.
   */
  public final BlockingQueue<PerformanceTrace> pendingEvents = new ArrayBlockingQueue<>(100);
  
  public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

  /**
   * Per-key combiners for mergeParams; keys without one fall back to StringCombiner.firstInstance.
   */
  public final Map<String, StringCombiner> mergers = new HashMap<>();
  public final HashSet<String> allowedKeys = new HashSet<>(
    Arrays.asList(StringDecoder.decode(""),
      StringDecoder.decode(""),
      StringDecoder.decode(""),
      StringDecoder.decode("")
  ));


  /**
   * Returns a new insertion-ordered map and changes neither input. Keys only in source keep their
   * value. Keys in delta get combine(previous, value), where previous is null if the key is new.
   */
  public final Map<String, String> mergeParams(Map<String, String> source, Map<String, String> delta) {
    Map<String, String> result = new LinkedHashMap<>(source);
    for (Map.Entry<String, String> entry : delta.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      String previous = result.get(key);
      StringCombiner merger = mergers.get(key);
      if (merger == null) {
        merger = StringCombiner.firstInstance;
      }
      // For example, merging delta {k: b} into source {k: a} stores combine(a, b) under k and
      // keeps k's original position.
      result.put(key, merger.combine(previous, value));
    }

    return result;
  }
  

  public final void sendHit(Map<String, String> hit, DispatchTask requests) {
    // Query parameters are added in the hit map's iteration order and are percent-encoded by the
    // builder.
    Uri.Builder uri = Uri.parse(baseUrl).buildUpon();
    for (Map.Entry<String, String> param : hit.entrySet()) {
      uri.appendQueryParameter(param.getKey(), param.getValue());
    }
    
    String builtUrl = uri.build().toString();
    // The DispatchTask values are appended to the finished string after the encoded query, without
    // encoding; each one is added only when non-empty.
    if (requests != null) {
      StringBuilder builder = new StringBuilder(builtUrl);
      if (!TextUtils.isEmpty((String) requests.primary)) {
        builder.append(StringDecoder.decode("")).append((String) requests.primary);
      }
      if (!TextUtils.isEmpty((String) requests.secondary)) {
        builder.append(StringDecoder.decode("")).append((String) requests.secondary);
      }
      
      builtUrl = builder.toString();
    }

    // When the flag is on, the hit never reaches the client, even if writing fails or no file is
    // set.
    if (enabled.get()) {
      File cacheFile = this.cacheFile;
      if (cacheFile != null) {
        FileOutputStream fos = null;
        try {
          // Append mode, so each hit becomes a new line after earlier ones; getBytes uses the
          // platform default charset.
          fos = new FileOutputStream(cacheFile, true);
          fos.write(builtUrl.getBytes());
          fos.write('\n');
        } catch (IOException ex) {
          LogUtils.logWarningThrowable(StringDecoder.decode(""), ex);
        } finally {
          // The close has its own try, so a close failure is logged separately and does not hide
          // the earlier outcome.
          try {
            if (fos != null) {
              fos.close();
            }
          } catch (IOException e) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
          }
        }
        return;
      }
      // Flag on but no file: a warning is logged and the hit is dropped.
      LogUtils.logWarning(StringDecoder.decode(""));
      return;
    }
    ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
    // Default path when file output is off: the built URL is handed over with the context and
    // tracking id.
    ClientUtil.startTracking(context, trackingId, builtUrl);
  }
}
