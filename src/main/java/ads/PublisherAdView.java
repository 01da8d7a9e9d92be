/*
 * Banner view built from a context with the second superclass argument 0. The null check on the
 * context can only run after the superclass constructor has already received it.
 */
package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import ads.banner.BannerAdView;
import com.google.android.gms.common.internal.Preconditions;

import text.Strings;

public final class PublisherAdView extends BannerAdView {
    public PublisherAdView(@RecentlyNonNull Context context) {
        super(context, 0);
        Preconditions.checkNotNull(context, Strings.lookup(""));
    }
}
