/*
 * Holds one shared subject that any code can post objects to, and hands out filtered views of it.
 * findById keeps only IndexedArgs whose id matches, buffers them if a subscriber falls behind, and
 * delivers them on the Android main thread.
 */
package app.data.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OperatorCast;
import rx.internal.operators.OperatorOnBackpressureBuffer;
import rx.internal.util.InternalObservableUtils;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide stream of posted {@link IndexedArgs} values.
 */
public class ItemRepository {

    public static ItemRepository instance;

    /**
     * Serialized so posts from several threads reach subscribers one at a time; as a publish
     * subject it gives each subscriber only items posted after it subscribed.
     */
    public Subject<Object, Object> cache = new SerializedSubject<>(PublishSubject.create());

    public static ItemRepository getInstance() {

        if (instance == null) {
            synchronized (ItemRepository.class) {
                if (instance == null) {
                    instance = new ItemRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Emits the posted values whose id is 'id', observed on the main thread.
     */
    public Observable<IndexedArgs> findById(final int id) {
        Observable source = cache;
        // Items that are not IndexedArgs are dropped here before the cast, so the cast cannot
        // fail.
        Observable instances = source.filter(InternalObservableUtils.isInstanceOf(IndexedArgs.class));
        OperatorCast castOperator = new OperatorCast<>(IndexedArgs.class);
        Observable matching = instances
                .lift(castOperator)
                .filter(new Func1<IndexedArgs, Boolean>() {
                    @Override
                    public Boolean call(IndexedArgs indexedArgs) {
                        return indexedArgs.id == id;
                    }
                });
        OperatorOnBackpressureBuffer bufferOperator = OperatorOnBackpressureBuffer.instance();
        return matching
                .lift(bufferOperator)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
