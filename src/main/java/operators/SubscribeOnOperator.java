package operators;

import functions.ValueStream;
import reactive.Producer;
import reactive.Scheduler;
import reactive.SingleSource;
import reactive.Subscriber;

/**
 * 将源的订阅指定到给定的 Scheduler 上执行
 */
public final class SubscribeOnOperator<T> implements SingleSource.SingleResult {
    public final Scheduler scheduler;
    public final SingleSource<T> source;
    public final boolean scheduleRequests;

    public SubscribeOnOperator(final SingleSource<T> source,
                               final Scheduler scheduler,
                               final boolean scheduleRequests) {
        this.scheduler = scheduler;
        this.source = source;
        this.scheduleRequests = scheduleRequests;
    }

    @Override
    public void accept(Object observer) {
        Subscriber child = (Subscriber) observer;

        Scheduler.Worker worker = scheduler.createWorker();

        SubscribeOnSubscriber<T> parent =
                new SubscribeOnSubscriber<T>(child,
                        scheduleRequests, worker, source);

        child.subscriptions.add(parent);
        child.subscriptions.add(worker);
        worker.schedule(parent);

    }

    public static final class SubscribeOnSubscriber<T>
            extends Subscriber<T> implements ValueStream {
        public final Subscriber<? super T> child;
        public final boolean scheduleRequests;
        public final Scheduler.Worker worker;
        public Thread thread;

        public SingleSource<T> source;

        public SubscribeOnSubscriber(Subscriber<? super T> child, boolean scheduleRequests,
                              Scheduler.Worker worker, SingleSource<T> source) {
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
            SingleSource<T> s = source;
            source = null;
            thread = Thread.currentThread();
            s.subscribeDirectly(this);
        }

        @Override
        public void setProducer(final Producer producer) {
            child.setProducer(new Producer() {

                @Override
                public void request(final long n) {
                    if (thread == Thread.currentThread() || !scheduleRequests) {
                        producer.request(n);
                    } else {
                        worker.schedule(new ValueStream() {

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
