/*
 * Writes one log line through the owner's logger whenever the scheduled delayed task runs.
 */
package app.measurement2;

import app.strings.Strings;

public final class InitLogTask extends DelayedTask {
    public final UploadServiceManager owner;

    public InitLogTask(UploadServiceManager uploadServiceManager, ServiceHost serviceHost) {
        super(serviceHost);
        this.owner = uploadServiceManager;
    }

    @Override
    public final void onRun() {
        this.owner.a.D().info.log(Strings.get(""));
    }
}
