/*
 * Applies a parameter map to an AdViewHost's registered media item. One control key stops the
 * host's existing item. Otherwise, a map with a source creates and attaches a new RegistryItem
 * with a loader chosen from a buffer level, while a map without one reuses the loader of the item
 * already registered. In both of those paths, four optional integer settings are then pushed to
 * that loader, and parseIntParam turns any missing or malformed number into null so that setting
 * is skipped.
 */
package app.ads;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ads.signals.ServiceContainer;
import app.util.LogUtils;
import text.Strings;

public final class ParamsHandler implements ParameterizedHandler {
    @Override
    public final void handle(Object target, Map params) {
        AdViewHost host = (AdViewHost) target;
        // The map is logged as JSON with one key removed, only when debug logging is enabled.
        if (LogUtils.isLoggable(3)) {
            JSONObject json = new JSONObject(params);
            json.remove(Strings.get(""));
            String jsonText = String.valueOf(json);
            LogUtils.logDebug(new StringBuilder(jsonText.length() + 15).append(Strings.get("")).append(jsonText).toString());
        }

        ViewRegistry registry = ServiceContainer.INSTANCE.formatter;
        if (params.containsKey(Strings.get(""))) {
            // A failed stop is only logged; nothing else in the map is applied.
            if (!ViewRegistry.stopItem(host)) {
                LogUtils.logWarning(Strings.get(""));
                return;
            }
        } else {
            // These three values are read up front but reach the host only when a new item is
            // created below.
            String source = (String) params.get(Strings.get(""));
            Integer heightPx = parseIntParam(params, Strings.get(""));
            Integer duration = parseIntParam(params, Strings.get(""));
            Integer windowFlag = parseIntParam(params, Strings.get(""));
            EventUploader uploader;
            if (source != null) {
                String[] sources = {source};
                String sourcesJson = (String) params.get(Strings.get(""));
                // An optional JSON array replaces the single-source list. If it fails to parse, a
                // warning is logged and the list falls back to just the source.
                if (sourcesJson != null) {
                    try {
                        JSONArray array = new JSONArray(sourcesJson);
                        sources = new String[array.length()];
                        for (int index = 0; index < array.length(); index++) {
                            sources[index] = array.getString(index);
                        }
                    } catch (JSONException e) {
                        String prefix = Strings.get("");
                        LogUtils.logWarning(sourcesJson.length() != 0 ? prefix.concat(sourcesJson) : new String(prefix));
                        sources = null;
                    }
                }

                if (sources == null) {
                    sources = new String[]{source};
                }

                // Creation is refused if the host already has an item or has no ad info yet.
                if (ViewRegistry.findItem(host) != null) {
                    LogUtils.logWarning(Strings.get(""));
                    return;
                }

                if (host.getAdInfo() == null) {
                    LogUtils.logWarning(Strings.get(""));
                    return;
                }

                AdConfig adConfig = new AdConfig((String) params.get(Strings.get("")));
                Integer bufferLevel = parseIntParam(params, Strings.get(""));
                if (bufferLevel == null) {
                    bufferLevel = 0;
                }

                if (heightPx != null) {
                    host.setHeightPx(heightPx);
                }

                if (duration != null) {
                    host.setAnimationDuration(duration);
                }

                if (windowFlag != null) {
                    host.setWindowFlag(windowFlag);
                }

                int level = bufferLevel;
                Object adInfo = host.getAdInfo().payload;
                // A positive buffer level picks a loader by comparing the player's current level
                // with two AdConfig thresholds. With thresholds 3 and 5, level 2 gives
                // ProgressiveLoader, 4 gives StagedLoader and 6 gives RequestLogger. A level of 0
                // or a missing value uses SimpleLoader.
                if (level > 0) {
                    int currentLevel = MediaPlayer2.getLevel();
                    if (currentLevel < adConfig.maxBufferMs) {
                        uploader = new ProgressiveLoader(host, adConfig);
                    } else if (currentLevel < adConfig.maxRetries) {
                        uploader = new StagedLoader(host, adConfig);
                    } else {
                        uploader = new RequestLogger(host);
                    }
                } else {
                    uploader = new SimpleLoader(host);
                }

                new RegistryItem(host, uploader, source, sources).attach();
            } else {
                // Without a source the host must already own an item, and that item's loader
                // receives the settings below.
                RegistryItem item = ViewRegistry.findItem(host);
                if (item == null) {
                    LogUtils.logWarning(Strings.get(""));
                    return;
                }

                uploader = item.uploader;
            }

            Integer value = parseIntParam(params, Strings.get(""));
            if (value != null) {
                uploader.setPrefetchSize(value);
            }

            value = parseIntParam(params, Strings.get(""));
            if (value != null) {
                uploader.setMaxSize(value);
            }

            value = parseIntParam(params, Strings.get(""));
            if (value != null) {
                uploader.setMaxBufferSize(value);
            }

            value = parseIntParam(params, Strings.get(""));
            if (value != null) {
                uploader.setBufferPrefetchSize(value);
            }

        }
    }

    /**
     * Returns null both when the key is absent and when its value is not a decimal int. A key
     * mapped to null also lands in the catch, since Integer.parseInt throws NumberFormatException
     * for null.
     */
    public static final Integer parseIntParam(Map<String, String> params, String key) {
        if (!params.containsKey(key)) {
            return null;
        }
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            String value = params.get(key);
            int capacity = key.length() + 39 + String.valueOf(value).length();
            LogUtils.logWarning(new StringBuilder(capacity).append(Strings.get("")).append(key)
                    .append(Strings.get("")).append(value).toString());
            return null;
        }
    }
}
