/*
 * Writes values into the flags preferences through the Android SharedPreferences API under
 * Robolectric, then reads them back through the flag store. One test goes through Flags.register
 * and the store on FeatureFlags.instance; the other uses a fresh FlagPreferences that reads a flag
 * out of a JSON string kept in those preferences.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flag values come from the flags preferences and from the settings JSON kept in them. */
@RunWith(RobolectricTestRunner.class)
public class FlagPreferencesTest {

    @Test
    public void registerReadsAFlagFromThePreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before register reads it.
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit()
                .putString(Flags.reportUrl.key, "http://127.0.0.1:8080/report").commit();

        Flags.register(context);

        assertEquals("http://127.0.0.1:8080/report", FeatureFlags.instance.store.get(Flags.reportUrl));
    }

    @Test
    public void aFlagInTheSettingsJsonIsReadFromIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The timeout is stored as a JSON number, and get is expected to return it as the Integer
        // 1234.
        String json = new JSONObject().put(Flags.requestTimeoutMs.key, 1234).toString();
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(""), json).commit();

        FlagPreferences store = new FlagPreferences();
        store.initialize(context);

        assertEquals(Integer.valueOf(1234), store.get(Flags.requestTimeoutMs));
    }
}
