/*
 * Binds an analytics service loaded from a dynamic module and initializes it with this client's
 * details. The loaded service is stored on the owning DynamiteClient and read back from there, so
 * the owner ends up holding whatever the load produced. Local and remote module versions are
 * compared and packed with the client identity and extras into InitParams. These are passed with
 * the wrapped context and the task timestamp to the service. Every failure goes to the owner's
 * reportError.
 */
package app.proto;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;
import text.Strings;
import app.measurement2.ContextHelper;
import dynamic.ObjectWrapper;

public final class InitializeTask extends BaseTask {
    public final Bundle extras;
    public final Context context;
    public final String clientVersion;
    public final String clientPackage;
    public final DynamiteClient owner;

    public InitializeTask(DynamiteClient dynamiteClient, String clientPackage, String clientVersion, Context context, Bundle extras) {
        super(dynamiteClient, true);
        this.owner = dynamiteClient;
        this.clientPackage = clientPackage;
        this.clientVersion = clientVersion;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void execute() {
        AdService2 adService2;
        String clientVersion;
        String clientPackage;
        String ownerTag;

        try {
            // Client package, version and the owner's log tag are sent only as a valid pair;
            // otherwise all three go as null.
            if (DynamiteClient.isValidPair(this.clientPackage, this.clientVersion)) {
                clientVersion = this.clientVersion;
                clientPackage = this.clientPackage;
                ownerTag = this.owner.logTag;
            } else {
                clientPackage = null;
                clientVersion = null;
                ownerTag = null;
            }

            Preconditions.checkNotNull(this.context);

            DynamiteClient dynamiteClient = this.owner;
            Context context = this.context;
            // Load the module and bind its service interface; on failure the service stays null.
            try {
                DynamiteModule dynamiteModule = DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, Strings.decode(""));
                IBinder analyticsBinder = dynamiteModule.instantiate(Strings.decode(""));
                adService2 = AnalyticsServiceStub.asInterface(analyticsBinder);
            } catch (DynamiteModule.LoadingException loadingException) {
                dynamiteClient.reportError(loadingException, true, false);
                adService2 = null;
            }

            // A failed load overwrites any earlier service on the owner with null, which the check
            // below turns into a warning and an early return.
            dynamiteClient.service = adService2;
            adService2 = this.owner.service;
            if (adService2 == null) {
                Log.w(this.owner.logTag, Strings.decode(""));
                return;
            }

            int localVersion = DynamiteModule.getLocalVersion(this.context, Strings.decode(""));
            int remoteVersion = DynamiteModule.getRemoteVersion(this.context, Strings.decode(""));
            // For local 5 and remote 3, remoteIsOlder is true and maxVersion is 5; equal versions
            // give false.
            boolean remoteIsOlder = remoteVersion < localVersion;
            int maxVersion = Math.max(localVersion, remoteVersion);

            InitParams initParams = new InitParams(42004L, maxVersion, remoteIsOlder, ownerTag, clientPackage, clientVersion, this.extras, ContextHelper.getDefaultIdentifier(this.context));

            AdService2 adService = this.owner.service;
            Preconditions.checkNotNull(adService);
            Context context1 = this.context;
            adService.initialize(new ObjectWrapper<>(context1), initParams, this.timestamp);
        } catch (Exception exception) {
            this.owner.reportError(exception, true, false);
        }
    }
}
