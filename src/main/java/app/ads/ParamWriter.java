/*
 * Adds one stored value to a namespace object passed to accept. Each constructor fixes a kind tag
 * and keeps its argument as the payload, and accept switches on that tag. A Bundle payload is
 * nested inside a child bundle of a Bundle namespace; a String, JSONObject or joined List payload
 * is put into a JSONObject namespace.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;
import app.ads.StringDecoder;
import app.util.LogUtils;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the value given to the constructor into a {@link Bundle} or {@link JSONObject}.
 */
public final class ParamWriter implements Callback5 {
  /**
   * Kind tags: 0 is a Bundle, 1 a String, 2 a JSONObject and 3 a List. accept casts the namespace
   * to Bundle for kind 0 and to JSONObject for the others, so a namespace of the wrong type throws
   * ClassCastException.
   */
  public final int kind;
  public final Object payload;

  public ParamWriter(String id) {
    this.kind = 1;
    this.payload = id;
  }

  public ParamWriter(List<?> configs) {
    this.kind = 3;
    this.payload = configs;
  }

  public ParamWriter(JSONObject key) {
    this.kind = 2;
    this.payload = key;
  }

  public ParamWriter(Bundle bundle) {
    this.kind = 0;
    this.payload = bundle;
  }

  @Override
  public void accept(Object namespace) {
    switch (this.kind) {
      case 0:
        Bundle namespaceBundle = (Bundle) namespace;
        // The child bundle comes from the namespace and is stored back under a key below, so it
        // ends up in the namespace whether it was found or made.
        Bundle appNamespace = BundleUtils.getOrCreateBundle(namespaceBundle, StringDecoder.decode(""));
        appNamespace.putBundle(StringDecoder.decode(""), (Bundle) payload);
        namespaceBundle.putBundle(StringDecoder.decode(""), appNamespace);
        break;
      case 1:
        JSONObject uriNamespace = (JSONObject) namespace;
        try {
          // put only throws JSONException for a null key or a non-finite number, which a String
          // value does not supply; the catch logs it and the namespace is left unchanged.
          uriNamespace.put(StringDecoder.decode(""), (String) payload);
        } catch (JSONException e) {
          LogUtils.logVerboseThrowable(
              StringDecoder.decode(""), e);
        }
        break;
      case 2:
        JSONObject jsonObject = (JSONObject) namespace;
        try {
          jsonObject.put(StringDecoder.decode(""), (JSONObject) payload);
        } catch (JSONException e) {
          LogUtils.logVerbose(StringDecoder.decode(""));
        }
        break;
      case 3:
        JSONObject _jsonObject = (JSONObject) namespace;
        try {
          // TextUtils.join uses each element's toString, so the list becomes a single string
          // value, not a JSON array.
          _jsonObject.put(StringDecoder.decode(""),
              TextUtils.join(
                  StringDecoder.decode(""), (List<?>) payload));
        } catch (JSONException e) {
          LogUtils.logVerbose(StringDecoder.decode(""));
        }
        break;
    }
  }
}
