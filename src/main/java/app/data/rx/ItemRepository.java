package app.data.rx;

import caching.Cache;
import caching.CacheImpl;
import caching.LruCache;
import functions.UnaryHook;
import helpers.ErrorHandling;
import operators.BufferOperator;
import operators.ClassOperator;
import operators.FunctionValue;
import reactive.SingleSource;
import scheduling.Schedulers;

/**
 * Process-wide stream of posted {@link IndexedArgs} values.
 */
public class ItemRepository {

    public static ItemRepository instance;

    public Cache<Object, Object> cache = new CacheImpl<>(new LruCache<>(new LruCache.Builder<>()));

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
    public SingleSource<IndexedArgs> findById(final int id) {
        SingleSource source = cache;
        SingleSource instances = source.filter(new ErrorHandling.InstanceFilter(IndexedArgs.class));
        ClassOperator castOperator = new ClassOperator<>(IndexedArgs.class);
        SingleSource matching = SingleSource
                .create(new FunctionValue<>(instances.onSubscribe, castOperator))
                .filter(new UnaryHook<IndexedArgs, Boolean>() {
                    @Override
                    public Boolean apply(IndexedArgs indexedArgs) {
                        return indexedArgs.id == id;
                    }
                });
        BufferOperator bufferOperator = BufferOperator.Holder.INSTANCE;
        return SingleSource
                .create(new FunctionValue<>(matching.onSubscribe, bufferOperator))
                .observeOn(Schedulers.mainThread());
    }
}
