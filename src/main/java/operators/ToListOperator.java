package operators;

import observers.Collector;
import reactive.SingleSource;
import reactive.Subscriber;

public final class ToListOperator<T> implements SingleSource.SingleObserverRef {

    public final static class Holder {
        public final static ToListOperator<Object> INSTANCE = new ToListOperator<Object>();
    }

    @Override
    public Object apply(Object observer) {
        Subscriber child = (Subscriber) observer;
        Collector collector = new Collector(child);
        ToListSubscriber parent = new ToListSubscriber(this, collector, child);
        child.add(parent);
        child.setProducer(collector);
        return parent;
    }

}
