/*
 * Collects every item of a source into one list and emits it as a single value through a
 * SingleDelayedProducer set as the child's producer, which releases the list only after it is set
 * and the child has requested.
 */
package operators;

import rx.Observable;
import rx.Subscriber;
import rx.internal.producers.SingleDelayedProducer;

public final class ToListOperator<T> implements Observable.Operator {

    public final static class Holder {
        public final static ToListOperator<Object> INSTANCE = new ToListOperator<Object>();
    }

    @Override
    public Object call(Object observer) {
        Subscriber child = (Subscriber) observer;
        SingleDelayedProducer collector = new SingleDelayedProducer(child);
        ToListSubscriber parent = new ToListSubscriber(this, collector, child);
        child.add(parent);
        child.setProducer(collector);
        return parent;
    }

}
