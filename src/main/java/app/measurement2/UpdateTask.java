package app.measurement2;

import app.ads.UpdateOwner;

public final class UpdateTask extends DelayedTask {
    public final UpdateOwner owner;

    public UpdateTask(UpdateOwner updateOwner, ServiceHost serviceHost) {
        super(serviceHost);
        this.owner = updateOwner;
    }

    @Override
    public final void onRun() {
        UpdateOwner updateOwner = this.owner;
        ((MeasurementHelper) updateOwner.helper).ensureInitialized();
        updateOwner.update(false, false, ((MeasurementHelper) updateOwner.helper).service.n.elapsedRealtime());
        ((MeasurementHelper) updateOwner.helper).service.e().scheduleUpload(((MeasurementHelper) updateOwner.helper).service.n.elapsedRealtime());
    }
}
