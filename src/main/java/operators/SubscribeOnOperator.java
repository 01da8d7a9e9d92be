/*
 * Moves the subscription to a source onto a worker of the given Scheduler. call creates the
 * worker, wraps the child in a SubscribeOnSubscriber and schedules it, and that scheduled run
 * subscribes to the source from the worker's thread. Items and terminal events pass straight
 * through to the child, and the worker is unsubscribed after the terminal event. The producer the
 * source supplies is wrapped so that, when scheduleRequests is set, requests from other threads
 * run on the worker.
 */
package operators;

import rx.Observable;
import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * 将源的订阅指定到给定的 Scheduler 上执行
 */
public final class SubscribeOnOperator<T> implements Observable.OnSubscribe {
    public final Scheduler scheduler;
    public final Observable<T> source;
    public final boolean scheduleRequests;

    public SubscribeOnOperator(final Observable<T> source,
                               final Scheduler scheduler,
                               final boolean scheduleRequests) {
        this.scheduler = scheduler;
        this.source = source;
        this.scheduleRequests = scheduleRequests;
    }

    @Override
    public void call(Object observer) {
        Subscriber child = (Subscriber) observer;

        Scheduler.Worker worker = scheduler.createWorker();

        SubscribeOnSubscriber<T> parent =
                new SubscribeOnSubscriber<T>(child,
                        scheduleRequests, worker, source);

        // Registering both parent and worker on the child means unsubscribing the child stops the
        // upstream and any scheduled work.
        child.add(parent);
        child.add(worker);
        worker.schedule(parent);

    }

    public static final class SubscribeOnSubscriber<T>
            extends Subscriber<T> implements Action0 {
        public final Subscriber<? super T> child;
        public final boolean scheduleRequests;
        public final Scheduler.Worker worker;
        /**
         * Thread that ran call and subscribed to the source; the producer wrapper compares the
         * requesting thread against it.
         */
        public Thread thread;

        public Observable<T> source;

        public SubscribeOnSubscriber(Subscriber<? super T> child, boolean scheduleRequests,
                              Scheduler.Worker worker, Observable<T> source) {
            this.child = child;
            this.scheduleRequests = scheduleRequests;
            this.worker = worker;
            this.source = source;
        }

        @Override
        public void onNext(T t) {
            child.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            try {
                child.onError(e);
            } finally {
                // The finally releases the worker even when the child's handler throws.
                worker.unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
            try {
                child.onCompleted();
            } finally {
                worker.unsubscribe();
            }
        }

        @Override
        public void call() {
            Observable<T> s = source;
            // Clearing the field drops the reference to the source once the single subscription
            // has started.
            source = null;
            thread = Thread.currentThread();
            s.unsafeSubscribe(this);
        }

        @Override
        public void setProducer(final Producer producer) {
            child.setProducer(new Producer() {

                @Override
                public void request(final long n) {
                    // A request made on the subscribing thread, or any request when
                    // scheduleRequests is false, goes to the producer directly instead of being
                    // queued on the worker.
                    if (thread == Thread.currentThread() || !scheduleRequests) {
                        producer.request(n);
                    } else {
                        worker.schedule(new Action0() {

                            @Override
                            public void call() {
                                producer.request(n);
                            }
                        });
                    }
                }

            });
        }

    }

}
