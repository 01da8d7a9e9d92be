/*
 * Returns a user-agent string, preferring a value cached in SharedPreferences and otherwise taking
 * WebSettings' default. Preferences come from appContext when it is given, and from context
 * otherwise. A freshly fetched value is written back only in the second case, so with appContext
 * set the default is fetched again on every call until something else stores it.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

import app.strings.Strings;
import app.util.LogUtils;

public final class UserAgentLoader implements Callable {
    public final Context appContext;
    public final Context context;

    @Override
    public final Object call() {
        SharedPreferences sharedPreferences;
        boolean saveToPreferences = false;
        if (this.appContext != null) {
            LogUtils.logVerbose(Strings.decode(""));
            sharedPreferences = this.appContext.getSharedPreferences(Strings.decode(""), 0);
        } else {
            LogUtils.logVerbose(Strings.decode(""));
            sharedPreferences = this.context.getSharedPreferences(Strings.decode(""), 0);
            saveToPreferences = true;
        }
        String string = sharedPreferences.getString(Strings.decode(""), "");
        // Any non-empty cached value is returned as it is, without comparing it to the current
        // default.
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        LogUtils.logVerbose(Strings.decode(""));
        String defaultUserAgent = WebSettings.getDefaultUserAgent(this.context);
        if (saveToPreferences) {
            // apply() writes asynchronously, so the stored value may not be on disk yet when call
            // returns.
            sharedPreferences.edit().putString(Strings.decode(""), defaultUserAgent).apply();
            LogUtils.logVerbose(Strings.decode(""));
        }
        return defaultUserAgent;
    }

    public UserAgentLoader(Context appContext, Context context) {
        this.appContext = appContext;
        this.context = context;
    }
}
