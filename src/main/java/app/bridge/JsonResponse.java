/*
 * Reads one JSON object from a JsonReader, keeping a string label member and a nested object of
 * string pairs and skipping every other member. Names are matched first by hash code and then by
 * equals against decoded field names, and a repeated nested object replaces the earlier map. After
 * the object closes, pairs with a null key or value are dropped and the rest are copied into
 * extras. json is not assigned here and stays null.
 */
package app.bridge;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.strings.Strings;

public final class JsonResponse {
  public String json;
  public Bundle extras = new Bundle();
  public final String label;

  public JsonResponse(JsonReader reader) throws IOException {
    String str1 = "";
    Map map = new HashMap();
    reader.beginObject();
    while (reader.hasNext()) {
      String str2;
      String nextName = reader.nextName();
      // A null name becomes the empty string, whose hash code 0 matches neither case, so its value
      // is skipped.
      if (nextName == null) {
        str2 = "";
      } else {
        str2 = nextName;
      }
      switch (str2.hashCode()) {
        case -995427962:
          if (str2.equals(Strings.decode(""))) {
            str1 = reader.nextString();
            continue;
          }
          break;
        case -271442291:
          if (str2.equals(Strings.decode(""))) {
            map = new HashMap();
            reader.beginObject();
            while (reader.hasNext()) {
              // Nested values are read with nextString, so each must be a string or number; an
              // object, array or JSON null there throws.
              map.put(reader.nextName(), reader.nextString());
            }
            reader.endObject();
            continue;
          }
          break;
      }
      reader.skipValue();
    }
    this.label = str1;
    reader.endObject();
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      if (!(entry.getKey() == null || entry.getValue() == null)) {
        this.extras.putString((String) entry.getKey(), (String) entry.getValue());
      }
    }
  }
}
