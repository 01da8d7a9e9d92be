/*
 * Deprecated SamplingConfig that, after the superclass constructor runs, lets the collector fill
 * the inherited flags with device info.
 */
package app.ads;

import java.util.concurrent.Executor;

@Deprecated
public final class LegacyExecutorTask extends SamplingConfig {

    public LegacyExecutorTask(Executor executor, TaskQueue builder, DeviceInfoCollector collector, SamplingSettings settings) {
        super(executor, builder, settings);
        collector.fillDeviceInfo(this.flags);
    }
}
