/*
 * Decides once per instance whether payloads are sent: a flag can force the choice, and otherwise
 * a random float is compared with the sample rate. dispatch serializes the map, queues a
 * TaskRunner on the executor when sending is enabled, and logs the payload verbosely either way.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.util.LogUtils;
import app.ads2.TaskRunner;

/** Serializes log payloads and dispatches them when sampled in. */
public class SamplingConfig {

    public final Map<String, String> flags;
    public final boolean enabled;
    public final Executor executor;
    public final TaskQueue logger;
    public final Serializer serializer;

    public SamplingConfig(
            Executor executor,
            TaskQueue logger,
            Serializer serializer) {
        String setting = (String) Flags.label.get();
        this.flags = new HashMap<>();
        this.executor = executor;
        this.logger = logger;
        // A flag may override the random sampling decision.
        if (FeatureFlags.instance.store.get(Flags.sampleOverrideEnabled).booleanValue()) {
            this.enabled = FeatureFlags.instance.store.get(Flags.sampleOverrideValue).booleanValue();
        } else {
            // nextFloat lies in [0, 1), so with a rate of 0.25 about a quarter of instances are
            // enabled, and a rate of 1.0 always enables.
            this.enabled = AdIdentifiers.instance.random.nextFloat() <= (Double) Flags.sampleRate.get();
        }
        this.serializer = serializer;
    }

    public final void dispatch(Map<String, String> body) {
        String payload = this.serializer.serialize(body);

            if (enabled) {
                executor.execute(new TaskRunner(this, payload));
            }

        LogUtils.logVerbose(payload);
    }
}
