/*
 * Parcelable request describing the service a caller wants: uid, package, scopes, extras, account
 * and feature lists. The full constructor normalises the package name. For requests older than
 * version 2, it pulls the account through a binder rather than keeping the binder. The short
 * constructor fills defaults for a new version 6 request, and serialising is delegated to
 * GetRequestCreator.
 */
package app.account.service;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import app.playservices.Feature;
import app.playservices.GoogleApiAvailabilityLight;

import com.google.android.gms.common.api.Scope;

import safeparcel.AbstractSafeParcelable;

import strings.Strings;

public class GetServiceRequest extends AbstractSafeParcelable {

    @RecentlyNonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetRequestCreator();
    public final int version;
    public final int requestType;
    public int callingUid;
    public String packageName;
    public IBinder callbackBinder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] requiredFeatures;
    public Feature[] optionalFeatures;
    public boolean includeAuthInfo;
    public int serviceFlags;
    public boolean sameUid;
    public final String attributionTag;

    public GetServiceRequest(int version, int requestType, int callingUid, String packageName, IBinder callbackBinder,
                             Scope[] scopes, Bundle extras, Account account, Feature[] requiredFeatures, Feature[] optionalFeatures,
                             boolean includeAuthInfo, int serviceFlags, boolean sameUid, String attributionTag) {
        this.version = version;
        this.requestType = requestType;
        this.callingUid = callingUid;
        // A package name equal to one fixed string is replaced by a second fixed string. Any other
        // value, null included, is kept as given.
        if (Strings.get("").equals(packageName)) {
            this.packageName = Strings.get("");
        } else {
            this.packageName = packageName;
        }
        // Example: version 1 with a null binder gives a null account and no stored binder. Version
        // 6 keeps both the binder and the account argument, which the version 1 path ignores.
        if (version < 2) {
            // Older requests carry the account behind a binder instead of directly
            Account resolvedAccount = null;
            if (callbackBinder != null) {
                int accessorStubValue = AccountAccessor.AccountAccessorStub.ACCOUNT_TRANSACTION;
                IInterface queryLocalInterface = callbackBinder.queryLocalInterface(Strings.get(""));
                AccountAccessor accountAccessor;
                // A binder living in this process returns its local AccountAccessor; otherwise
                // calls go through AccountAccessorProxy.
                if (queryLocalInterface instanceof AccountAccessor) {
                    accountAccessor = (AccountAccessor) queryLocalInterface;
                } else {
                    accountAccessor = new AccountAccessorProxy(callbackBinder);
                }
                int noneValue = ConstantsHolder.NONE;
                if (accountAccessor != null) {
                    // The caller's identity is cleared for the remote call and restored in
                    // finally, so it comes back even when getAccount fails. A RemoteException is
                    // logged and leaves the account null.
                    long clearCallingIdentity = Binder.clearCallingIdentity();
                    try {
                        resolvedAccount = accountAccessor.getAccount();
                    } catch (RemoteException e) {
                        Log.w(Strings.get(""), Strings.get(""));
                    } finally {
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                }
            }
            this.account = resolvedAccount;
        } else {
            this.callbackBinder = callbackBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.includeAuthInfo = includeAuthInfo;
        this.serviceFlags = serviceFlags;
        this.sameUid = sameUid;
        this.attributionTag = attributionTag;
    }

    public GetServiceRequest(int type, String packageName)  {
        // Sets version 6, the given type, callingUid from
        // GoogleApiAvailabilityLight.clientVersionCode and includeAuthInfo true. The remaining
        // fields keep Java defaults such as null, false and 0.
        this.callingUid = GoogleApiAvailabilityLight.clientVersionCode;
        this.version = 6;
        this.requestType = type;
        this.includeAuthInfo = true;
        attributionTag = null;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // GetRequestCreator.writeRequest defines the field layout, which must stay in step with
        // how CREATOR reads it back.
        GetRequestCreator.writeRequest(this, dest, flags);
    }
}
