/*
 * Answers whether an installed package can be launched. handle reads a package name from the
 * message map, asks the PackageManager for its launch intent, and reports a one-entry map from
 * name to boolean back to the source.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import text.Strings;
import app.util.LogUtils;

/**
 * A {@link ParameterizedHandler} that reports whether the package named in the
 * message has a launch intent.
 */
public final class PackageLaunchListener implements ParameterizedHandler {
	public static final ParameterizedHandler INSTANCE = new PackageLaunchListener();

	@Override
	public final void handle(Object obj, Map map) {
		AdLoader6 source = (AdLoader6) obj;
		// Reading the field makes sure its class is initialized.
		ParameterizedHandler<AdWebView> parameterizedHandler =
				WebViewHandlers.defaultHandler;
		// When the feature flag is off, or the name is missing or empty, handle only logs a
		// warning and reports nothing.
		if (!FeatureFlags.instance.store.get(Flags.flagSetting305)
				.booleanValue()) {
			LogUtils.logWarning(Strings.decode(""));
			return;
		}
		String str = (String) map.get(Strings.decode(""));
		if (TextUtils.isEmpty(str)) {
			LogUtils.logWarning(Strings.decode(""));
			return;
		}
		HashMap hashMap = new HashMap();
		// A non-null launch intent counts as available, so a package without one is reported as
		// {name: false}.
		boolean isAvailable =
				source.getContext().getPackageManager().getLaunchIntentForPackage(str) !=
						null;
		hashMap.put(str, Boolean.valueOf(isAvailable));
		String valueOf = String.valueOf(isAvailable);
		// The builder's initial capacity is only a size hint: name length plus 13 plus the length
		// of the boolean text.
		LogUtils.logVerbose(new StringBuilder(
				String.valueOf(str).length() + 13 +
						valueOf.length()).append(Strings.decode(
																""))
				                                 .append(str)
				                                 .append(Strings.decode(""))
				                                 .append(valueOf).toString());
		((EventSink3) source).onReport(
				Strings.decode(""), hashMap);
	}
}
