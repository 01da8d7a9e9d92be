/*
 * Lets a subscriber take items at its own pace while the upstream is asked for everything. Each
 * subscription gets a BufferSubscriber, which queues incoming items as NotificationLite values,
 * and a BackpressureDrainManager, which hands them to the child as the child requests. The drain
 * manager is installed as the child's producer, so child requests drive draining, while onNext and
 * the terminal events push into the queue and trigger a drain. The drain manager calls back into
 * peek, poll, accept and complete to read the shared queue and deliver items and the final event.
 */
package operators;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import rx.BackpressureOverflow;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;
import rx.functions.Action0;
import rx.internal.operators.NotificationLite;
import rx.internal.util.BackpressureDrainManager;

public class BufferOperator<T> implements Observable.Operator {
    public final BackpressureOverflow.Strategy scheduler;

    @SuppressWarnings("unchecked")
    public BufferOperator() {
        // Overflow strategy handed to every BufferSubscriber; since it is fixed at construction,
        // one operator can serve all subscriptions.
        scheduler = BackpressureOverflow.ON_OVERFLOW_DEFAULT;
    }

    @Override
    public Object call(Object observer) {
        Subscriber child = (Subscriber) observer;

        // No size limit and no post action are passed, so the subscriber built here keeps no
        // capacity counter.
        BufferSubscriber<T> buf = new BufferSubscriber<T>(
                child, null, null, scheduler);
        // Adding buf to child ties buf's upstream subscription to the child, so unsubscribing the
        // child also unsubscribes buf.
        child.add(buf);
        child.setProducer(buf.drainer);
        return buf;
    }

    public static final class Holder {
        /**
         * Shared instance, usable because the operator keeps no per-subscription state.
         */
        @SuppressWarnings({"unchecked"})
        public static final BufferOperator<?> INSTANCE = new BufferOperator();
    }

    public static final class BufferSubscriber<T> extends Subscriber<T> implements BackpressureDrainManager.BackpressureQueueCallback {
        public final Subscriber<? super T> child;
        public final AtomicLong requested;
        public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<Object>();
        public final Action0 postAction;
        public final AtomicBoolean done = new AtomicBoolean(false);
        public final BackpressureDrainManager drainer;
        public final BackpressureOverflow.Strategy strategy;

        public BufferSubscriber(Subscriber<? super T> child, Long maxSize,
                         Action0 postAction, BackpressureOverflow.Strategy scheduler) {
            this.child = child;
            // maxSize is not stored: requested and postAction are left null, so offer neither
            // limits nor evicts for subscribers built this way.
            this.requested = null;
            this.postAction = null;
            drainer = new BackpressureDrainManager(this);
            this.strategy = scheduler;
        }

        // Reserves room for one more item; returns false when the item has to be dropped
        private boolean offer(T t) {
            // With no counter every item is accepted at once and goes to the queue.
            if (requested == null) {
                return true;
            }
            long _req;
            // The compare-and-set loop rereads and retries when another thread changed the counter
            // between the read and the decrement.
            do {
                _req = requested.get();
                // With no room left the overflow strategy decides: if mayAttemptDrop returns true,
                // the oldest queued item is evicted and its slot is given back so the retry can
                // succeed; an empty queue means nothing was evicted, and the new item is dropped.
                if (_req <= 0)  {
                    boolean didEvict = false;
                    try {
                        didEvict = strategy.mayAttemptDrop();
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
                    } catch (MissingBackpressureException ex) {
                        // The done flag lets only one error reach the child, and upstream is cut
                        // before the error is reported.
                        if (done.compareAndSet(false, true)) {
                            unsubscribe();

                            child.onError(ex);
                        }
                        didEvict = false;
                    }
                    if (postAction != null) {
                        try {
                            postAction.call();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            drainer.terminateAndDrain(ex);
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

            queue.offer(NotificationLite.next(t));

            drainer.drain();
        }

        @Override
        public void onError(Throwable e) {
            // Ignored once done is set or the drain manager has already terminated, so a second
            // terminal event is not forwarded.
            if (!done.get() && !drainer.isTerminated()) {
                drainer.terminateAndDrain(e);
            }
        }

        @Override
        public void onCompleted() {
            if (!done.get()) {
                // terminateAndDrain passes completion to complete only after the queued items have
                // been delivered.
                drainer.terminateAndDrain();
            }
        }

        @Override
        public void onStart() {
            // Upstream is asked for all items at once; the child's own demand is enforced by the
            // drain manager when it empties the queue.
            request(Long.MAX_VALUE);
        }

        @Override
        public boolean accept(Object value) {
            // NotificationLite.accept delivers one queued notification to the child and returns
            // true for a terminal one, which tells the drain manager to stop.
            return NotificationLite.accept(child, value);
        }

        @Override
        public void complete(Throwable exception) {
            // Called by the drain manager after termination; a null exception means normal
            // completion.
            if (exception != null) {
                child.onError(exception);
            } else {
                child.onCompleted();
            }
        }

        @Override
        public Object peek() {
            return queue.peek();
        }

        @Override
        public Object poll() {
            Object value = queue.poll();
            // Taking an item frees a slot when a counter exists, mirroring the decrement in offer.
            if (requested != null && value != null) {
                requested.incrementAndGet();
            }
            return value;
        }
    }
}
