/*
 * Helpers for JSON objects that carry four scaled values, an optional string, a string array and a
 * child array. toScaledJson builds such an object from pixel values, jsonEquals compares two trees
 * of them, appendToArray attaches children and putScreenSize records an overall width and height.
 * All pixel values are divided by the system display density, read once when the class loads. JSON
 * errors are logged or reported rather than thrown, so callers get a partly filled object instead
 * of an exception.
 */
package app.ads;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DataUtils;

public final class DisplayJsonUtils {
  /**
   * Other code has to set this before putScreenSize runs on API 17 and above; if it is still null,
   * the size written is 0 by 0.
   */
  public static WindowManager windowManager;
  public static final String[] requiredKeys = {r2.a_2.a(""), r2.a_2.a(""), r2.a_2.a(""), r2.a_2.a("")};
  /**
   * With density 2.0, for example, a 300 pixel width becomes 150.0.
   */
  public static float density = Resources.getSystem().getDisplayMetrics().density;

  /**
   * JSONObject.put throws for NaN or infinite doubles, and a failed put is logged while the keys
   * written before it stay in place.
   */
  public static JSONObject toScaledJson(int x, int y, int width, int height) {
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put(r2.a_2.a(""), x / density);
      jSONObject.put(r2.a_2.a(""), y / density);
      jSONObject.put(r2.a_2.a(""), width / density);
      jSONObject.put(r2.a_2.a(""), height / density);
    } catch (JSONException e) {
      DataUtils.logError(r2.a_2.a(""), e);
    }
    return jSONObject;
  }

  // Recursively compares the required values, the string and string list, and the nested children.
  public static boolean jsonEquals(JSONObject jSONObject, JSONObject jSONObject2) {
    // Two nulls count as equal and a single null as unequal. optDouble gives NaN for an absent or
    // non-numeric value, and NaN never equals itself, so a required value missing from both
    // objects makes them unequal.
    if (jSONObject == null && jSONObject2 == null) {
      return true;
    }
    if (jSONObject != null && jSONObject2 != null) {
      String[] keys = requiredKeys;
      for (int i = 0; i < 4; i++) {
        String key = keys[i];
        if (jSONObject.optDouble(key) != jSONObject2.optDouble(key)) {
          return false;
        }
      }
      // An absent string defaults to the empty string, so a missing value equals an explicit empty
      // one.
      if (jSONObject.optString(r2.a_2.a(""), "")
          .equals(jSONObject2.optString(r2.a_2.a(""), ""))) {
        JSONArray optJSONArray = jSONObject.optJSONArray(r2.a_2.a(""));
        JSONArray optJSONArray2 = jSONObject2.optJSONArray(r2.a_2.a(""));
        // The arrays are checked only if at least one side has one; sameLength then rejects the
        // case where only one side does, which keeps the loop below from reading a null array.
        if (optJSONArray != null || optJSONArray2 != null) {
          if (!sameLength(optJSONArray, optJSONArray2)) {
            return false;
          }
          for (int i = 0; i < optJSONArray.length(); i++) {
            if (!optJSONArray.optString(i, "").equals(optJSONArray2.optString(i, ""))) {
              return false;
            }
          }
        }
        JSONArray children = jSONObject.optJSONArray(r2.a_2.a(""));
        JSONArray children2 = jSONObject2.optJSONArray(r2.a_2.a(""));
        if (children != null || children2 != null) {
          if (sameLength(children, children2)) {
            // optJSONObject yields null for an element that is not an object, so two such elements
            // at the same index compare equal through the both-null case.
            for (int i = 0; i < children.length(); i++) {
              if (!jsonEquals(children.optJSONObject(i), children2.optJSONObject(i))) {
                return false;
              }
            }
            return true;
          }
          return false;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Null-aware length check: both null gives true and exactly one null gives false.
   */
  public static boolean sameLength(JSONArray jSONArray, JSONArray jSONArray2) {
    if (jSONArray == null && jSONArray2 == null) {
      return true;
    }
    if (jSONArray == null || jSONArray2 == null) {
      return false;
    }
    return jSONArray.length() == jSONArray2.length();
  }

  public static void putSafe(JSONObject jSONObject, String str, Object obj) {
    try {
      jSONObject.put(str, obj);
    } catch (JSONException e) {
      int length = String.valueOf(str).length();
      StringBuilder sb = new StringBuilder(length + 47);
      sb.append(r2.a_2.a(""));
      sb.append(str);
      sb.append(r2.a_2.a(""));
      DataUtils.logError(sb.toString(), e);
    }
  }

  public static void putString(JSONObject jSONObject, String str) {
    try {
      jSONObject.put(r2.a_2.a(""), str);
    } catch (JSONException e) {
      DataUtils.logError(r2.a_2.a(""), e);
    }
  }

  /**
   * Creates the child array under its key on first use and reuses it afterwards, so repeated calls
   * collect children in call order.
   */
  public static void appendToArray(JSONObject jSONObject, JSONObject jSONObject2) {
    try {
      JSONArray optJSONArray = jSONObject.optJSONArray(r2.a_2.a(""));
      if (optJSONArray == null) {
        optJSONArray = new JSONArray();
        jSONObject.put(r2.a_2.a(""), optJSONArray);
      }
      optJSONArray.put(jSONObject2);
    } catch (JSONException e) {
      ThrowableSuppressor.strategy.reportError(e);
    }
  }

  public static void putScreenSize(JSONObject jSONObject) {
    float width = 0.0f;
    float height;
    // On API 17 and above, the display's real size is divided by density.
    if (Build.VERSION.SDK_INT >= 17) {
      if (windowManager != null) {
        Point point = new Point(0, 0);
        windowManager.getDefaultDisplay().getRealSize(point);
        width = point.x / density;
        height = point.y / density;
      } else {
        height = 0.0f;
      }
    } else {
      // Without the real display size, use the furthest extent of the child entries.
      JSONArray optJSONArray = jSONObject.optJSONArray(r2.a_2.a(""));
      // Keeps the largest sum of the first and third values and of the second and fourth over all
      // child objects; for example, children (10,20,30,40) and (50,0,5,5) give width max(40,55) =
      // 55 and height max(60,5) = 60. Without a child array both stay 0.
      if (optJSONArray != null) {
        int length = optJSONArray.length();
        float maxRight = 0.0f;
        float maxBottom = 0.0f;
        for (int i = 0; i < length; i++) {
          JSONObject optJSONObject = optJSONArray.optJSONObject(i);
          if (optJSONObject != null) {
            double optDouble = optJSONObject.optDouble(r2.a_2.a(""));
            double optDouble2 = optJSONObject.optDouble(r2.a_2.a(""));
            double optDouble3 = optJSONObject.optDouble(r2.a_2.a(""));
            double optDouble4 = optJSONObject.optDouble(r2.a_2.a(""));
            maxRight = Math.max(maxRight, (float) (optDouble + optDouble3));
            maxBottom = Math.max(maxBottom, (float) (optDouble2 + optDouble4));
          }
        }
        width = maxRight;
        height = maxBottom;
      } else {
        height = 0.0f;
      }
    }
    try {
      jSONObject.put(r2.a_2.a(""), width);
      jSONObject.put(r2.a_2.a(""), height);
    } catch (JSONException e) {
      ThrowableSuppressor.strategy.reportError(e);
    }
  }
}
