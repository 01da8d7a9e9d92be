/*
 * Tests the Rx-based ItemRepository bus and ObservableWrapper under Robolectric. The first test
 * subscribes by id on the ItemRepository from getInstance, pushes items into its cache and idles
 * the main looper to release delivery. The second composes ObservableWrapper onto a one-item
 * Observable and blocks for the mapped list.
 */
package app.data.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@RunWith(RobolectricTestRunner.class)
public class ItemRepositoryTest {

    @Test
    public void postedEventReachesOnlyItsIdsSubscribersOnTheMainThread() {
        final List<IndexedArgs> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        ItemRepository bus = ItemRepository.getInstance();
        Subscription s = bus.findById(142).subscribe(new Action1<IndexedArgs>() {
            @Override
            public void call(IndexedArgs args) {
                got.add(args);
                threads.add(Thread.currentThread());
            }
        });
        IndexedArgs wanted = new IndexedArgs(142, "a");
        // An event with another id and an item that isn't an event, both pushed before the wanted
        // one; neither may reach the subscriber.
        bus.cache.onNext(new IndexedArgs(7));
        bus.cache.onNext("not an event");
        bus.cache.onNext(wanted);
        // Nothing has arrived before the main looper runs, so delivery goes through it.
        assertEquals(0, got.size());

        // Runs the tasks queued on the main looper; only then is the wanted event delivered, and
        // on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertSame(wanted, got.get(0));
        assertEquals("a", got.get(0).getFirstValue());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        // Unsubscribing stops this test's action from receiving later items from the bus.
        s.unsubscribe();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void observableWrapperMapsEachItemOfAListIntoANewList() {
        ObservableWrapper<Integer, String> wrapper = new ObservableWrapper<>(new Func1<Integer, String>() {
            @Override
            public String call(Integer i) {
                return "#" + i;
            }
        });
        // just emits the whole list as one item, so single yields the one mapped list.
        List<String> out = (List<String>) Observable.just(Arrays.asList(1, 2, 3)).compose(wrapper).toBlocking().single();
        assertEquals(Arrays.asList("#1", "#2", "#3"), out);
    }
}
