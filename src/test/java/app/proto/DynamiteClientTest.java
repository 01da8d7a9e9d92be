package app.proto;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamiteClientTest {

    // No measurement module is bundled here: starting the client disables it, and a call made afterwards
    // still answers its waiting caller (with nothing) instead of leaving it blocked.
    @Test
    public void startWithoutModuleDisablesClientAndAnswersCalls() throws Exception {
        DynamiteClient client = new DynamiteClient(RuntimeEnvironment.getApplication(), null, null, null, null);
        client.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertTrue(client.disabled);
        assertNull(client.service);

        ExposureEvent receiver = new ExposureEvent();
        client.executor.execute(new AnalyticsTask(client, receiver, 0));
        client.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertTrue(receiver.received);
        assertNull(receiver.getResult(0));
    }
}
