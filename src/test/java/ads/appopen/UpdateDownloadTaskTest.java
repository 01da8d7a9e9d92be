package ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvofen.cimoc.App;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import presenter.MainPresenter;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The main presenter starts the update download with the server and credentials the preferences name. The
 * version request's header name and value and its method are hidden strings, so OkHttp refuses to build the
 * request: the download stops there with its failure toast, before any request reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTaskTest {

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void mainPresenterStartsTheDownloadWhichStopsAtTheHiddenVersionRequest() throws Exception {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            App.prefsStore.putString(ConnectionPolicy.KEY_BASE_URL, server.url("/").toString());
            App.prefsStore.putString(ConnectionPolicy.KEY_USERNAME, "reader");
            App.prefsStore.putString(ConnectionPolicy.KEY_PASSWORD, "secret");

            new MainPresenter(RuntimeEnvironment.getApplication());
            shadowOf(Looper.getMainLooper()).idle();

            assertNotNull(ShadowToast.getLatestToast());
            assertEquals(0, server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }
}
