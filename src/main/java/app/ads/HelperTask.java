/*
 * Scheduled task that builds a ServiceInfo from the reporter's context and settings value. It then
 * dispatches that info to the reporter's target through the static Dispatcher.dispatch, while
 * holding the reporter's lock. An IllegalArgumentException from the dispatch is logged as a
 * warning and does not escape run.
 */
package app.ads;

import app.util.LogUtils;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.ads2.ScheduledTask;

public final class HelperTask extends ScheduledTask {

    public final ErrorReporter helper;

    public HelperTask(ErrorReporter helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        ErrorReporter helper = this.helper;
        ServiceInfo info = new ServiceInfo(helper.context, helper.settings.value);
        synchronized (this.helper.lock) {
            try {
                Dispatcher dispatcher = ServiceContainer.INSTANCE.sessionFactory;
                Dispatcher.dispatch(this.helper.target, info);
            } catch (IllegalArgumentException e) {
                LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
            }
        }
    }
}
