/*
 * Task that forwards one request to the service of a DynamiteClient and gives the service the
 * listener to answer through. If the task fails, onError sends the same listener a null bundle, so
 * the listener hears back on both paths.
 */
package app.proto;

import com.google.android.gms.common.internal.Preconditions;

// kind 0 requests the GMP app id, any other kind the current screen class
public final class AnalyticsTask extends BaseTask
{
    public final int kind;
    public final DynamiteClient host;
    public final ExposureEvent listener;

    public AnalyticsTask(DynamiteClient host, ExposureEvent listener, int kind)
    {
        super(host, true);

        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
            {
                AdService2 service = host.service;
                // Stops with an exception before the call if host.service is null.
                Preconditions.checkNotNull(service);
                service.getGmpAppId(listener);
                return;
            }
            default:
            {
                AdService2 service = host.service;
                Preconditions.checkNotNull(service);
                service.getCurrentScreenClass(listener);
                return;
            }
        }
    }

    @Override
    public final void onError()
    {
        // Both branches send null, so kind makes no difference to the error result.
        switch (kind)
        {
            case 0:
                listener.sendBundle(null);
                return;
            default:
                listener.sendBundle(null);
                return;
        }
    }
}
