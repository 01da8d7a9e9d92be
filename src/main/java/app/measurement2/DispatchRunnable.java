/*
 * Runs one upload pass for an UploadServiceManager. If the manager's service is null, it logs an
 * error and stops. Otherwise it passes that service and the request to uploadEvents, then calls
 * startTimers.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;
import text.Strings;

public final class DispatchRunnable implements Runnable {
    public final UploadServiceManager owner;
    public final AppMetadata request;
    public final boolean sendFlag;
    public final UserAttributeParcel listener;

    public DispatchRunnable(UploadServiceManager owner, AppMetadata request, boolean sendFlag, UserAttributeParcel listener) {
        this.owner = owner;
        this.request = request;
        this.sendFlag = sendFlag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        UploadServiceManager owner = this.owner;
        EventRecord event = owner.service;
        if (event == null) {
            owner.a.D().error.log(Strings.decode(""));
            return;
        }
        Preconditions.checkNotNull(request);
        // A true sendFlag makes uploadEvents receive null instead of the stored listener.
        this.owner.uploadEvents(event, this.sendFlag ? null : this.listener, request);
        this.owner.startTimers();
    }
}
