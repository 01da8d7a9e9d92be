/*
 * Converts between org.json trees, android.util.JsonReader and JsonWriter streams, Bundles and
 * plain Java values. readJsonObject and readJsonArray recurse into each other token by token, and
 * writeJsonObject and writeJsonArray do the same on output. writeValue routes ConfigEntry2, Map
 * and List values to the writers, and toJsonString runs it into a StringWriter. walkPath descends
 * every path name except the last, and optNestedObject and optNestedBoolean then do the final
 * lookup. All methods are static and no state is shared between calls.
 */
package app.ads2;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ConfigEntry2;
import app.util.LogUtils;
import app.util.TextAppender2;
import text.Strings;

public final class JsonUtils {

  // Преобразование JSONArray в List<String>.
  public static List<String> toStringList(JSONArray jsonArray, List<String> list) throws JSONException {
    // A null list is replaced by a new one; otherwise elements are appended to the caller's list,
    // which is also what is returned.
    if (list == null) {
      list = new ArrayList<String>();
    }
    // A null array leaves the list as it was, empty when it was created here.
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        list.add(jsonArray.getString(i));
      }
    }
    return list;
  }

  /** The strings of the array under the key, null when there is none. */
  public static List<String> readStringList(JSONObject json, String key) throws JSONException {
    // optJSONArray gives null both when the key is absent and when its value is not an array, so
    // both cases return null.
    JSONArray array = json.optJSONArray(key);
    if (array == null) {
      return null;
    }
    // The list is presized to the array length and wrapped read-only, so callers cannot add to the
    // result.
    return Collections.unmodifiableList(toStringList(array, new ArrayList<String>(array.length())));
  }

  // Чтение JSON-массива в список строк.
  public static List<String> readStringList(JsonReader jsonReader) throws IOException {
    List<String> stringList = new ArrayList<>();
    // The reader must be positioned at an array; JsonReader.nextString also accepts number tokens
    // and returns their text, while other tokens throw IllegalStateException.
    jsonReader.beginArray();
    while (jsonReader.hasNext()) {
      stringList.add(jsonReader.nextString());
    }
    // Consuming the closing bracket leaves the reader on the token after the array.
    jsonReader.endArray();
    return stringList;
  }

  // Чтение JSON-объекта из JsonReader.
  public static JSONObject readJsonObject(JsonReader jsonReader) throws IOException, JSONException {
    JSONObject jsonObject = new JSONObject();
    // Each value's type is peeked before reading it, and nested containers recurse through
    // readJsonArray or readJsonObject.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      JsonToken token = jsonReader.peek();
      if (JsonToken.BEGIN_ARRAY.equals(token)) {
        jsonObject.put(name, readJsonArray(jsonReader));
      } else if (JsonToken.BEGIN_OBJECT.equals(token)) {
        jsonObject.put(name, readJsonObject(jsonReader));
      } else if (JsonToken.BOOLEAN.equals(token)) {
        jsonObject.put(name, jsonReader.nextBoolean());
      } else if (JsonToken.NUMBER.equals(token)) {
        // Every number is read as a double, so a source value 3 comes back as 3.0 and longs above
        // 2^53 can lose precision.
        jsonObject.put(name, jsonReader.nextDouble());
      } else if (JsonToken.STRING.equals(token)) {
        jsonObject.put(name, jsonReader.nextString());
      } else {
        // NULL and any other unexpected token end the read with IllegalStateException carrying the
        // token name.
        String tokenString = String.valueOf(token);
        // The capacity only presizes the message; for NULL it is 4 + 23 = 27.
        int capacity = tokenString.length() + 23;
        String message = TextAppender2.appendText("", new StringBuilder(capacity), tokenString);
        throw new IllegalStateException(message);
      }
    }
    jsonReader.endObject();
    return jsonObject;
  }

  // Чтение JSON-массива из JsonReader.
  public static JSONArray readJsonArray(JsonReader jsonReader) throws IOException, JSONException {
    JSONArray jsonArray = new JSONArray();
    // Uses the same dispatch as readJsonObject but for array elements, so there are no names to
    // read.
    jsonReader.beginArray();
    while (jsonReader.hasNext()) {
      JsonToken token = jsonReader.peek();
      if (JsonToken.BEGIN_ARRAY.equals(token)) {
        jsonArray.put(readJsonArray(jsonReader));
      } else if (JsonToken.BEGIN_OBJECT.equals(token)) {
        jsonArray.put(readJsonObject(jsonReader));
      } else if (JsonToken.BOOLEAN.equals(token)) {
        jsonArray.put(jsonReader.nextBoolean());
      } else if (JsonToken.NUMBER.equals(token)) {
        // Numbers become doubles here as well.
        jsonArray.put(jsonReader.nextDouble());
      } else if (JsonToken.STRING.equals(token)) {
        jsonArray.put(jsonReader.nextString());
      } else {
        // Null elements are rejected in arrays too.
        String tokenString = String.valueOf(token);
        int capacity = tokenString.length() + 23;
        String message = TextAppender2.appendText("", new StringBuilder(capacity), tokenString);
        throw new IllegalStateException(message);
      }
    }
    jsonReader.endArray();
    return jsonArray;
  }

  // Запись JSONObject в JsonWriter.
  public static void writeJsonObject(JsonWriter jsonWriter, JSONObject jsonObject) throws IOException {
    try {
      // Keys are emitted in the order JSONObject.keys() returns them.
      jsonWriter.beginObject();
      Iterator<String> iterator = jsonObject.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        Object val = jsonObject.get(key);
        if (val instanceof String) {
          jsonWriter.name(key).value((String) val);
        } else if (val instanceof Number) {
          jsonWriter.name(key).value((Number) val);
        } else if (val instanceof Boolean) {
          jsonWriter.name(key).value((Boolean) val);
        } else if (val instanceof JSONObject) {
          // JsonWriter.name returns the same writer, so the nested object is written as this key's
          // value.
          writeJsonObject(jsonWriter.name(key), (JSONObject) val);
        } else if (val instanceof JSONArray) {
          writeJsonArray(jsonWriter.name(key), (JSONArray) val);
        } else {
          // Any other value, such as JSONObject.NULL, is rejected with JSONException, which the
          // catch below turns into IOException.
          String valString = String.valueOf(val);
          int sum = 23 + valString.length();
          StringBuilder sb = new StringBuilder(sum);
          sb.append(Strings.get("")).append(valString);
          throw new JSONException(sb.toString());
        }
      }
      jsonWriter.endObject();
    } catch (JSONException e) {
      // Wrapping limits the method to IOException, and the JSONException stays attached as the
      // cause.
      throw new IOException(e);
    }
  }

  // Запись JSONArray в JsonWriter.
  public static void writeJsonArray(JsonWriter jsonWriter, JSONArray jsonArray) throws IOException {
    try {
      // Walks the elements by index and mirrors writeJsonObject, but without names.
      jsonWriter.beginArray();
      for (int i = 0; i < jsonArray.length(); i++) {
        Object val = jsonArray.get(i);
        if (val instanceof String) {
          jsonWriter.value((String) val);
        } else if (val instanceof Number) {
          jsonWriter.value((Number) val);
        } else if (val instanceof Boolean) {
          jsonWriter.value((Boolean) val);
        } else if (val instanceof JSONObject) {
          // Failures in nested containers already arrive as IOException and pass through the catch
          // unchanged.
          writeJsonObject(jsonWriter, (JSONObject) val);
        } else if (val instanceof JSONArray) {
          writeJsonArray(jsonWriter, (JSONArray) val);
        } else {
          String valString = String.valueOf(val);
          int sum = 23 + valString.length();
          StringBuilder sb = new StringBuilder(sum);
          sb.append(Strings.get("")).append(valString);
          throw new JSONException(sb.toString());
        }
      }
      jsonWriter.endArray();
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  // Получить вложенный объект по имени (или создать, если отсутствует).
  public static JSONObject getOrCreateObject(JSONObject jsonObject, String name) throws JSONException {
    JSONObject child;
    try {
      // getJSONObject throws both when the name is absent and when its value is not an object.
      child = jsonObject.getJSONObject(name);
    } catch (JSONException jsonException) {
      // In either case a fresh empty object is stored under the name, replacing any non-object
      // value, and returned so callers can fill it in place.
      child = new JSONObject();
      jsonObject.put(name, child);
    }
    return child;
  }

  // Получить вложенный объект по пути.
  public static JSONObject optNestedObject(JSONObject jsonObject, String... names) {
    // names must hold at least one element: with an empty array walkPath returns the input and
    // names[names.length - 1] throws ArrayIndexOutOfBoundsException.
    JSONObject walked = walkPath(jsonObject, names);
    if (walked == null) {
      return null;
    }
    // Example: for names a, b and c, walkPath returns the object at a.b and c is looked up in it;
    // a missing or non-object c yields null.
    String lastNode = names[names.length - 1];
    return walked.optJSONObject(lastNode);
  }

  // Получить boolean из вложенного пути.
  public static boolean optNestedBoolean(boolean defaultValue, JSONObject jsonObject, String... names) {
    JSONObject walked = walkPath(jsonObject, names);
    if (walked == null) {
      // Any missing intermediate object gives false, as does an absent last key.
      return false;
    }
    return walked.optBoolean(names[names.length - 1], false);
  }

  // Преобразование JSONObject в Bundle.
  public static Bundle toBundle(JSONObject json) {
    // Null input gives a null Bundle, and nested nulls pass through the recursive calls the same
    // way.
    if (json == null) {
      return null;
    }
    Iterator<String> keys = json.keys();
    Bundle bundle = new Bundle();
    while (keys.hasNext()) {
      String key = keys.next();
      // JSONObject.NULL is not null here, so it reaches the final warning branch and is not
      // stored.
      Object value = json.opt(key);
      if (value == null) {
        continue;
      }
      if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
      } else if (value instanceof Double) {
        bundle.putDouble(key, (Double) value);
      } else if (value instanceof Integer) {
        bundle.putInt(key, (Integer) value);
      } else if (value instanceof Long) {
        bundle.putLong(key, (Long) value);
      } else if (value instanceof String) {
        bundle.putString(key, (String) value);
      } else if (value instanceof JSONArray) {
        JSONArray array = (JSONArray) value;
        // Empty arrays are dropped without a warning because there is no element to choose a
        // Bundle array type from.
        if (array.length() == 0) {
          continue;
        }
        Object first = null;
        int size = array.length();
        // The first non-null element sets the array type for the whole key, and later elements are
        // converted to that type whatever their own type is.
        for (int i = 0; i < size && first == null; i++) {
          if (!array.isNull(i)) {
            first = array.opt(i);
          }
        }
        // An array holding only nulls is logged with its key and not stored.
        if (first == null) {
          String keyInfo = String.valueOf(key);
          String prefix = Strings.get("");
          LogUtils.logWarning(keyInfo.length() == 0 ? new String(prefix) : prefix.concat(keyInfo));
        } else if (first instanceof JSONObject) {
          Bundle[] bundles = new Bundle[size];
          for (int i = 0; i < size; i++) {
            if (!array.isNull(i)) {
              // Null slots stay null, and a non-object element also becomes null because
              // optJSONObject returns null and toBundle maps null to null.
              bundles[i] = toBundle(array.optJSONObject(i));
            }
          }
          bundle.putParcelableArray(key, bundles);
        } else if (first instanceof Number) {
          double[] dbls = new double[array.length()];
          for (int i = 0; i < size; i++) {
            // optDouble turns values it cannot parse into NaN, so [1, "x"] becomes {1.0, NaN}.
            dbls[i] = array.optDouble(i);
          }
          bundle.putDoubleArray(key, dbls);
        } else if (first instanceof CharSequence) {
          String[] strs = new String[size];
          for (int i = 0; i < size; i++) {
            // Nulls are kept as null entries; optString would otherwise turn any other value into
            // its text.
            strs[i] = array.isNull(i) ? null : array.optString(i);
          }
          bundle.putStringArray(key, strs);
        } else if (first instanceof Boolean) {
          boolean[] bools = new boolean[size];
          for (int i = 0; i < size; i++) {
            // Elements that cannot be read as booleans become false.
            bools[i] = array.optBoolean(i);
          }
          bundle.putBooleanArray(key, bools);
        } else {
          // Any other first-element type, such as a nested array, is logged with its class name
          // and key and then skipped.
          LogUtils.logWarning(String.format(Strings.get(""), first.getClass().getCanonicalName(), key));
        }
      } else if (value instanceof JSONObject) {
        // Nested objects become nested Bundles through recursion.
        bundle.putBundle(key, toBundle((JSONObject) value));
      } else {
        String valueQueryParse = String.valueOf(key);
        String prefix = Strings.get("");
        LogUtils.logWarning(valueQueryParse.length() != 0 ? prefix.concat(valueQueryParse) : new String(prefix));
      }
    }
    return bundle;
  }

  // Преобразование ConfigEntry2 в строку JSON.
  public static String toJsonString(ConfigEntry2 entry) {
    // The result stays null when entry is null or when writing fails.
    String jsonString = null;
    if (entry != null) {
      StringWriter stringWriter = new StringWriter();
      try {
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        writeValue(jsonWriter, entry);
        // Closing happens inside the try, so a close failure also takes the error path.
        jsonWriter.close();
      } catch (IOException ioException) {
        LogUtils.logErrorThrowable(Strings.get(""), ioException);
        // The error is logged and null is returned; any partial output in the StringWriter is
        // discarded.
        return jsonString;
      }
      jsonString = stringWriter.toString();
    }
    return jsonString;
  }

  // Запись значения с учётом типа объекта.
  public static void writeValue(JsonWriter jsonWriter, Object value) throws IOException {
    // null and unsupported types are both written as JSON null, so an unknown object never stops
    // the write.
    if (value == null) {
      jsonWriter.nullValue();
    } else if (value instanceof Number) {
      jsonWriter.value((Number) value);
    } else if (value instanceof Boolean) {
      jsonWriter.value((Boolean) value);
    } else if (value instanceof String) {
      jsonWriter.value((String) value);
    } else if (value instanceof ConfigEntry2) {
      // A ConfigEntry2 is written through its json field.
      writeJsonObject(jsonWriter, ((ConfigEntry2) value).json);
    } else if (value instanceof Map) {
      jsonWriter.beginObject();
      Map map = (Map) value;
      for (Object key : map.entrySet()) {
        Object curKey = ((Map.Entry) key).getKey();
        // Entries with a key that is not a String are skipped silently, so a map with an Integer
        // key writes only its String-keyed entries.
        if (curKey instanceof String) {
          Object curValue = ((Map.Entry) key).getValue();
          writeValue(jsonWriter.name((String) curKey), curValue);
        }
      }
      jsonWriter.endObject();
    } else if (value instanceof List) {
      jsonWriter.beginArray();
      // List elements recurse, so nested maps and lists are written at any depth.
      for (Object obj : (List) value) {
        writeValue(jsonWriter, obj);
      }
      jsonWriter.endArray();
    } else {
      jsonWriter.nullValue();
    }
  }

  // Вспомогательный метод: спуск по JSON по пути.
  public static JSONObject walkPath(JSONObject current, String[] names) {
    // The loop stops one short of the last name; with a single name it does not run and the input
    // is returned unchanged.
    for (int i = 0; i < names.length - 1; i++) {
      // The null check comes before each step, so the object reached after the final step may be
      // null and is returned as it is.
      if (current == null) {
        return null;
      }
      String key = names[i];
      current = current.optJSONObject(key);
    }
    return current;
  }
}
