/*
 * Looks up string resources by name in the package that owns a known bundled string.
 */
package app.account.service;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.cimoc.selvofen.R;

import com.google.android.gms.common.internal.Preconditions;

import strings.Strings;

public class StringResources {
    public final Resources resources;
    public final String packageName;

    public StringResources(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // The package is taken from an existing resource, so name lookups search the package that
        // holds it.
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @RecentlyNullable
    public String getStringByName(@RecentlyNonNull String name) {
        int identifier = this.resources.getIdentifier(name, Strings.get(""), this.packageName);
        // getIdentifier returns 0 when no resource of that name and type exists; that case returns
        // null instead of reaching getString.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
