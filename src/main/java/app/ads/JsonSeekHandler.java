package app.ads;

import org.json.JSONObject;
import strings.Strings;

/** A {@link JsonHandler} that passes a position and a direction read from JSON to a player. */
public final class JsonSeekHandler implements JsonHandler {

  public final controls.FunctionValue player;

  public JsonSeekHandler(controls.FunctionValue player) {
    this.player = player;
  }

  @Override
  public void handleJson(JSONObject json) {
    long positionMs = json.optLong(Strings.decode(""));
    int offsetMs = json.optBoolean(Strings.decode("")) ? -1 : json.optBoolean(Strings.decode("")) ? 1 : 0;
    player.seekToUs(offsetMs, positionMs);
  }
}
