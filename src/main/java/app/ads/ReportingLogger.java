/*
 * Turns log events into report strings and passes them to an executor. format adds device details
 * to the event's field map and passes the map to the ReportFormatter; log formats the event and
 * then queues a TaskRunnable2 carrying the result.
 */
package app.ads;

import java.util.Map;

public final class ReportingLogger implements EventBus {

    public final ExecutorHolder executorHolder;
    public final ReportFormatter formatter;
    public final DeviceInfoCollector deviceInfoCollector;

    @Override
    public final String format(LogEvent event) {
        Map<String, String> fields = event.getFields();
        deviceInfoCollector.fillDeviceInfo(fields);
        return formatter.format(fields);
    }

    @Override
    public final void log(LogEvent event) {
        ExecutorHolder executor = executorHolder;
        // Formatting happens on the calling thread; only the finished string is handed to the
        // executor.
        String report = format(event);
        executor.executor.execute(new TaskRunnable2(executor, report));
    }


    public ReportingLogger(ExecutorHolder executorHolder,
                           ReportFormatter reportFormatter, DeviceInfoCollector deviceInfoCollector) {
        this.executorHolder = executorHolder;
        this.formatter = reportFormatter;
        this.deviceInfoCollector = deviceInfoCollector;
    }
}
