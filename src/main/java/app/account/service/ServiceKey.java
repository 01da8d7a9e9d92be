package app.account.service;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

import app.text.Strings;

/**
 * Key identifying a service binding by its two names, a flags value and a boolean flag.
 */
public final class ServiceKey {

    public static final Uri SERVICE_URI = new Uri.Builder().scheme(Strings.text(""))
            .authority(Strings.text("")).build();
    public final boolean bindFlag;
    public final String action;
    public final String packageName;
    public final int version;

    public ServiceKey(String packageName, String action, int version, boolean bindFlag) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        Preconditions.checkNotEmpty(action);
        this.action = action;
        this.version = version;
        this.bindFlag = bindFlag;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>If the other is a {@link ServiceKey} object and their fields are equal this method returns true.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceKey)) {
            return false;
        }

        ServiceKey that = (ServiceKey) other;
        return (Objects2.equal(this.packageName, that.packageName)) &&
                (Objects2.equal(this.action, that.action)) &&
                (Objects2.equal(null, null)) &&
                (this.version == that.version) &&
                (this.bindFlag == that.bindFlag) ;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {packageName, action, null, version, bindFlag});
    }

    @Override
    public final String toString() {
        String packageName = this.packageName;
        if (packageName == null) {
            Preconditions.checkNotNull(null);
            throw null;
        }
        return packageName;
    }
}
