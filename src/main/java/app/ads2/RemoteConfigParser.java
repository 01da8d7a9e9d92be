/*
 * Turns a remote JSON configuration into SettingsData and also acts as a result listener whose
 * success and failure callbacks only log. parseConfig reads two top-level numbers and three
 * required child objects. It builds AppData, SessionSettings and FeatureFlags from them and takes
 * the expiry time from computeExpiry.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

import app.time.Clock;
import app.ads.ResultListener5;
import app.util.LogUtils;
import app.config.ConfigParser;
import com.google.android.material.shape.ShapePath;
import app.session.SessionSettings;
import app.settings.FeatureFlags;
import app.settings.AppData;
import app.settings.SettingsData;
import state.StateManager;
import text.Strings;

// Парсер JSON-конфигурации; результат асинхронной операции только логируется.
public class RemoteConfigParser implements ResultListener5, ConfigParser {

  @Override
  // Обработка успешного результата: логирование.
  public void onSuccess(Object result) {
    LogUtils.logVerbose(Strings.get(""));
  }

  @Override
  // Обработка ошибки: логирование.
  public void onFailure(Throwable throwable) {
    LogUtils.logVerbose(Strings.get(""));
  }

  @Override
  // Парсит JSON в конфиг.
  public SettingsData parseConfig(Clock context, JSONObject json) throws JSONException {
    // Optional values fall back to defaults: 0 here and 3600 for the next key.
    int ttlSeconds = json.optInt(Strings.get(""), 0);
    int refreshSeconds = json.optInt(Strings.get(""), 3600);
    // getJSONObject and getString throw JSONException when a key is missing, so this child and its
    // four strings are required and a missing one aborts the whole parse.
    JSONObject clientJson = json.getJSONObject(Strings.get(""));
    String serverUrl = clientJson.getString(Strings.get(""));
    String topic = clientJson.getString(Strings.get(""));
    String userAgent = clientJson.getString(Strings.get(""));
    String channel = clientJson.getString(Strings.get(""));
    boolean intContent = clientJson.optBoolean(Strings.get(""), false);
    AppData clientConfig = new AppData(serverUrl, topic, userAgent, channel, intContent);
    JSONObject retryJson = json.getJSONObject(Strings.get(""));
    // This value defaults to 8; the other two SessionSettings arguments are fixed at 4.
    int maxAttempts = retryJson.optInt(Strings.get(""), 8);
    SessionSettings retryPolicy = new SessionSettings(maxAttempts, 4, 4);
    JSONObject cacheJson = json.getJSONObject(Strings.get(""));
    FeatureFlags cacheFlags = parseCacheFlags(cacheJson);
    long expiry = computeExpiry(context, refreshSeconds, json);
    return new SettingsData(expiry, clientConfig, retryPolicy, cacheFlags, ttlSeconds, refreshSeconds);
  }

  // Парсит настройки кэширования из JSON.
  public static FeatureFlags parseCacheFlags(JSONObject json) {
    // When the keys are absent, the first flag defaults to true and the second to false.
    boolean discoverCache = json.optBoolean(Strings.get(""), true);
    boolean expireCache = json.optBoolean(Strings.get(""), false);
    return new FeatureFlags(discoverCache, expireCache);
  }

  // Вычисляет время актуальности конфигурации: значение из JSON или текущее время плюс refreshSeconds.
  public static long computeExpiry(Clock context, long refreshSeconds, JSONObject json) {
    // A stored value is returned as it is; otherwise refreshSeconds is converted to milliseconds
    // and added to the current time, so 3600 gives now plus 3,600,000 ms.
    if (json.has(Strings.get(""))) {
      return json.optLong(Strings.get(""));
    } else {
      return refreshSeconds * 1000L + System.currentTimeMillis();
    }
  }

  public void setTransform(ShapePath transform, float dx, float dy, float transformApplyType) {
    throw null;
  }

  public RemoteConfigParser(int variant) {
    if (variant != 7) {
      return;
    }
    // Только чтение статического поля; значение не используется.
    Object sharedState = StateManager.INSTANCE;
  }
}
