/*
 * Adds one stored value to a Bundle or JSONObject passed to accept. Each constructor sets a kind
 * tag and keeps its argument as the payload; accept casts both by that tag. Kinds 0 to 2 write
 * into a Bundle: a string list, a nested bundle, or two flags read from a timer's state. Kinds 3
 * and 4 write into a JSONObject: keys merged into a child object, or a map converted to JSON.
 */
package app.ads;

import ads.signals.ServiceContainer;
import android.os.Bundle;
import app.ads2.JsonUtils;
import app.ads.StringDecoder;
import app.util.LogUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the value given to the constructor into a {@link Bundle} or {@link JSONObject}.
 */
public final class SignalBundleWriter implements Callback5 {
  /**
   * 0 is a string list, 1 a Bundle, 2 a StateTimer, 3 a JSONObject and 4 a string map; the
   * callback must be a Bundle for 0 to 2 and a JSONObject for 3 and 4.
   */
  public final int kind;
  public final Object payload;

  public SignalBundleWriter(ArrayList<String> args) {
    this.kind = 0;
    this.payload = args;
  }

  public SignalBundleWriter(StateTimer state) {
    this.kind = 2;
    this.payload = state;
  }

  public SignalBundleWriter(Bundle args) {
    this.kind = 1;
    this.payload = args;
  }

  public SignalBundleWriter(JSONObject format) {
    this.kind = 3;
    this.payload = format;
  }

  public SignalBundleWriter(Map<String, String> format) {
    this.kind = 4;
    this.payload = format;
  }

  @Override
  public void accept(Object callback) {
    switch (this.kind) {
      case 0:
        Bundle bundle = (Bundle) callback;
        ArrayList<String> adConfigs = (ArrayList<String>) payload;
        bundle.putStringArrayList(StringDecoder.decode(""),
            adConfigs);
        break;
      case 1:
        Bundle formatConfig = (Bundle) callback;
        Bundle bundle1 = (Bundle) payload;
        // An empty bundle adds no key at all.
        if (!bundle1.isEmpty()) {
          formatConfig.putBundle(StringDecoder.decode(""), bundle1);
        }
        break;
      case 2:
        Bundle state = (Bundle) callback;
        StateTimer timer = (StateTimer) payload;
        // A null timer writes neither flag.
        if (timer != null) {
          String firstKey = StringDecoder.decode("");
          boolean inStateTwo;
          // Stale state is expired under the timer's lock before it is read; each flag takes the
          // lock on its own, so the state can change between the two reads.
          synchronized (timer.lock) {
            timer.expireIfStale();
            inStateTwo = timer.state == 2;
          }
          state.putBoolean(firstKey, inStateTwo);
          String secondKey = StringDecoder.decode("");
          boolean inStateThree;
          synchronized (timer.lock) {
            timer.expireIfStale();
            inStateThree = timer.state == 3;
          }
          state.putBoolean(secondKey, inStateThree);
        }
        break;
      case 3:
        JSONObject format = (JSONObject) callback;
        JSONObject object;
        try {
          object =
              JsonUtils.getOrCreateObject(format,
                  StringDecoder.decode(""));
          JSONObject output = (JSONObject) payload;
          // Keys from the payload overwrite same-named keys in the child object; a failure partway
          // leaves the keys already copied.
          for (Iterator<String> iterator = output.keys(); iterator.hasNext();) {
            String key = iterator.next();
            object.put(key, output.get(key));
          }
        } catch (JSONException unused) {
          LogUtils.logVerbose(StringDecoder.decode(""));
        }
        break;
      case 4:
        JSONObject args = (JSONObject) callback;
        Map<String, String> argument = (Map<String, String>) payload;
        try {
          // The map goes through the shared converter and is stored as one JSON value; a failure
          // is logged with its message and no key is added.
          args.put(StringDecoder.decode(""), ServiceContainer.INSTANCE.converter.mapToJson(argument));
        } catch (JSONException exception) {
          LogUtils.logVerbose(
              StringDecoder.decode("").concat(String.valueOf(exception.getMessage())));
        }
        break;
    }
  }
}
