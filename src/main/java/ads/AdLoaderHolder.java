/*
 * Groups the context, ad info service and search ad handle that an ad loader works with. Its
 * Builder checks the context and obtains an AdInfoServiceBuilder through a ServiceConnector keyed
 * by the given id.
 */
package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import app.ads.AdInfoService;
import app.ads.AdInfoServiceBuilder;
import app.ads.AdIdentifiers;
import app.ads.AdapterLoader2;
import app.ads.SearchAdHandle;
import app.ads.ServiceConnector;
import text.Strings;

public class AdLoaderHolder {
    public final Context context;
    public final SearchAdHandle searchAdHandle;
    public final AdInfoService adInfoService;

    public static class Builder {
        public final Context context;
        public final AdInfoServiceBuilder serviceBuilder;

        /**
         * Preconditions throws on a null context before any service connection is attempted.
         */
        public Builder(@RecentlyNonNull Context context, @RecentlyNonNull String id) {
            this.context = (Context) Preconditions.checkNotNull(context, Strings.lookup(""));
            // The object returned by load is cast, so a result of any other type throws
            // ClassCastException here.
            this.serviceBuilder = (AdInfoServiceBuilder) new ServiceConnector(AdIdentifiers.instance.pipeline, context, id, new AdapterLoader2(), 0).load(context, false);
        }
    }

    /**
     * Stores the three parts as given, without checks.
     */
    public AdLoaderHolder(Context context, AdInfoService adInfoService, SearchAdHandle searchAdHandle) {
        this.context = context;
        this.adInfoService = adInfoService;
        this.searchAdHandle = searchAdHandle;
    }
}
