/*
 * Reports a URL through a ResponseListener or, without one, by putting the encoded URL into each
 * configured tag and starting tracking with the result. isEnabled gates both reportUrl and
 * isSkipped.
 */
package ads.signals;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.ResponseListener;
import app.ads.SettingsFlags;
import app.ads2.ClientUtil;
import app.text.Strings;

@ParametersAreNonnullByDefault
public final class UrlReporter {
   public final Context context;
   public final ResponseListener clickReporter;
   public boolean disabled;
   public final SettingsFlags urlConfig;

   public UrlReporter(Context context, ResponseListener clickReporter) {
      this.context = context;
      this.clickReporter = clickReporter;
      // Built from false and an empty list.
      this.urlConfig = new SettingsFlags(false, Collections.emptyList());
   }

   public final void reportUrl(String url) {
      if (!isEnabled()) {
         return;
      }

      // Null becomes an empty string before reporting.
      if (url == null) {
         url = "";
      }

      ResponseListener reporter = this.clickReporter;
      // A present reporter receives the URL with code 3 and the tag path is skipped.
      if (reporter != null) {
         reporter.report(url, null, 3);
         return;
      }

      SettingsFlags config = this.urlConfig;
      if (config.enabled) {
         List<String> tags = config.tags;
         if (tags != null) {
            for (String tag : tags) {
               if (!TextUtils.isEmpty(tag)) {
                  // Each non-empty tag has every occurrence of a fixed string replaced by the
                  // encoded URL; empty tags are skipped.
                  String encoded = Uri.encode(url);
                  String target = tag.replace(Strings.get(""), encoded);
                  ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                  ClientUtil.startTracking(this.context, "", target);
               }
            }
         }
      }
   }

   /**
    * True when reporting is off or the disabled field is set.
    */
   public final boolean isSkipped() {
      return !this.isEnabled() || this.disabled;
   }

   public final boolean isEnabled() {
      ResponseListener reporter = this.clickReporter;
      // && binds tighter than ||: enabled when the reporter exists and its config is active, or
      // when the url config is enabled.
      return reporter != null && reporter.getConfig().active || this.urlConfig.enabled;
   }
}
