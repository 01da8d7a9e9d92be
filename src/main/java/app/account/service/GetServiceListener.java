package app.account.service;

import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface GetServiceListener extends IInterface {
    void onServiceAvailable(@RecentlyNonNull ServiceCallbacks callbacks, GetServiceRequest request);
}
