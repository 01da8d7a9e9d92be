package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.common.internal.Preconditions;

import text.Strings;

public final class PublisherAdView extends BaseAdView {
    public PublisherAdView(@RecentlyNonNull Context context) {
        super(context, 0);
        Preconditions.checkNotNull(context, Strings.lookup(""));
    }
}
