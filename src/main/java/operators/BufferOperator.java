package operators;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import androidx.appcompat.widget.k_2;
import backpressure.Drainer;
import errors.BackpressureException;
import functions.ValueStream;
import reactive.Schedulers;
import reactive.SingleSource;
import reactive.Subscriber;

public class BufferOperator<T> implements SingleSource.SingleObserverRef {
    public final Schedulers.Strategy scheduler;

    @SuppressWarnings("unchecked")
    public BufferOperator() {
        int mode = Schedulers.mode;
        scheduler = Schedulers.Defaults.DEFAULT;
    }

    @Override
    public Object apply(Object observer) {
        Subscriber child = (Subscriber) observer;

        BufferSubscriber<T> buf = new BufferSubscriber<T>(
                child, null, null, scheduler);
        child.add(buf);
        child.setProducer(buf.drainer);
        return buf;
    }

    public static final class Holder {
        @SuppressWarnings({"unchecked"})
        public static final BufferOperator<?> INSTANCE = new BufferOperator();
    }

    public static final class BufferSubscriber<T> extends Subscriber<T> implements Drainer.DrainParent {
        public final Subscriber<? super T> child;
        public final AtomicLong requested;
        public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<Object>();
        public final ValueStream postAction;
        public final AtomicBoolean done = new AtomicBoolean(false);
        public final Drainer drainer;
        public final Schedulers.Strategy strategy;

        public BufferSubscriber(Subscriber<? super T> child, Long maxSize,
                         ValueStream postAction, Schedulers.Strategy scheduler) {
            this.child = child;
            this.requested = null;
            this.postAction = null;
            drainer = new Drainer(this);
            this.strategy = scheduler;
        }

        // Reserves room for one more item; returns false when the item has to be dropped
        private boolean offer(T t) {
            if (requested == null) {
                return true;
            }
            long _req;
            do {
                _req = requested.get();
                if (_req <= 0)  {
                    boolean didEvict = false;
                    try {
                        didEvict = strategy.allowEviction();
                        if (didEvict) {
                            Object doomedItem = queue.poll();
                            if (requested != null && doomedItem != null) {
                                requested.incrementAndGet();
                            }

                            if (doomedItem != null) {
                                didEvict = true;
                            } else {
                                didEvict = false;
                            }
                        }
                    } catch (BackpressureException ex) {
                        if (done.compareAndSet(false, true)) {
                            subscriptions.unsubscribe();

                            child.onError(ex);
                        }
                        didEvict = false;
                    }
                    if (postAction != null) {
                        try {
                            postAction.call();
                        } catch (Throwable ex) {
                            k_2.d(ex);
                            drainer.fail(ex);
                            return false;
                        }
                    }
                    if (!didEvict)
                        return false;
                }
            } while (!requested.compareAndSet(_req, _req - 1));

            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            if (!offer(t)) return;

            queue.offer(t == null ? NotificationLite.NULL_SENTINEL : t);

            drainer.drain();
        }

        @Override
        public void onError(Throwable e) {
            if (!done.get() && !drainer.done) {
                drainer.error = e;
                drainer.done = true;
                drainer.drain();
            }
        }

        @Override
        public void onCompleted() {
            if (!done.get()) {
                drainer.done = true;
                drainer.drain();
            }
        }

        @Override
        public void onStart() {
            request(Long.MAX_VALUE);
        }
    }
}
