package app.ads;

import org.json.JSONObject;

/** Represents a pair of JSONObject and the AdResponseConfig that it is associated with. */
public final class JsonConfigPair {
  public final JSONObject json;

  public final AdResponseConfig config;

  public JsonConfigPair(JSONObject json, AdResponseConfig config) {
    this.json = json;
    this.config = config;
  }
}
