/*
 * Recoverer applied to a JSON response: when a boolean field is true it stores a string field as
 * the settings token, then returns h1_2.a(null).
 */
package ads.signals;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.h1_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ExecutableFuture;
import app.ads.Recoverer;
import app.ads.TimestampedValue;
import app.ads2.SettingsStore;
import app.text.Strings;

public final class RemoteConfigUpdater implements Recoverer {
   public static final Recoverer INSTANCE = new RemoteConfigUpdater();

   @Override
   public final ExecutableFuture apply(Object input) throws JSONException {
      JSONObject object = (JSONObject) input;
      // A missing or false field leaves the settings untouched.
      if (object.optBoolean(Strings.get(""), false)) {
         String value = object.getString(Strings.get(""));
         ServiceContainer container = ServiceContainer.INSTANCE;
         SettingsStore store = (SettingsStore) container.cache.getSettings();
         // Waits for the store to finish loading before taking its lock.
         store.awaitLoad();
         synchronized (store.lock) {
            long now = container.idProvider.currentTimeMillis();
            // A new non-null value replaces the token stamped with the current time, is written to
            // preferences when an editor exists, and runs postUpdate and every pending task; an
            // equal value only refreshes the token's timestamp.
            if (value != null && !value.equals(store.token.value)) {
               store.token = new TimestampedValue(value, now);
               SharedPreferences.Editor editor = store.editor;
               if (editor != null) {
                  editor.putString(Strings.get(""), value);
                  store.editor.putLong(Strings.get(""), now);
                  store.editor.apply();
               }

               store.postUpdate();
               for (Runnable runnable : store.pendingTasks) {
                  runnable.run();
               }
            } else {
               store.token.timestamp = now;
            }
         }
      }

      return h1_2.a(null);
   }
}
